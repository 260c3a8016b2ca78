/*
 * Binds a HistoryGridListAdapter.HeaderViewHolder to the title view of a sticky header, and clears
 * that reference on unbind.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class HistoryGridListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HistoryGridListAdapter.HeaderViewHolder target;

  @UiThread
  public HistoryGridListAdapter$HeaderViewHolder_ViewBinding(
      HistoryGridListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // This lookup is required, so a header layout without header_title fails here instead of
    // later, when the header is bound.
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryGridListAdapter.HeaderViewHolder target = this.target;
    // Releasing the same binding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
