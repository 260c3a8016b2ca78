/*
 * Binds a FeatureFragment's empty-text view, list and loading spinner to the views with those ids
 * under a root view. unbind clears the three fields again and throws if called a second time.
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

public class FeatureFragment_ViewBinding implements Unbinder {
  private FeatureFragment target;

  @UiThread
  public FeatureFragment_ViewBinding(FeatureFragment target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing or, for the typed ones, when the view is of
    // another type; emptyView accepts any View.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyView'");
    target.featureListView = Utils.findRequiredViewAsType(source, R.id.feature_list, "field 'featureListView'", ListView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.featureListView = null;
    target.loadingSpinner = null;
  }
}
