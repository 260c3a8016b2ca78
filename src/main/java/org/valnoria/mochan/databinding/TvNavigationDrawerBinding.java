/*
 * Binds the TV navigation drawer layout and gives callers its five views as final fields: a
 * heading with a logo icon and a label, a vertical grid of navigation options, and the root
 * container. The layout declares no variables, so this binding only provides view access. The
 * inflate overloads all end in inflateInternal with the drawer layout id, and the bind overloads
 * cast the binding found for an existing view. Overloads without a component argument use
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import org.valnoria.mochan.R;

public abstract class TvNavigationDrawerBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout that groups the logo icon and label. It is a separate view from the root
   * container.
   */
  @NonNull
  public final ConstraintLayout heading;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final TextView logoLabel;

  /**
   * A leanback VerticalGridView, which is a RecyclerView subclass, so it takes a
   * RecyclerView.Adapter like any other list.
   */
  @NonNull
  public final VerticalGridView navOptions;

  /**
   * The drawer's top ConstraintLayout. It is not the ViewGroup parameter named root in the inflate
   * methods, which is the optional parent.
   */
  @NonNull
  public final ConstraintLayout root;

  protected TvNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout heading, ImageView logoIcon, TextView logoLabel, VerticalGridView navOptions,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.logoIcon = logoIcon;
    this.logoLabel = logoLabel;
    this.navOptions = navOptions;
    this.root = root;
  }

  @NonNull
  public static TvNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the drawer is added to root, as with LayoutInflater. With a null root
    // it gets no parent layout params.
    return ViewDataBinding.<TvNavigationDrawerBinding>inflateInternal(inflater, R.layout.tv_navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static TvNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvNavigationDrawerBinding>inflateInternal(inflater, R.layout.tv_navigation_drawer, null, false, component);
  }

  public static TvNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvNavigationDrawerBinding)bind(component, view, R.layout.tv_navigation_drawer);
  }
}
