/*
 * Binds the video view and the error text of a VideoPlayerFragment by id, and clears both on
 * unbind. unbind works once; a second call throws IllegalStateException.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import org.valnoria.media.R;

/**
 * Looks up the views of VideoPlayerFragment in its inflated layout; unbind clears them.
 */
public class VideoPlayerFragment_ViewBinding implements Unbinder {
  private VideoPlayerFragment target;

  @UiThread
  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, naming the field.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", EMVideoView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.video_view_error, "field 'errorView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the fragment after unbind.
    this.target = null;

    target.videoView = null;
    target.errorView = null;
  }
}
