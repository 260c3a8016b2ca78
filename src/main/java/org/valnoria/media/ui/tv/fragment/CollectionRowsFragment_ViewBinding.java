/*
 * Attaches CollectionRowsFragment's title text view from a given layout view and detaches it
 * again; the constructor sets the field on the target, and unbind clears that field along with the
 * held target.
 */
package org.valnoria.media.ui.tv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

/**
 * Binds the fragment's title view from the inflated layout; a missing view makes the lookup
 * throw.
 */
public class CollectionRowsFragment_ViewBinding implements Unbinder {
  private CollectionRowsFragment target;

  @UiThread
  public CollectionRowsFragment_ViewBinding(CollectionRowsFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_textview, "field 'titleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionRowsFragment target = this.target;
    // A second unbind finds the target already nulled and throws rather than repeating the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
