/*
 * Declares the media detail screen's binding: final references to the player containers, the
 * mini-player frame, a ViewPager, a toolbar Guideline and an included transparent toolbar binding,
 * plus three bindable variables for the pager adapter, page-change listener and
 * MediaPagerViewModel. Getters read the protected m-fields directly, while the setters are
 * abstract, so each concrete subclass decides how assigning a variable marks the binding dirty and
 * rebinds. The static inflate and bind overloads resolve R.layout.activity_media_detail, and the
 * component-less versions pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import org.valnoria.mochan.R;
import org.valnoria.mochan.ux.mobile.media.MediaDetailPagerAdapter;
import org.valnoria.mochan.ux.mobile.media.MediaPagerViewModel;

public abstract class ActivityMediaDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audioPlayerContainer;

  @NonNull
  public final FrameLayout imagePlayerContainer;

  @NonNull
  public final ConstraintLayout mediaDetailConstraintLayout;

  @NonNull
  public final ViewPager mediaDetailPager;

  @NonNull
  public final ToolbarMainTransparentBinding mediaToolbar;

  @NonNull
  public final FrameLayout miniPlayerFrame;

  @NonNull
  public final Guideline toolbarGuideline;

  @NonNull
  public final FrameLayout videoPlayerContainer;

  /**
   * These bindable fields start null, and each getter returns whatever was last stored, so callers
   * must expect null before the matching setter has run.
   */
  @Bindable
  protected MediaDetailPagerAdapter mPagerAdapter;

  @Bindable
  protected ViewPager.SimpleOnPageChangeListener mPageChangedListener;

  @Bindable
  protected MediaPagerViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field; several arguments share a type, such as
   * the four FrameLayouts, so a subclass passing them in a different order would still compile but
   * wire the wrong container.
   */
  protected ActivityMediaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audioPlayerContainer, FrameLayout imagePlayerContainer,
      ConstraintLayout mediaDetailConstraintLayout, ViewPager mediaDetailPager,
      ToolbarMainTransparentBinding mediaToolbar, FrameLayout miniPlayerFrame,
      Guideline toolbarGuideline, FrameLayout videoPlayerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerContainer = audioPlayerContainer;
    this.imagePlayerContainer = imagePlayerContainer;
    this.mediaDetailConstraintLayout = mediaDetailConstraintLayout;
    this.mediaDetailPager = mediaDetailPager;
    this.mediaToolbar = mediaToolbar;
    this.miniPlayerFrame = miniPlayerFrame;
    this.toolbarGuideline = toolbarGuideline;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  public abstract void setPagerAdapter(@Nullable MediaDetailPagerAdapter pagerAdapter);

  @Nullable
  public MediaDetailPagerAdapter getPagerAdapter() {
    return mPagerAdapter;
  }

  public abstract void setPageChangedListener(@Nullable
      ViewPager.SimpleOnPageChangeListener pageChangedListener);

  @Nullable
  public ViewPager.SimpleOnPageChangeListener getPageChangedListener() {
    return mPageChangedListener;
  }

  public abstract void setViewModel(@Nullable MediaPagerViewModel viewModel);

  @Nullable
  public MediaPagerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaDetailBinding>inflateInternal(inflater, R.layout.activity_media_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned root must be added to a
    // container or set as content by the caller.
    return ViewDataBinding.<ActivityMediaDetailBinding>inflateInternal(inflater, R.layout.activity_media_detail, null, false, component);
  }

  public static ActivityMediaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaDetailBinding)bind(component, view, R.layout.activity_media_detail);
  }
}
