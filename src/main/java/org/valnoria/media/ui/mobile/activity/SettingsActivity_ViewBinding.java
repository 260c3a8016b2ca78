/*
 * The stored target records whether the bindings are still in place. The constructor sets it and
 * fills the toolbar field, and the first unbind clears both.
 */
package org.valnoria.media.ui.mobile.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

/**
 * Looks up the views of SettingsActivity in its inflated layout; unbind clears them.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Throws if ab_toolbar is missing from source or is not a Toolbar. The quoted field name
    // appears in that error message.
    target.abToolbar = Utils.findRequiredViewAsType(source, R.id.ab_toolbar, "field 'abToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abToolbar = null;
  }
}
