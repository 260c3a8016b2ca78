/*
 * Wires the AudioPlayerFragment's layout views and click handlers using Butter Knife's Unbinder
 * pattern. The constructor looks up each view by resource id inside the given root view, stores it
 * in the fragment's fields, and attaches debounced click listeners that call the fragment's
 * handler methods. The clickable views are also kept in fields here so that unbind can detach
 * their listeners later. unbind must be called at most once after construction: it clears the
 * fragment's view fields and listeners, and a second call throws.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.media.R;
import org.valnoria.media.ui.mobile.widget.LdsSeekBar;

public class AudioPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private AudioPlayerFragment target;

  /**
   * These eight fields hold the views that got a click listener, one per clickable control, so
   * unbind can remove exactly those listeners; views without a handler are not stored here.
   */
  private View view2131886377;

  private View view2131886389;

  private View view2131886378;

  private View view2131886388;

  private View view2131886390;

  private View view2131886392;

  private View view2131886393;

  private View view2131886391;

  /**
   * Must run on the UI thread, after the fragment's layout is built, since every lookup searches
   * the source view tree and a missing id stops binding at that point.
   */
  @UiThread
  public AudioPlayerFragment_ViewBinding(final AudioPlayerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent and fails on the cast if the view is of another type; the quoted field text only
    // feeds that error message.
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_player_info_button, "field 'infoButton' and method 'onInfoClick'");
    // infoButton is assigned the plain View without a cast, so its layout element may be any View
    // type; the same holds for buyButton below.
    target.infoButton = view;
    view2131886377 = view;
    // The Butter Knife debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a quick double tap reaches onInfoClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClick();
      }
    });
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.audio_player_loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_player_next_button, "field 'nextButton' and method 'onNextClick'");
    // The lookup and the cast are split so the same found view can be both cast into the typed
    // field and kept untyped for unbind; a view of the wrong type makes castView throw with the
    // field name.
    target.nextButton = Utils.castView(view, R.id.audio_player_next_button, "field 'nextButton'", ImageButton.class);
    view2131886389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_back_button, "field 'backButton' and method 'onBackClick'");
    target.backButton = Utils.castView(view, R.id.audio_player_back_button, "field 'backButton'", ImageButton.class);
    view2131886378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // descriptionContainer has no handler, so it is only stored on the fragment and not kept for
    // listener removal.
    target.descriptionContainer = Utils.findRequiredView(source, R.id.audio_player_description_container, "field 'descriptionContainer'");
    view = Utils.findRequiredView(source, R.id.audio_player_play_pause_button, "field 'playPauseButton' and method 'onPlayPauseClick'");
    target.playPauseButton = Utils.castView(view, R.id.audio_player_play_pause_button, "field 'playPauseButton'", ImageButton.class);
    view2131886388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick();
      }
    });
    target.trackSubtitle = Utils.findRequiredViewAsType(source, R.id.audio_player_track_subtitle, "field 'trackSubtitle'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", LdsSeekBar.class);
    target.trackTitle = Utils.findRequiredViewAsType(source, R.id.audio_player_track_title, "field 'trackTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_player_previous_button, "field 'previousButton' and method 'onPreviousClick'");
    target.previousButton = Utils.castView(view, R.id.audio_player_previous_button, "field 'previousButton'", ImageButton.class);
    view2131886390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_buy_button, "field 'buyButton' and method 'onBuyClick'");
    target.buyButton = view;
    view2131886392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.audio_player_share_button, "field 'shareButton' and method 'onShareClick'");
    target.shareButton = Utils.castView(view, R.id.audio_player_share_button, "field 'shareButton'", ImageButton.class);
    view2131886393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    target.trackDescription = Utils.findRequiredViewAsType(source, R.id.track_description, "field 'trackDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_player_download_button, "field 'downloadButton' and method 'onDownloadClick'");
    target.downloadButton = Utils.castView(view, R.id.audio_player_download_button, "field 'downloadButton'", ImageButton.class);
    view2131886391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'backgroundImageView'", ImageView.class);
  }

  /**
   * Subclasses overriding unbind must call super, as marked, or the fragment's fields and the
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    AudioPlayerFragment target = this.target;
    // Reading target into a local and nulling the field first means a second unbind hits this
    // check, and the fragment reference is dropped from this binding even if a later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor set on the fragment is nulled, so the fragment keeps no
    // references to views after unbind.
    target.endTime = null;
    target.infoButton = null;
    target.loadingSpinner = null;
    target.currentTime = null;
    target.nextButton = null;
    target.backButton = null;
    target.descriptionContainer = null;
    target.playPauseButton = null;
    target.trackSubtitle = null;
    target.seekBar = null;
    target.trackTitle = null;
    target.previousButton = null;
    target.buyButton = null;
    target.shareButton = null;
    target.trackDescription = null;
    target.downloadButton = null;
    target.backgroundImageView = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // anonymous listener classes, and then the stored reference is dropped.
    view2131886377.setOnClickListener(null);
    view2131886377 = null;
    view2131886389.setOnClickListener(null);
    view2131886389 = null;
    view2131886378.setOnClickListener(null);
    view2131886378 = null;
    view2131886388.setOnClickListener(null);
    view2131886388 = null;
    view2131886390.setOnClickListener(null);
    view2131886390 = null;
    view2131886392.setOnClickListener(null);
    view2131886392 = null;
    view2131886393.setOnClickListener(null);
    view2131886393 = null;
    view2131886391.setOnClickListener(null);
    view2131886391 = null;
  }
}
