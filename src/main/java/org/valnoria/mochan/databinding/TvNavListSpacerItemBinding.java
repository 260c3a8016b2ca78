/*
 * Binds the spacer row layout of the TV navigation list, which declares no variables and exposes a
 * single view. Every inflate overload ends in ViewDataBinding.inflateInternal with the spacer
 * layout id. Both bind overloads cast the binding found for a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.mochan.R;

public abstract class TvNavListSpacerItemBinding extends ViewDataBinding {
  /**
   * The layout's one bound view. It is unrelated to the ViewGroup parameter also named root in the
   * inflate methods, which is only the parent the row may be attached to.
   */
  public final View root;

  protected TvNavListSpacerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static TvNavListSpacerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvNavListSpacerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the new row to root. A null root gives the
    // row no parent layout params.
    return ViewDataBinding.<TvNavListSpacerItemBinding>inflateInternal(inflater, R.layout.tv_nav_list_spacer_item, root, attachToRoot, component);
  }

  @NonNull
  public static TvNavListSpacerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvNavListSpacerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvNavListSpacerItemBinding>inflateInternal(inflater, R.layout.tv_nav_list_spacer_item, null, false, component);
  }

  public static TvNavListSpacerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvNavListSpacerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvNavListSpacerItemBinding)bind(component, view, R.layout.tv_nav_list_spacer_item);
  }
}
