/*
 * Finds the live card's image and title views by id within a source view, stores them in the
 * card's fields, and nulls them again when unbound.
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

public class LiveMediaCard_ViewBinding implements Unbinder {
  private LiveMediaCard target;

  @UiThread
  public LiveMediaCard_ViewBinding(LiveMediaCard target) {
    this(target, target);
  }

  @UiThread
  public LiveMediaCard_ViewBinding(LiveMediaCard target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, and the quoted text names the
    // field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.card_title_text, "field 'titleTextView'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMediaCard target = this.target;
    // target is cleared first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.titleTextView = null;
  }
}
