/*
 * Wires the three views of a downloads row, the media type icon, the title and the image, into the
 * row holder's fields. unbind sets all three back to null along with the target, so a cleared
 * holder no longer keeps the row's views.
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

public class DownloadsGridListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownloadsGridListAdapter.ViewHolder target;

  @UiThread
  public DownloadsGridListAdapter$ViewHolder_ViewBinding(DownloadsGridListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both the list and the grid row layouts that the adapter inflates must contain these three
    // ids, or the lookup throws.
    target.downloadTypeView = Utils.findRequiredViewAsType(source, R.id.download_media_icon, "field 'downloadTypeView'", ImageView.class);
    target.downloadTitleView = Utils.findRequiredViewAsType(source, R.id.download_title, "field 'downloadTitleView'", TextView.class);
    target.downloadImageView = Utils.findRequiredViewAsType(source, R.id.download_image, "field 'downloadImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadsGridListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadTypeView = null;
    target.downloadTitleView = null;
    target.downloadImageView = null;
  }
}
