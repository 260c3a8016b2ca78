/*
 * Connects the layout's views to the controls' fields and click methods, then undoes this in
 * unbind. Required views are looked up with checks that fail when the view is missing. Previous
 * and next are looked up plainly and may stay null. Each clickable view is kept in its own field
 * so unbind can clear its listener.
 */
package org.valnoria.media.ui.mobile.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class MiniMediaPlaybackControls_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private MiniMediaPlaybackControls target;

  private View playPauseView;

  private View nextView;

  private View previousView;

  private View selectionAreaView;

  private View closeView;

  @UiThread
  public MiniMediaPlaybackControls_ViewBinding(MiniMediaPlaybackControls target) {
    // The controls act as their own view tree to search, because init inflates the layout into
    // them.
    this(target, target);
  }

  @UiThread
  public MiniMediaPlaybackControls_ViewBinding(final MiniMediaPlaybackControls target, View source) {
    this.target = target;

    View view;
    target.collectionTextView = Utils.findRequiredViewAsType(source, R.id.mini_media_playback_controls_collection, "field 'collectionTextView'", TextView.class);
    target.controlsLayout = Utils.findRequiredViewAsType(source, R.id.mini_media_playback_controls_controls_layout, "field 'controlsLayout'", RelativeLayout.class);
    // A required view that is missing or of the wrong type raises an error here, naming the field
    // and method in the message.
    view = Utils.findRequiredView(source, R.id.mini_media_playback_controls_play_pause, "field 'playPauseButton' and method 'onPlayPauseClick'");
    target.playPauseButton = Utils.castView(view, R.id.mini_media_playback_controls_play_pause, "field 'playPauseButton'", ImageButton.class);
    playPauseView = view;
    // The debouncing listener drops repeated clicks that arrive too close together, so a double
    // tap does not toggle play/pause twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick();
      }
    });
    // findViewById returns null when the layout has no next button; the null passes through the
    // cast, and no listener is attached.
    view = source.findViewById(R.id.mini_media_playback_controls_next);
    target.nextButton = Utils.castView(view, R.id.mini_media_playback_controls_next, "field 'nextButton'", ImageButton.class);
    if (view != null) {
      nextView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNextClick();
        }
      });
    }
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.mini_media_playback_controls_title, "field 'titleTextView'", TextView.class);
    view = source.findViewById(R.id.mini_media_playback_controls_previous);
    // Like next, previous stays null without a listener when the layout lacks it, matching the
    // @Nullable fields and @Optional click methods.
    target.previousButton = Utils.castView(view, R.id.mini_media_playback_controls_previous, "field 'previousButton'", ImageButton.class);
    if (view != null) {
      previousView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onPreviousClick();
        }
      });
    }
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.mini_media_playback_controls_loading_progress, "field 'loadingProgress'", ProgressBar.class);
    target.mediaProgress = Utils.findRequiredViewAsType(source, R.id.mini_media_playback_controls_progress, "field 'mediaProgress'", ProgressBar.class);
    // The selection area and close button have no fields; they are only kept here so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.mini_media_playback_controls_selection_area, "method 'onOpenAudioPlayerClick'");
    selectionAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenAudioPlayerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mini_media_playback_controls_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniMediaPlaybackControls target = this.target;
    // A second call to unbind fails, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectionTextView = null;
    target.controlsLayout = null;
    target.playPauseButton = null;
    target.nextButton = null;
    target.titleTextView = null;
    target.previousButton = null;
    target.loadingProgress = null;
    target.mediaProgress = null;

    // The required views cannot be null here, since the constructor would have failed without
    // them; only the optional ones below need checks.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    if (nextView != null) {
      nextView.setOnClickListener(null);
      nextView = null;
    }
    if (previousView != null) {
      previousView.setOnClickListener(null);
      previousView = null;
    }
    selectionAreaView.setOnClickListener(null);
    selectionAreaView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
