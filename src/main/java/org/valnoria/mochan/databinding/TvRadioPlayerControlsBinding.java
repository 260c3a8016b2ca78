/*
 * Binds the TV radio player controls layout. It exposes sixteen views: text views for artist,
 * title, subtitle, description and up-next, art images for the current and next item, a play/pause
 * ImageButton, a loading ProgressBar, four guidelines, a Group and the root ConstraintLayout. It
 * holds one variable, an AudioPlaybackControlsManager over MediaPlaylistItem. The variable is set
 * through the abstract setPlaybackManager and read back by getPlaybackManager from the protected
 * field. The inflate overloads end in inflateInternal with the controls layout id, and the bind
 * overloads cast the binding attached to an existing view. Overloads without a component use
 * DataBindingUtil's default component.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.mochan.R;
import org.valnoria.mochan.media.data.MediaPlaylistItem;
import org.valnoria.mochan.media.manager.AudioPlaybackControlsManager;

public abstract class TvRadioPlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistTextView;

  @NonNull
  public final ImageView audioArt;

  @NonNull
  public final ConstraintLayout audioPlayerControlsConstraintLayout;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * guideline2, guideline4, guidelineEnd and guidelineStart draw nothing. They are constraint
   * anchors, so moving one shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar loadingProgressBar;

  /**
   * A ConstraintLayout Group. Visibility set on it is applied to every view it references, and it
   * overrides visibility set on those members one by one at the next layout.
   */
  @NonNull
  public final Group nextGroup;

  /**
   * ImageButton is focusable by default, so it can receive remote and keyboard focus without extra
   * setup.
   */
  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView upNextAlbumArt;

  @NonNull
  public final TextView upNextLabel;

  @NonNull
  public final TextView upNextTextView;

  /**
   * Typed to MediaPlaylistItem, so only a manager over that item type can be bound. It is null
   * until setPlaybackManager stores one.
   */
  @Bindable
  protected AudioPlaybackControlsManager<MediaPlaylistItem> mPlaybackManager;

  protected TvRadioPlayerControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView artistTextView, ImageView audioArt,
      ConstraintLayout audioPlayerControlsConstraintLayout, TextView descriptionTextView,
      Guideline guideline2, Guideline guideline4, Guideline guidelineEnd, Guideline guidelineStart,
      ProgressBar loadingProgressBar, Group nextGroup, ImageButton playPauseButton,
      TextView subTitleTextView, TextView titleTextView, ImageView upNextAlbumArt,
      TextView upNextLabel, TextView upNextTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artistTextView = artistTextView;
    this.audioArt = audioArt;
    this.audioPlayerControlsConstraintLayout = audioPlayerControlsConstraintLayout;
    this.descriptionTextView = descriptionTextView;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loadingProgressBar = loadingProgressBar;
    this.nextGroup = nextGroup;
    this.playPauseButton = playPauseButton;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.upNextAlbumArt = upNextAlbumArt;
    this.upNextLabel = upNextLabel;
    this.upNextTextView = upNextTextView;
  }

  /**
   * Implementations must store the argument in mPlaybackManager, because getPlaybackManager
   * returns that field directly. A null argument is permitted.
   */
  public abstract void setPlaybackManager(
      @Nullable AudioPlaybackControlsManager<MediaPlaylistItem> playbackManager);

  @Nullable
  public AudioPlaybackControlsManager<MediaPlaylistItem> getPlaybackManager() {
    return mPlaybackManager;
  }

  @NonNull
  public static TvRadioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvRadioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the controls are added to root, as with LayoutInflater. With a null
    // root they get no parent layout params.
    return ViewDataBinding.<TvRadioPlayerControlsBinding>inflateInternal(inflater, R.layout.tv_radio_player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static TvRadioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvRadioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the controls are inflated unattached.
    return ViewDataBinding.<TvRadioPlayerControlsBinding>inflateInternal(inflater, R.layout.tv_radio_player_controls, null, false, component);
  }

  public static TvRadioPlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvRadioPlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the controls layout.
    return (TvRadioPlayerControlsBinding)bind(component, view, R.layout.tv_radio_player_controls);
  }
}
