/*
 * Holds typed references to the views of the video_player_fragment layout, including the binding
 * of an included toolbar layout. The static inflate and bind methods are the ways to obtain an
 * instance. Each overload without a component argument looks up DataBindingUtil's default
 * component and forwards to the overload that takes one, and that overload passes the layout id to
 * ViewDataBinding. The references are final and set only in the constructor.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.mobile.media.exomedia.ui.widget.VideoView;
import org.valnoria.mobile.media.subtitle.AspectRatioFrameLayout;
import org.valnoria.mobile.media.subtitle.SubtitleView;
import org.valnoria.mochan.R;

public abstract class VideoPlayerFragmentBinding extends ViewDataBinding {
  public final AspectRatioFrameLayout subtitleFrameLayout;

  public final SubtitleView subtitleView;

  public final FrameLayout videoPlayerFrameLayout;

  /**
   * A nested binding, not a view: the toolbar's own views are reached through this object's
   * fields.
   */
  public final ToolbarMainTransparentBinding videoPlayerToolbar;

  public final VideoView videoPlayerView;

  protected VideoPlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioFrameLayout subtitleFrameLayout, SubtitleView subtitleView,
      FrameLayout videoPlayerFrameLayout, ToolbarMainTransparentBinding videoPlayerToolbar,
      VideoView videoPlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleFrameLayout = subtitleFrameLayout;
    this.subtitleView = subtitleView;
    this.videoPlayerFrameLayout = videoPlayerFrameLayout;
    this.videoPlayerToolbar = videoPlayerToolbar;
    this.videoPlayerView = videoPlayerView;
  }

  public static VideoPlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<VideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.video_player_fragment, root, attachToRoot, component);
  }

  public static VideoPlayerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with false produces a detached view with no parent layout parameters, for the
    // caller to attach later.
    return ViewDataBinding.<VideoPlayerFragmentBinding>inflateInternal(inflater, R.layout.video_player_fragment, null, false, component);
  }

  public static VideoPlayerFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerFragmentBinding bind(View view, Object component) {
    // Uses the video_player_fragment layout id, and the cast narrows ViewDataBinding's result to
    // this type.
    return (VideoPlayerFragmentBinding)bind(component, view, R.layout.video_player_fragment);
  }
}
