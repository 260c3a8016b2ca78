/*
 * Binds three views of a RootCollectionFragment by id when constructed, and clears them on unbind.
 * The constructor writes the views found under the given root into the fragment's fields. unbind
 * nulls the same fields and forgets the fragment, so it works only once.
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

/**
 * Looks up the views of RootCollectionFragment in its inflated layout; unbind clears them.
 */
public class RootCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RootCollectionFragment target;

  @UiThread
  public RootCollectionFragment_ViewBinding(RootCollectionFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with an exception
    // naming the field.
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.collection_grid, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RootCollectionFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingSpinner = null;
    target.listView = null;
    target.emptyView = null;
  }
}
