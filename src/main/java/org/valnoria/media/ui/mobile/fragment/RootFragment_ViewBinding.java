/*
 * Binds the tab strip and view pager of a RootFragment by id, and clears both on unbind. unbind
 * drops the fragment reference before clearing the fields, so any later unbind throws.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

/**
 * Looks up the views of RootFragment in its inflated layout; unbind clears them.
 */
public class RootFragment_ViewBinding implements Unbinder {
  private RootFragment target;

  @UiThread
  public RootFragment_ViewBinding(RootFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, naming the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no reference to the fragment afterwards and a repeat
    // call is caught by the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
