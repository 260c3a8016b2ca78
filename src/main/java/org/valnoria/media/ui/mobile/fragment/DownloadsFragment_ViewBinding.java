/*
 * Finds the downloads list, loading spinner and empty-state view of a downloads fragment in its
 * inflated layout, and assigns them to the fragment's fields. unbind nulls those fields and can
 * succeed only once.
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

/**
 * Looks up the views of DownloadsFragment in its inflated layout; unbind clears them.
 */
public class DownloadsFragment_ViewBinding implements Unbinder {
  private DownloadsFragment target;

  @UiThread
  public DownloadsFragment_ViewBinding(DownloadsFragment target, View source) {
    this.target = target;

    // The list must be a StickyListHeadersListView and the spinner a ProgressBar, or the lookup
    // throws an error naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.downloads_grid, "field 'listView'", StickyListHeadersListView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    // The empty view is taken as a plain View, so any widget type fits there.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadsFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.loadingSpinner = null;
    target.emptyView = null;
  }
}
