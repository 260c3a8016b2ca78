/*
 * Binds the ViewPager of an image pager fragment at construction and releases it on unbind, which
 * can succeed only once.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

/**
 * Looks up the views of ImagePagerFragment in its inflated layout; unbind clears them.
 */
public class ImagePagerFragment_ViewBinding implements Unbinder {
  private ImagePagerFragment target;

  @UiThread
  public ImagePagerFragment_ViewBinding(ImagePagerFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with that id or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerFragment target = this.target;
    // A second unbind is refused rather than repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
