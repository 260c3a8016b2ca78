/*
 * Binds and clears the single card view of a collection grid row holder: the constructor looks up
 * R.id.card in the row view and stores it in the holder's card field, and unbind nulls that field
 * and the stored target.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;
import org.valnoria.media.ui.mobile.widget.CollectionCard;

public class CollectionCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionCursorAdapter.ViewHolder target;

  @UiThread
  public CollectionCursorAdapter$ViewHolder_ViewBinding(CollectionCursorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CollectionCard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionCursorAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
  }
}
