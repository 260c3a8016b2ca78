/*
 * Either constructor looks up the three views once and stores them on the activity. unbind() later
 * sets them back to null. The binding object keeps the activity only until it is unbound, and it
 * can be unbound a single time.
 */
package org.valnoria.media.ui.tv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;

import org.valnoria.media.R;

/**
 * Binds the activity's progress, video and error views from its content view; a missing view
 * makes the lookup throw.
 */
public class TVAVActivity_ViewBinding implements Unbinder {
  private TVAVActivity target;

  @UiThread
  public TVAVActivity_ViewBinding(TVAVActivity target) {
    // The window's decor view is the root that holds whatever setContentView installed, so all
    // three ids are searched under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TVAVActivity_ViewBinding(TVAVActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class; the quoted field name only feeds the exception
    // message when the view is missing or has the wrong type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", EMVideoView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.video_view_error, "field 'errorView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVAVActivity target = this.target;
    // A second unbind throws here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.videoView = null;
    target.errorView = null;
  }
}
