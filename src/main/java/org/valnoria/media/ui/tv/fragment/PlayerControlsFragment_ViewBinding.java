/*
 * Looks up the tvControls and screen views of a PlayerControlsFragment by id in the given root
 * view and assigns them to its fields, then clears those fields again on unbind.
 */
package org.valnoria.media.ui.tv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;
import org.valnoria.media.ui.tv.widget.TvControls;

public class PlayerControlsFragment_ViewBinding implements Unbinder {
  private PlayerControlsFragment target;

  @UiThread
  public PlayerControlsFragment_ViewBinding(PlayerControlsFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is not in the
    // inflated layout.
    target.tvControls = Utils.findRequiredViewAsType(source, R.id.tv_controls, "field 'tvControls'", TvControls.class);
    target.screen = Utils.findRequiredView(source, R.id.screen, "field 'screen'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerControlsFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvControls = null;
    target.screen = null;
  }
}
