/*
 * Shows one collection as a three-column Leanback grid of cards, loading either its media items or
 * its child collections depending on the query's isHasItem flag. The query arrives as a serialized
 * argument and is bound in onActivityCreated before the adapter and title use it. The loader
 * starts in onResume and is destroyed in onPause, which also records the selected position; the
 * next finished load selects that position again, and both values survive recreation through saved
 * state.
 */
package org.valnoria.media.ui.tv.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v17.leanback.widget.CursorObjectAdapter;
import android.support.v17.leanback.widget.VerticalGridPresenter;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.loader.CollectionCursorLoader;
import org.valnoria.media.loader.MediaCursorLoader;
import org.valnoria.media.ui.tv.adapter.CollectionRowAdapter;
import org.valnoria.media.ui.tv.helper.ItemClickHandler;
import org.valnoria.media.ui.tv.presenter.CardPresenter;
import org.solbevan.android.leanbacknavigation.listeners.NavigationManager;
import org.solbevan.android.leanbacknavigation.support.VerticalGridContentFragment;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;
import pocketknife.SaveState;

/**
 * The collection shows all the items and collections for a single collection id.
 * Returning to this fragment from the details view may result in focus being shown instead
 * on the col/row from which the details view was selected.
 */
public class CollectionGridFragment extends VerticalGridContentFragment
    implements LoaderManager.LoaderCallbacks<Cursor> {

  /** Arguments **/
  private static final String COLLECTION_QUERY_ARG = "COLLECTION_QUERY_ARG";

  /** Identifying the loader **/
  private static final int LOADER_ID = 0;

  private static final int COLUMN_COUNT = 3;

  @BindArgument(COLLECTION_QUERY_ARG)
  CollectionQuery collectionQuery;

  /**
   * False until the first onPause, so the first load after a fresh creation selects nothing, while
   * later loads, or loads after saved state is restored, return to selectedItemIndex.
   */
  @SaveState
  boolean restorePosition = false;
  @SaveState
  int selectedItemIndex = 0;

  private CursorObjectAdapter adapter;
  private ItemClickHandler itemClickHandler;

  // butterknife only
  @BindView(R.id.tv_title_textview)
  TextView titleTextView;

  /**
   * Creates a new collection fragment
   */
  public static CollectionGridFragment newInstance(
      CollectionQuery collectionQuery) {
    CollectionGridFragment fragment = new CollectionGridFragment();
    Bundle b = new Bundle();
    b.putSerializable(COLLECTION_QUERY_ARG, collectionQuery);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Injector.get().inject(this);

    final VerticalGridPresenter gridPresenter = new VerticalGridPresenter();
    gridPresenter.setNumberOfColumns(COLUMN_COUNT);
    setGridPresenter(gridPresenter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_collection_grid,
        container,
        false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // provideActivity returns the fragment's activity at click time rather than the one passed in
    // here.
    itemClickHandler = new ItemClickHandler(getActivity()) {
      @Override
      public Activity provideActivity() {
        return CollectionGridFragment.this.getActivity();
      }
    };
    // Takes the manager stored by onNavigationManagerSet at this moment, so item clicks can move
    // to other content.
    itemClickHandler.setNavigationManager(navigationManager);

    // Arguments are bound before saved state is restored and before collectionQuery is read below;
    // without this step collectionQuery would be null.
    PocketKnife.bindArguments(this);
    PocketKnife.restoreInstanceState(this, savedInstanceState);

    CardPresenter cardPresenter =
        new CardPresenter(getActivity(), new CardPresenter.OnCardClickListener() {
          @Override
          public void onCardClicked(View view, Object item) {
            itemClickHandler.onItemClick(item);
          }
        });

    // The UNKNOWN type makes rows map to CollectionQuery objects when the collection has no items
    // and to ItemQuery objects when it does, matching the loader chosen in onCreateLoader.
    adapter = new CollectionRowAdapter(cardPresenter, CollectionType.UNKNOWN,
        !collectionQuery.isHasItem());

    setAdapter(adapter);

    // titleTextView was bound by ButterKnife in onViewCreated, which runs before
    // onActivityCreated.
    titleTextView.setText(collectionQuery.getTitle());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);
  }

  @Override
  public void onResume() {
    super.onResume();

    // A new loader is created on each resume because onPause destroys the previous one.
    getLoaderManager().initLoader(LOADER_ID, null, this);
  }

  @Override
  public void onPause() {
    super.onPause();

    // save the position
    restorePosition = true;
    // Read before the cursor is cleared, while the grid still holds its rows.
    selectedItemIndex = getSelectedPosition();
    // The adapter lets go of the cursor before the loader that owns it is destroyed.
    closeCursors();
    getLoaderManager().destroyLoader(LOADER_ID);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    PocketKnife.saveInstanceState(this, outState);
  }

  private void closeCursors() {
    if (adapter != null) {
      adapter.changeCursor(null);
    }
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // Both loaders query the same collection id in default order; only the kind of rows differs.
    return collectionQuery.isHasItem()
        ? new MediaCursorLoader(getActivity(), collectionQuery.getId(), Sort.DEFAULT)
        : new CollectionCursorLoader(getActivity(), collectionQuery.getId(), Sort.DEFAULT);
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    this.adapter.changeCursor(data);

    // Leaving the grid with the card at index 4 selected stores 4; on return the reloaded cursor
    // fills the adapter and index 4 is selected again.
    if (restorePosition) {
      setSelectedPosition(selectedItemIndex);
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    // Drops the cursor when the loader resets so the adapter stops reading it.
    this.adapter.changeCursor(null);
  }

  @Override
  public void onNavigationManagerSet(NavigationManager navigationManager) {
    // Stores the manager for the click handler; a handler created in onActivityCreated receives
    // the value held at that moment.
    this.navigationManager = navigationManager;
  }
}
