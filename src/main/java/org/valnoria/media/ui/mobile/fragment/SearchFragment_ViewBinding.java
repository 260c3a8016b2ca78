/*
 * Binds the list, the empty text and the loading spinner of a SearchFragment by id, and clears
 * them on unbind. The constructor writes the views found under the given root into the fragment's
 * fields. unbind nulls them and forgets the fragment, so it works only once.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

/**
 * Looks up the views of SearchFragment in its inflated layout; unbind clears them.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with an exception
    // naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'listView'", ListView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyText = null;
    target.loadingSpinner = null;
  }
}
