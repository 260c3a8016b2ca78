/*
 * Connects a FeatureCursorAdapter.ViewHolder to the card views inside one inflated row, and later
 * releases them. The constructor fills the holder's four card fields from the row, and unbind
 * clears them again.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;
import org.valnoria.media.ui.mobile.widget.MediaCard;

public class FeatureCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeatureCursorAdapter.ViewHolder target;

  @UiThread
  public FeatureCursorAdapter$ViewHolder_ViewBinding(FeatureCursorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Only feature_1 is looked up as required. Cards two to four are optional, so a row layout
    // with fewer cards leaves those fields null instead of failing.
    target.four = Utils.findOptionalViewAsType(source, R.id.feature_4, "field 'four'", MediaCard.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.feature_1, "field 'one'", MediaCard.class);
    target.two = Utils.findOptionalViewAsType(source, R.id.feature_2, "field 'two'", MediaCard.class);
    target.three = Utils.findOptionalViewAsType(source, R.id.feature_3, "field 'three'", MediaCard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureCursorAdapter.ViewHolder target = this.target;
    // Once target is cleared, a second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.four = null;
    target.one = null;
    target.two = null;
    target.three = null;
  }
}
