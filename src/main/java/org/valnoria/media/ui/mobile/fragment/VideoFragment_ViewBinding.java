/*
 * Connects the views of an inflated VideoFragment layout to the fragment's fields and routes taps
 * on the video image to onImageClick; unbind clears every assignment and removes the click
 * listener.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  private View view2131886431;

  @UiThread
  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.videoSubtitleView = Utils.findRequiredViewAsType(source, R.id.video_subtitle, "field 'videoSubtitleView'", TextView.class);
    target.videoDescriptionView = Utils.findRequiredViewAsType(source, R.id.video_description, "field 'videoDescriptionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_image, "field 'videoImageView' and method 'onImageClick'");
    target.videoImageView = Utils.castView(view, R.id.video_image, "field 'videoImageView'", ImageButton.class);
    view2131886431 = view;
    // The debouncing listener filters out taps that come in quick succession, so a fast double tap
    // reaches onImageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of writing
    // into a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoSubtitleView = null;
    target.videoDescriptionView = null;
    target.videoImageView = null;

    view2131886431.setOnClickListener(null);
    view2131886431 = null;
  }
}
