/*
 * Binds a LiveMediaCursorAdapter.ViewHolder to the single live card of a grid item, and clears
 * that reference on unbind.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;
import org.valnoria.media.ui.mobile.widget.LiveMediaCard;

public class LiveMediaCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveMediaCursorAdapter.ViewHolder target;

  @UiThread
  public LiveMediaCursorAdapter$ViewHolder_ViewBinding(LiveMediaCursorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This lookup is required, so grid_item_live_media_card must contain a view with id card of
    // type LiveMediaCard.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", LiveMediaCard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMediaCursorAdapter.ViewHolder target = this.target;
    // Once cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
  }
}
