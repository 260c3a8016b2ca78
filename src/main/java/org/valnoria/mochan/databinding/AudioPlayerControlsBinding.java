/*
 * Describes the audio player controls layout as a typed binding: twenty-one final view references
 * covering artwork, a seek bar with time labels, track details, a loading indicator and previous,
 * play/pause and next buttons, arranged with Guidelines and nested ConstraintLayouts. Its only
 * bindable variable is an AudioPlaybackControlsManager typed to MediaPlaylistItem, read through
 * getPlaybackManager and assigned through an abstract setter that subclasses implement. Static
 * inflate and bind overloads target R.layout.audio_player_controls, and the versions without a
 * component delegate to the deprecated variants with DataBindingUtil.getDefaultComponent().
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.mochan.R;
import org.valnoria.mochan.media.data.MediaPlaylistItem;
import org.valnoria.mochan.media.manager.AudioPlaybackControlsManager;

public abstract class AudioPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioArt;

  @NonNull
  public final ConstraintLayout audioPlayerControlsConstraintLayout;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final ConstraintLayout audioTrackPositionConstraintLayout;

  @NonNull
  public final TextView currentTimeTextView;

  @NonNull
  public final ConstraintLayout detailsSection;

  @NonNull
  public final TextView dividerDot;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final TextView episodeCountTextView;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final ConstraintLayout mediaDetailsConstraintLayout;

  @NonNull
  public final ImageButton nextTrackButton;

  @NonNull
  public final FloatingActionButton playPauseButton;

  @NonNull
  public final ConstraintLayout playerControlsConstraintLayout;

  @NonNull
  public final ImageButton previousTrackButton;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final ConstraintLayout tertiaryInfoConstraintLayout;

  @NonNull
  public final TextView timeRemainingTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Null until the setter is called; the landscape implementation's click handlers read this field
   * at click time and skip the action while it is null.
   */
  @Bindable
  protected AudioPlaybackControlsManager<MediaPlaylistItem> mPlaybackManager;

  /**
   * The view parameters follow field-name order rather than layout position, so a subclass must
   * pass each mapped view in exactly this sequence; swapping two arguments of the same type, such
   * as the two Guidelines or any of the TextViews, would compile yet wire the wrong view.
   */
  protected AudioPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioArt, ConstraintLayout audioPlayerControlsConstraintLayout,
      SeekBar audioSeekBar, ConstraintLayout audioTrackPositionConstraintLayout,
      TextView currentTimeTextView, ConstraintLayout detailsSection, TextView dividerDot,
      TextView durationTextView, TextView episodeCountTextView, Guideline guidelineVerticalEnd,
      Guideline guidelineVerticalStart, ProgressBar loadingProgressBar,
      ConstraintLayout mediaDetailsConstraintLayout, ImageButton nextTrackButton,
      FloatingActionButton playPauseButton, ConstraintLayout playerControlsConstraintLayout,
      ImageButton previousTrackButton, TextView subTitleTextView,
      ConstraintLayout tertiaryInfoConstraintLayout, TextView timeRemainingTextView,
      TextView titleTextView) {
    // _localFieldCount is the number of observable fields the subclass watches; the landscape
    // implementation passes 0 because it observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.audioArt = audioArt;
    this.audioPlayerControlsConstraintLayout = audioPlayerControlsConstraintLayout;
    this.audioSeekBar = audioSeekBar;
    this.audioTrackPositionConstraintLayout = audioTrackPositionConstraintLayout;
    this.currentTimeTextView = currentTimeTextView;
    this.detailsSection = detailsSection;
    this.dividerDot = dividerDot;
    this.durationTextView = durationTextView;
    this.episodeCountTextView = episodeCountTextView;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.loadingProgressBar = loadingProgressBar;
    this.mediaDetailsConstraintLayout = mediaDetailsConstraintLayout;
    this.nextTrackButton = nextTrackButton;
    this.playPauseButton = playPauseButton;
    this.playerControlsConstraintLayout = playerControlsConstraintLayout;
    this.previousTrackButton = previousTrackButton;
    this.subTitleTextView = subTitleTextView;
    this.tertiaryInfoConstraintLayout = tertiaryInfoConstraintLayout;
    this.timeRemainingTextView = timeRemainingTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Accepts null; in the landscape implementation this stores the manager, sets dirty flag 0x1,
   * notifies property 30 and requests a rebind.
   */
  public abstract void setPlaybackManager(@Nullable
      AudioPlaybackControlsManager<MediaPlaylistItem> playbackManager);

  @Nullable
  public AudioPlaybackControlsManager<MediaPlaylistItem> getPlaybackManager() {
    return mPlaybackManager;
  }

  @NonNull
  public static AudioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AudioPlayerControlsBinding>inflateInternal(inflater, R.layout.audio_player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static AudioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AudioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root in
    // its hierarchy.
    return ViewDataBinding.<AudioPlayerControlsBinding>inflateInternal(inflater, R.layout.audio_player_controls, null, false, component);
  }

  public static AudioPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AudioPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast applies to the ViewDataBinding that the base bind returns for this layout id.
    return (AudioPlayerControlsBinding)bind(component, view, R.layout.audio_player_controls);
  }
}
