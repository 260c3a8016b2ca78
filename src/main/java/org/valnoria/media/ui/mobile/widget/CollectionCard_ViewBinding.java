/*
 * Looks up the card's three child views by id inside a source view and assigns them to the card's
 * package-private fields, then clears them again on unbind.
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

public class CollectionCard_ViewBinding implements Unbinder {
  private CollectionCard target;

  @UiThread
  public CollectionCard_ViewBinding(CollectionCard target) {
    // Searches the card's own children for the views.
    this(target, target);
  }

  @UiThread
  public CollectionCard_ViewBinding(CollectionCard target, View source) {
    this.target = target;

    // If an id is absent or its view has another class, the lookup fails and the quoted text names
    // the field in the error.
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.card_subtitle_text, "field 'subtitleTextView'", FontTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.card_title_text, "field 'titleTextView'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionCard target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleTextView = null;
    target.imageView = null;
    target.titleTextView = null;
  }
}
