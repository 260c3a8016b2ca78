/*
 * Binds RootProductListFragment's empty text, list and spinner views from its inflated layout,
 * with no click handlers. unbind nulls those three fields and may be called only once.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class RootProductListFragment_ViewBinding implements Unbinder {
  private RootProductListFragment target;

  @UiThread
  public RootProductListFragment_ViewBinding(RootProductListFragment target, View source) {
    this.target = target;

    // A view missing from the layout makes this required lookup throw, with the description naming
    // the field.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.media_list, "field 'listView'", ListView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootProductListFragment target = this.target;
    // Clearing target on the next line makes any second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.listView = null;
    target.loadingSpinner = null;
  }
}
