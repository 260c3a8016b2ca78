/*
 * Binds the TV players activity layout, which holds three FrameLayout containers, one each for
 * audio, image and video players, plus one variable, the TvPlayersViewModel. The container fields
 * are fixed when the binding is built. The view model is stored by the concrete setViewModel and
 * read back through getViewModel. Inflate overloads end in inflateInternal with the players layout
 * id, and bind overloads cast the binding attached to an existing view. Overloads without a
 * component use DataBindingUtil's default component.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.mochan.R;
import org.valnoria.mochan.ux.leanback.player.TvPlayersViewModel;

public abstract class TvPlayersActivityBinding extends ViewDataBinding {
  /**
   * The three containers are plain FrameLayouts, so any view or fragment placed in one is stacked
   * and sized by FrameLayout rules.
   */
  @NonNull
  public final FrameLayout audioPlayerContainer;

  @NonNull
  public final FrameLayout imagePlayerContainer;

  @NonNull
  public final FrameLayout videoPlayerContainer;

  @Bindable
  protected TvPlayersViewModel mViewModel;

  protected TvPlayersActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audioPlayerContainer, FrameLayout imagePlayerContainer,
      FrameLayout videoPlayerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayerContainer = audioPlayerContainer;
    this.imagePlayerContainer = imagePlayerContainer;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  /**
   * Implementations must store the value in mViewModel, since getViewModel reads only that field.
   */
  public abstract void setViewModel(@Nullable TvPlayersViewModel viewModel);

  @Nullable
  public TvPlayersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TvPlayersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvPlayersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TvPlayersActivityBinding>inflateInternal(inflater, R.layout.tv_players_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TvPlayersActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvPlayersActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated view is left unattached and has no parent layout
    // params.
    return ViewDataBinding.<TvPlayersActivityBinding>inflateInternal(inflater, R.layout.tv_players_activity, null, false, component);
  }

  public static TvPlayersActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvPlayersActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TvPlayersActivityBinding)bind(component, view, R.layout.tv_players_activity);
  }
}
