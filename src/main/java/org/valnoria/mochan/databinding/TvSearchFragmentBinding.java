/*
 * Binds the TV search fragment layout. It exposes a search EditText on a MaterialCardView, a
 * header and list for recent searches, a leanback VerticalGridView for content, and a
 * TvEmptyStateIndicator. It holds two variables, a SearchViewModel and a LiveData of the current
 * query text. Each is set through an abstract setter and read back from its protected field. The
 * inflate overloads end in inflateInternal with the search layout id, and the bind overloads cast
 * the binding attached to an existing view. Overloads without a component use DataBindingUtil's
 * default component.
 */
package org.valnoria.mochan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import org.valnoria.mochan.R;
import org.valnoria.mochan.ui.leanback.widget.TvEmptyStateIndicator;
import org.valnoria.mochan.ux.mobile.search.SearchViewModel;

public abstract class TvSearchFragmentBinding extends ViewDataBinding {
  /**
   * VerticalGridView extends RecyclerView, so this grid and recentRecyclerView both take a
   * RecyclerView.Adapter. Only this one has leanback focus handling.
   */
  @NonNull
  public final VerticalGridView contentRecyclerView;

  @NonNull
  public final TvEmptyStateIndicator emptyState;

  @NonNull
  public final TextView recentHeaderTextView;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final MaterialCardView searchBackgroundCard;

  /**
   * The input field for the query. Reading its text returns an Editable, not a String.
   */
  @NonNull
  public final EditText searchEditText;

  /**
   * Null until setViewModel stores one.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Holds the LiveData object itself, not a snapshot of its text. Its current value is read with
   * getValue, which is null before any value is set.
   */
  @Bindable
  protected LiveData<CharSequence> mCurrentSearchQuery;

  protected TvSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalGridView contentRecyclerView, TvEmptyStateIndicator emptyState,
      TextView recentHeaderTextView, RecyclerView recentRecyclerView,
      MaterialCardView searchBackgroundCard, EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.emptyState = emptyState;
    this.recentHeaderTextView = recentHeaderTextView;
    this.recentRecyclerView = recentRecyclerView;
    this.searchBackgroundCard = searchBackgroundCard;
    this.searchEditText = searchEditText;
  }

  /**
   * Implementations must store the value in mViewModel, since getViewModel returns only that
   * field.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Takes the LiveData holder, not the text. Implementations must keep mCurrentSearchQuery in step
   * so that getCurrentSearchQuery returns the same holder.
   */
  public abstract void setCurrentSearchQuery(@Nullable LiveData<CharSequence> currentSearchQuery);

  @Nullable
  public LiveData<CharSequence> getCurrentSearchQuery() {
    return mCurrentSearchQuery;
  }

  @NonNull
  public static TvSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, as with LayoutInflater.
    return ViewDataBinding.<TvSearchFragmentBinding>inflateInternal(inflater, R.layout.tv_search_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TvSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TvSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TvSearchFragmentBinding>inflateInternal(inflater, R.layout.tv_search_fragment, null, false, component);
  }

  public static TvSearchFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TvSearchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the search fragment layout.
    return (TvSearchFragmentBinding)bind(component, view, R.layout.tv_search_fragment);
  }
}
