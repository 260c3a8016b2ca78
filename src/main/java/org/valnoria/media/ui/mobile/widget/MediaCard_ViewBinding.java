/*
 * Resolves the media card's four child views by id inside a source view and writes them into the
 * card's fields; unbind sets them back to null.
 */
package org.valnoria.media.ui.mobile.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;
import org.valnoria.mobile.ui.widgets.FontTextView;

public class MediaCard_ViewBinding implements Unbinder {
  private MediaCard target;

  @UiThread
  public MediaCard_ViewBinding(MediaCard target) {
    // The card itself is the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public MediaCard_ViewBinding(MediaCard target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from whichever layout the card inflated, so
    // both orientation layouts need all four ids.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.card_title_text, "field 'titleTextView'", FontTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'imageView'", ImageView.class);
    target.collectionTextView = Utils.findRequiredViewAsType(source, R.id.card_collection_text, "field 'collectionTextView'", FontTextView.class);
    target.mediaIcon = Utils.findRequiredViewAsType(source, R.id.card_media_icon, "field 'mediaIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaCard target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.imageView = null;
    target.collectionTextView = null;
    target.mediaIcon = null;
  }
}
