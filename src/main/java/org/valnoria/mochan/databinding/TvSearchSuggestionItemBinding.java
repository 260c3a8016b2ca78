/*
 * Binds the TV search suggestion item layout. Unlike the others, it exposes no view fields, so
 * code that needs the item's views must start from the binding's root. It holds two variables, a
 * QueryTerm and a RecentSearchAdapter.SearchItemClickListener. Each is set by an abstract setter
 * and read back from its protected field. Inflate overloads end in inflateInternal with the
 * suggestion layout id, and bind overloads cast the binding attached to an existing view.
 * Overloads without a component use DataBindingUtil's default component.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.mochan.R;
import org.valnoria.mochan.model.db.main.search.QueryTerm;
import org.valnoria.mochan.ux.mobile.search.RecentSearchAdapter;

public abstract class TvSearchSuggestionItemBinding extends ViewDataBinding {
  /**
   * Null until setQueryTerm stores one.
   */
  @Bindable
  protected QueryTerm mQueryTerm;

  /**
   * Null until setSearchItemClickListener stores one.
   */
  @Bindable
  protected RecentSearchAdapter.SearchItemClickListener mSearchItemClickListener;

  /**
   * Only the base state is set, because this layout has no view references to keep.
   */
  protected TvSearchSuggestionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the term in mQueryTerm, because getQueryTerm returns that field
   * directly.
   */
  public abstract void setQueryTerm(@Nullable QueryTerm queryTerm);

  @Nullable
  public QueryTerm getQueryTerm() {
    return mQueryTerm;
  }

  /**
   * Implementations must store the listener in mSearchItemClickListener, because
   * getSearchItemClickListener returns that field directly. A null listener is permitted.
   */
  public abstract void setSearchItemClickListener(
      @Nullable RecentSearchAdapter.SearchItemClickListener searchItemClickListener);

  @Nullable
  public RecentSearchAdapter.SearchItemClickListener getSearchItemClickListener() {
    return mSearchItemClickListener;
  }

  @NonNull
  public static TvSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root, as with LayoutInflater. With a null root
    // it gets no parent layout params.
    return ViewDataBinding.<TvSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.tv_search_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  public static TvSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvSearchSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvSearchSuggestionItemBinding>inflateInternal(inflater, R.layout.tv_search_suggestion_item, null, false, component);
  }

  public static TvSearchSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvSearchSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the suggestion item layout.
    return (TvSearchSuggestionItemBinding)bind(component, view, R.layout.tv_search_suggestion_item);
  }
}
