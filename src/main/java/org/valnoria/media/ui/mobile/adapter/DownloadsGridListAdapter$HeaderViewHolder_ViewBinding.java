/*
 * Looks up the header title TextView in a sticky header view and stores it in a downloads header
 * holder; unbind clears that field and the target reference.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class DownloadsGridListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private DownloadsGridListAdapter.HeaderViewHolder target;

  @UiThread
  public DownloadsGridListAdapter$HeaderViewHolder_ViewBinding(
      DownloadsGridListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Throws with a message naming headerTitleView if the layout lacks R.id.header_title or that
    // view is not a TextView.
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadsGridListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
