/*
 * Connects a TvControlBar to its child views, which are five playback buttons and a ripple
 * selector image. Each button gets a debouncing click listener and a focus listener, and both call
 * back into the bar with the button cast to ImageView. The same five views are also stored in the
 * bar's buttons array. The per-button view fields are kept only so unbind can remove those
 * listeners; after unbind the bar's fields and the held target are null.
 */
package org.valnoria.media.ui.tv.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.media.R;

/**
 * Binds the control bar's five buttons (in index order) and the ripple selector, and routes each
 * button's clicks and focus changes to the bar's handlers; unbind detaches those listeners.
 */
public class TvControlBar_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TvControlBar target;

  /**
   * Kept only so unbind can detach this button's listeners; the other four button fields serve the
   * same purpose.
   */
  private View viewPrevButton;

  private View viewRewButton;

  private View viewPlayPauseButton;

  private View viewFfButton;

  private View viewNextButton;

  @UiThread
  public TvControlBar_ViewBinding(TvControlBar target) {
    // The bar is its own source, so all six views must be found within its own hierarchy, or the
    // lookup throws.
    this(target, target);
  }

  @UiThread
  public TvControlBar_ViewBinding(final TvControlBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id; the text names the
    // two handler methods that depend on the view.
    view = Utils.findRequiredView(source, R.id.prev_button, "method 'onButtonFocusChange' and method 'onButtonClick'");
    viewPrevButton = view;
    // A debouncing listener collapses rapid repeated presses before they reach onButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to ImageView and throws an error naming doClick and
        // onButtonClick if the view is some other type.
        target.onButtonClick(Utils.castParam(p0, "doClick", 0, "onButtonClick", 0, ImageView.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is true when the button gains focus and false when it loses it; the bar receives both
        // changes.
        target.onButtonFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onButtonFocusChange", 0, ImageView.class), p1);
      }
    });
    // The remaining buttons repeat the prev button's wiring exactly, so both handlers must tell
    // buttons apart by the view they receive.
    view = Utils.findRequiredView(source, R.id.rew_button, "method 'onButtonFocusChange' and method 'onButtonClick'");
    viewRewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(Utils.castParam(p0, "doClick", 0, "onButtonClick", 0, ImageView.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onButtonFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onButtonFocusChange", 0, ImageView.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_pause_button, "method 'onButtonFocusChange' and method 'onButtonClick'");
    viewPlayPauseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(Utils.castParam(p0, "doClick", 0, "onButtonClick", 0, ImageView.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onButtonFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onButtonFocusChange", 0, ImageView.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ff_button, "method 'onButtonFocusChange' and method 'onButtonClick'");
    viewFfButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(Utils.castParam(p0, "doClick", 0, "onButtonClick", 0, ImageView.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onButtonFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onButtonFocusChange", 0, ImageView.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onButtonFocusChange' and method 'onButtonClick'");
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(Utils.castParam(p0, "doClick", 0, "onButtonClick", 0, ImageView.class));
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onButtonFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onButtonFocusChange", 0, ImageView.class), p1);
      }
    });
    target.rippleSelector = Utils.findRequiredViewAsType(source, R.id.ripple_selector, "field 'rippleSelector'", ImageView.class);
    // The order here fixes the array indices: 0 prev, 1 rew, 2 play/pause, 3 ff, 4 next. These
    // lookups return the same view objects that got listeners above.
    target.buttons = Utils.arrayOf(        Utils.findRequiredViewAsType(source, R.id.prev_button, "field 'buttons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.rew_button, "field 'buttons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.play_pause_button, "field 'buttons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ff_button, "field 'buttons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.next_button, "field 'buttons'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TvControlBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the guard above trips on any later call.
    this.target = null;

    target.rippleSelector = null;
    target.buttons = null;

    // Removing the listeners stops the buttons from calling into a bar whose fields are already
    // null.
    viewPrevButton.setOnClickListener(null);
    viewPrevButton.setOnFocusChangeListener(null);
    viewPrevButton = null;
    viewRewButton.setOnClickListener(null);
    viewRewButton.setOnFocusChangeListener(null);
    viewRewButton = null;
    viewPlayPauseButton.setOnClickListener(null);
    viewPlayPauseButton.setOnFocusChangeListener(null);
    viewPlayPauseButton = null;
    viewFfButton.setOnClickListener(null);
    viewFfButton.setOnFocusChangeListener(null);
    viewFfButton = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton.setOnFocusChangeListener(null);
    viewNextButton = null;
  }
}
