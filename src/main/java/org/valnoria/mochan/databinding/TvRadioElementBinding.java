/*
 * Binds the TV radio element layout. It exposes twelve views: a ConstraintLayout container, text
 * views for channel, duration, title, title spacing and up-next, an image with an overlay group,
 * background and icon, and one guideline. It also holds two variables, a NavigationRadioItem and a
 * TvBrowseRadioViewModel. Both variables start null and change only through their abstract
 * setters; the getters return the protected fields. The inflate overloads all go through
 * inflateInternal with the element layout id, and the bind overloads cast the binding on an
 * existing view. Overloads without a component use DataBindingUtil's default component.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import org.valnoria.mochan.model.db.main.navigation.NavigationRadioItem;
import org.valnoria.mochan.ux.leanback.radio.TvBrowseRadioViewModel;

public abstract class TvRadioElementBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout browseRadioConstraintLayout;

  @NonNull
  public final TextView channelTextView;

  @NonNull
  public final TextView durationTextView;

  /**
   * A ConstraintLayout Guideline draws nothing and only serves as an anchor for constraints, so
   * moving it shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to all the views it references.
   * It overrides visibility set on those members one by one at the next layout.
   * imageOverlayBackground and imageOverlayIcon remain reachable separately.
   */
  @NonNull
  public final Group imageOverlay;

  @NonNull
  public final View imageOverlayBackground;

  @NonNull
  public final ImageView imageOverlayIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTextViewSpacing;

  @NonNull
  public final TextView upNextLabel;

  @NonNull
  public final TextView upNextTextView;

  /**
   * The item currently bound. It is null until setRadioItem stores one.
   */
  @Bindable
  protected NavigationRadioItem mRadioItem;

  /**
   * The view model for this element. It is null until setViewModel stores one.
   */
  @Bindable
  protected TvBrowseRadioViewModel mViewModel;

  protected TvRadioElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout browseRadioConstraintLayout, TextView channelTextView,
      TextView durationTextView, Guideline guideline, Group imageOverlay,
      View imageOverlayBackground, ImageView imageOverlayIcon, ImageView imageView,
      TextView titleTextView, TextView titleTextViewSpacing, TextView upNextLabel,
      TextView upNextTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseRadioConstraintLayout = browseRadioConstraintLayout;
    this.channelTextView = channelTextView;
    this.durationTextView = durationTextView;
    this.guideline = guideline;
    this.imageOverlay = imageOverlay;
    this.imageOverlayBackground = imageOverlayBackground;
    this.imageOverlayIcon = imageOverlayIcon;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.titleTextViewSpacing = titleTextViewSpacing;
    this.upNextLabel = upNextLabel;
    this.upNextTextView = upNextTextView;
  }

  /**
   * Implementations must keep mRadioItem in step with this call, because getRadioItem returns that
   * field directly.
   */
  public abstract void setRadioItem(@Nullable NavigationRadioItem radioItem);

  @Nullable
  public NavigationRadioItem getRadioItem() {
    return mRadioItem;
  }

  /**
   * As with setRadioItem, the stored value must land in mViewModel for getViewModel to see it.
   */
  public abstract void setViewModel(@Nullable TvBrowseRadioViewModel viewModel);

  @Nullable
  public TvBrowseRadioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TvRadioElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvRadioElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the element is added to root, as with LayoutInflater. With false,
    // root only supplies layout params.
    return ViewDataBinding.<TvRadioElementBinding>inflateInternal(inflater, R.layout.tv_radio_element, root, attachToRoot, component);
  }

  @NonNull
  public static TvRadioElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvRadioElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvRadioElementBinding>inflateInternal(inflater, R.layout.tv_radio_element, null, false, component);
  }

  public static TvRadioElementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvRadioElementBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from the radio element
    // layout.
    return (TvRadioElementBinding)bind(component, view, R.layout.tv_radio_element);
  }
}
