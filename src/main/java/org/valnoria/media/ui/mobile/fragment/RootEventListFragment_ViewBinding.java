/*
 * Connects a RootEventListFragment to the views of its inflated layout and later detaches them.
 * The constructor finds the empty-text view, the sticky-header list and the loading spinner by id
 * and stores them in the target's fields; unbind clears those fields and its own target reference.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class RootEventListFragment_ViewBinding implements Unbinder {
  private RootEventListFragment target;

  @UiThread
  public RootEventListFragment_ViewBinding(RootEventListFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw, quoting the given field description, when
    // the id is absent from source or has the wrong type, so a layout missing any of these views
    // fails at bind time.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'listView'", StickyListHeadersListView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootEventListFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.listView = null;
    target.loadingSpinner = null;
  }
}
