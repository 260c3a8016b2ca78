/*
 * Connects a HistoryGridListAdapter.ViewHolder to the icon, collection, image and title views of
 * one history item, and clears those references on unbind.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class HistoryGridListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryGridListAdapter.ViewHolder target;

  @UiThread
  public HistoryGridListAdapter$ViewHolder_ViewBinding(HistoryGridListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four views are required. Both the list layout and the grid layout that newView can
    // inflate must therefore declare every one of these IDs.
    target.historyTypeView = Utils.findRequiredViewAsType(source, R.id.history_media_icon, "field 'historyTypeView'", ImageView.class);
    target.historyCollectionView = Utils.findRequiredViewAsType(source, R.id.history_collection, "field 'historyCollectionView'", TextView.class);
    target.historyImageView = Utils.findRequiredViewAsType(source, R.id.history_image, "field 'historyImageView'", ImageView.class);
    target.historyTitleView = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryGridListAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so calling unbind again throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyTypeView = null;
    target.historyCollectionView = null;
    target.historyImageView = null;
    target.historyTitleView = null;
  }
}
