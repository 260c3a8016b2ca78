/*
 * Holds typed references to the views of the tv_video_player_fragment layout and gives static ways
 * to get them, either by inflating that layout or by binding to a view already inflated from it.
 * Each overload without a component argument looks up DataBindingUtil's default component and
 * passes it to the overload that takes one. That overload hands the layout id to ViewDataBinding.
 * The view fields are final and set once in the constructor.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.leanback.widget.VerticalGridView;

import org.valnoria.mobile.media.exomedia.ui.widget.VideoView;
import org.valnoria.mobile.media.subtitle.AspectRatioFrameLayout;
import org.valnoria.mobile.media.subtitle.SubtitleView;
import org.valnoria.mochan.R;
import org.valnoria.mochan.ui.leanback.widget.FocusMotionLayout;

/**
 * Abstract, so callers obtain instances only through the static inflate and bind methods, not by
 * constructing one directly.
 */
public abstract class TvVideoPlayerFragmentBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final FocusMotionLayout root;

  public final AspectRatioFrameLayout subtitleFrameLayout;

  public final SubtitleView subtitleView;

  public final VerticalGridView videoOptions;

  public final ConstraintLayout videoPlayerConstraintLayout;

  public final VideoView videoPlayerView;

  /**
   * Passes the component, root view and local field count up to ViewDataBinding, then stores each
   * view so callers can reach it without a lookup.
   */
  protected TvVideoPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FocusMotionLayout root, AspectRatioFrameLayout subtitleFrameLayout,
      SubtitleView subtitleView, VerticalGridView videoOptions,
      ConstraintLayout videoPlayerConstraintLayout, VideoView videoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.root = root;
    this.subtitleFrameLayout = subtitleFrameLayout;
    this.subtitleView = subtitleView;
    this.videoOptions = videoOptions;
    this.videoPlayerConstraintLayout = videoPlayerConstraintLayout;
    this.videoPlayerView = videoPlayerView;
  }

  public static TvVideoPlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvVideoPlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated view to root; when false, root
    // only supplies the layout parameters.
    return ViewDataBinding.<TvVideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.tv_video_player_fragment, root, attachToRoot, component);
  }

  public static TvVideoPlayerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvVideoPlayerFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false inflates a detached view that gets no layout
    // parameters from a parent.
    return ViewDataBinding.<TvVideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.tv_video_player_fragment, null, false, component);
  }

  public static TvVideoPlayerFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvVideoPlayerFragmentBinding bind(View view, Object component) {
    // Binds against the tv_video_player_fragment layout id; the cast narrows ViewDataBinding's
    // result to this type.
    return (TvVideoPlayerFragmentBinding)bind(component, view, R.layout.tv_video_player_fragment);
  }
}
