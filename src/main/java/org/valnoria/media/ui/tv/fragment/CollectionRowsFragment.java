/*
 * Shows a leanback rows screen for one catalog collection: a fixed settings row, a single row for
 * a root or feature query, or one row per child collection read from a cursor. Arguments and saved
 * selection are bound in onActivityCreated. onResume rebuilds the rows through restartLoader, and
 * onPause marks that the selection should be restored, then destroys loaders and cursors. For
 * cursor-backed lists the collection loader fills a CursorObjectAdapter whose mapper turns each
 * cursor row into a ListRow. When a row's view attaches, CollectionListRowPresenter starts a
 * loader keyed by that row's id, and CollectionLoaderCallbacks hands its cursor to that row's
 * adapter. The selection listener keeps the row and item indexes current so loads after a pause
 * can reselect them.
 */
package org.valnoria.media.ui.tv.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.database.CursorMapper;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.CursorObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.HorizontalGridView;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.rootquery.RootQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.loader.CollectionCursorLoader;
import org.valnoria.media.loader.EventCursorLoader;
import org.valnoria.media.loader.FeatureCursorLoader;
import org.valnoria.media.loader.MediaCursorLoader;
import org.valnoria.media.ui.tv.adapter.CollectionRowAdapter;
import org.valnoria.media.ui.tv.helper.ItemClickHandler;
import org.valnoria.media.ui.tv.helper.TvBackgroundHelper;
import org.valnoria.media.ui.tv.presenter.CardPresenter;
import org.solbevan.android.leanbacknavigation.support.NavigationRowsFragment;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;
import pocketknife.SaveState;

public class CollectionRowsFragment extends NavigationRowsFragment {
    protected static final String ARG_ROOT_QUERY = "ARG_ROOT_QUERY";
    protected static final String ARG_COLLECTION_TYPE = "ARG_COLLECTION_TYPE";

    /**
     * Per-row loaders use each row's id as their loader id, and both fixed ids are negative. The
     * feature row uses FEATURE_LOADER_ID as its header id, so its loader runs under id -2.
     */
    private static final int COLLECTION_LOADER_ID = -1;
    private static final int FEATURE_LOADER_ID = -2;

    @BindArgument(ARG_ROOT_QUERY) RootQuery rootQuery;
    /**
     * UNKNOWN is replaced by bindArguments, which requires this key.
     */
    @BindArgument(ARG_COLLECTION_TYPE) CollectionType collectionType = CollectionType.UNKNOWN;

    @SaveState int selectedRowIndex;
    @SaveState int selectedItemIndex;
    @SaveState int selectedRowId;
    /**
     * Set to true in onPause. It is cleared only after a load, or the settings runnable, reapplies
     * the item selection.
     */
    @SaveState boolean restorePosition = false;

    CollectionTypeLoaderCallbacks typeLoaderCallbacks;
    CollectionLoaderCallbacks collectionLoaderCallbacks;
    private CardPresenter cardPresenter;
    private ItemClickHandler itemClickHandler;
    @BindView(R.id.tv_title_textview) TextView titleTextView;
    /**
     * Grid of the row selected last, or null when the listener had no row view holder. It is used
     * to reselect selectedItemIndex after a reload.
     */
    private HorizontalGridView currentSelectedGridView;
    private TvBackgroundHelper tvBackgroundHelper;
    private Sort sort = Sort.DEFAULT;

    /**
     * Both values are stored even when null, so bindArguments finds both keys. A null rootQuery
     * still binds and selects the feature, settings or collection path.
     */
    public static CollectionRowsFragment newInstance(RootQuery rootQuery,
                                                     CollectionType collectionType) {
        CollectionRowsFragment result = new CollectionRowsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ROOT_QUERY, rootQuery);
        args.putSerializable(ARG_COLLECTION_TYPE, collectionType);
        result.setArguments(args);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
    }

    @Override protected int getLayoutResourceId() {
        return R.layout.fragment_collection_rows;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the four @SaveState fields after the superclass state.
        PocketKnife.saveInstanceState(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are bound first, then saved state is applied. With a null savedInstanceState
        // the restore returns without changing anything.
        PocketKnife.bindArguments(this);
        PocketKnife.restoreInstanceState(this, savedInstanceState);

        // provideActivity asks for the activity on each call rather than keeping the one passed to
        // the constructor.
        itemClickHandler = new ItemClickHandler(getActivity()) {
            @Override
            public Activity provideActivity() {
                return CollectionRowsFragment.this.getActivity();
            }
        };
        itemClickHandler.setNavigationManager(navigationManager);
        tvBackgroundHelper = new TvBackgroundHelper(getActivity());
        setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                       RowPresenter.ViewHolder rowViewHolder, Row row) {
                selectedRowIndex = getVerticalGridView().getSelectedPosition();
                // The row id is truncated to int so it can be compared with loader ids in
                // CollectionLoaderCallbacks.
                selectedRowId = (int) row.getId();
                // While a restore is pending, the saved item index is kept. Otherwise the freshly
                // loaded row's default selection would overwrite it.
                if (rowViewHolder != null && !restorePosition) {
                    selectedItemIndex = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView().getSelectedPosition();
                }
                if (rowViewHolder != null) {
                    currentSelectedGridView = ((ListRowPresenter.ViewHolder) rowViewHolder).getGridView();
                } else {
                    currentSelectedGridView = null;
                }

                tvBackgroundHelper.setItem(item);
            }
        });
        cardPresenter = new CardPresenter(getActivity(), new CardPresenter.OnCardClickListener() {
            @Override
            public void onCardClicked(View view, Object item) {
                itemClickHandler.onItemClick(item);
            }
        });
        typeLoaderCallbacks = new CollectionTypeLoaderCallbacks();
        collectionLoaderCallbacks = new CollectionLoaderCallbacks();

        // Title precedence: the root query title first, then the featured or settings string. Any
        // other type leaves the layout's text unchanged.
        if (rootQuery != null) {
            titleTextView.setText(rootQuery.getTitle());
        } else if (collectionType == CollectionType.FEATURE) {
            titleTextView.setText(getString(R.string.featured_tab_title));
        } else if (collectionType == CollectionType.SETTINGS) {
            titleTextView.setText(getString(R.string.settings_tab_title));

            cardPresenter.modifySmallCard();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so titleTextView is bound before the title
        // is set there.
        ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, because onPause removes the adapter and loaders.
        restartLoader();
    }

    @Override public void onPause() {
        super.onPause();

        // Tells the next load to reapply the saved row and item positions.
        restorePosition = true;
        closeCursors();
    }

    /**
     * For each row, destroys the loader that uses the row's id as its loader id. The cursors are
     * detached only when the rows themselves come from a CursorObjectAdapter. The adapter is then
     * cleared and the collection loader destroyed, so getCursorListAdapter creates a fresh adapter
     * next time.
     */
    private void closeCursors() {
        if (getAdapter() != null) {
            for (int i = 0; i < getAdapter().size(); i++) {
                ListRow listRow = (ListRow) getAdapter().get(i);
                getLoaderManager().destroyLoader((int) listRow.getId());
                if (getAdapter() instanceof CursorObjectAdapter) {
                    CursorObjectAdapter adapter = (CursorObjectAdapter) listRow.getAdapter();
                    adapter.changeCursor(null);
                }

            }
            if (getAdapter() instanceof CursorObjectAdapter) {
                getCursorListAdapter().changeCursor(null);
            }
            setAdapter(null);
            getLoaderManager().destroyLoader(COLLECTION_LOADER_ID);
        }
    }

    private void restartLoader() {
        // Settings wins over everything else. A root query with items gets a single row, and
        // FEATURE gets a single row. Anything else loads the child collections as rows.
        if (collectionType == CollectionType.SETTINGS) {
            loadSettingsItems();
        } else {
            if (rootQuery != null && rootQuery.isHasItem()) {
                loadRootItems();
            } else if (collectionType == CollectionType.FEATURE) {
                loadFeatureItems();
            } else {
                getLoaderManager().restartLoader(COLLECTION_LOADER_ID, null,
                        typeLoaderCallbacks);
            }
            // Stays hidden until a loader's onLoadFinished sets it visible. The settings path
            // never hides it.
            getVerticalGridView().setVisibility(View.INVISIBLE);
        }
    }

    private void loadFeatureItems() {
        // The presenter starts this row's loader on attach. With the FEATURE type,
        // CollectionLoaderCallbacks creates a FeatureCursorLoader for it.
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new CollectionListRowPresenter());
        HeaderItem header = new HeaderItem(FEATURE_LOADER_ID, "");
        // false marks a row of items, not of sub-collections, so no "collections" flag is sent to
        // the loader.
        CollectionRowAdapter itemsAdapter = new CollectionRowAdapter(cardPresenter, collectionType, false);
        ListRow row = new ListRow(header, itemsAdapter);
        rowsAdapter.add(row);
        setAdapter(rowsAdapter);
    }

    private void loadSettingsItems() {
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        ArrayObjectAdapter itemsAdapter = new ArrayObjectAdapter(cardPresenter);
        // Settings cards are built in memory and use no loader. That is why this path never calls
        // the loader callbacks.
        itemsAdapter.add(buildItemQuery(1, R.string.about_title, "4.4.4", ItemType.ABOUT));
        itemsAdapter.add(buildItemQuery(3, R.string.about_featured_apps, "", ItemType.OTHER_APPS));
        rowsAdapter.add(new ListRow(new HeaderItem(1, ""), itemsAdapter));
        setAdapter(rowsAdapter);

        // Restore the selection once the settings row has been laid out
        new Handler().post(new Runnable() {
            @Override public void run() {

                // The settings row's header id is 1, so a saved selectedRowId of 1 points at it.
                // The flag is cleared here because no loader callback will clear it for this row.
                if (restorePosition && selectedRowId == 1) {
                    if (currentSelectedGridView != null) {
                        currentSelectedGridView.setSelectedPosition(selectedItemIndex);
                    }
                    restorePosition = false;
                }
            }
        });
    }

    private ItemQuery buildItemQuery(long id, int title,
                                     String subtitle, ItemType itemType) {
        ItemQuery itemQuery = new ItemQuery();
        itemQuery.setType(itemType);
        itemQuery.setId(id);
        itemQuery.setTitle(getString(title));
        itemQuery.setImageRenditions(" ");
        itemQuery.setSubtitle(subtitle);

        return itemQuery;
    }

    private void loadRootItems() {
        ArrayObjectAdapter rowsAdapter = new ArrayObjectAdapter(new CollectionListRowPresenter());
        // With the root query's id as header id, this row's loader loads the items of that query.
        HeaderItem header = new HeaderItem(rootQuery.getId(), "");
        CollectionRowAdapter itemsAdapter = new CollectionRowAdapter(cardPresenter, collectionType, false);
        ListRow row = new ListRow(header, itemsAdapter);
        rowsAdapter.add(row);
        setAdapter(rowsAdapter);
    }

    /**
     * Returns the current adapter as a CursorObjectAdapter. If none is set, for example after
     * closeCursors, it creates one mapped through CollectionRowsCursorMapper.
     */
    public CursorObjectAdapter getCursorListAdapter() {
        CursorObjectAdapter adapter = (CursorObjectAdapter) getAdapter();
        if (adapter == null) {
            adapter = new CursorObjectAdapter(new CollectionListRowPresenter());
            adapter.setMapper(new CollectionRowsCursorMapper());
            setAdapter(adapter);
        }
        return adapter;
    }

    /**
     * Linear search by row id. Returns null when there is no adapter or no row has that id, for
     * example after closeCursors has cleared the adapter.
     */
    public CursorObjectAdapter getAdapterForCollection(long id) {
        if (getAdapter() != null) {
            for (int i = 0; i < getAdapter().size(); i++) {
                long rowId = ((ListRow) getAdapter().get(i)).getId();
                if (rowId == id) {
                    return (CursorObjectAdapter) ((ListRow) getAdapter().get(i)).getAdapter();
                }
            }
        }
        return null;
    }

    class CollectionTypeLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
            // The loader id is ignored here. This loader always lists the children of rootQuery
            // with the current sort.
            return new CollectionCursorLoader(getActivity(), rootQuery.getId(), sort);
        }

        @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // The mapper turns each cursor row into a ListRow. As those rows attach, their own
            // loaders start.
            getCursorListAdapter().changeCursor(cursor);
            getVerticalGridView().setVisibility(View.VISIBLE);
            // Only the vertical row position is restored here. The item position is restored when
            // that row's own load finishes.
            if (restorePosition) {
                getVerticalGridView().setSelectedPosition(selectedRowIndex);
            }
        }

        @Override public void onLoaderReset(Loader<Cursor> cursorLoader) {

        }
    }

    class CollectionLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

        @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            CursorLoader cursorLoader;
            // The presenter sets "collections" for rows that list sub-collections. Those rows load
            // collection children of the row id, and all other rows load by collectionType.
            if (args != null && args.getBoolean("collections", false)) {
                cursorLoader = new CollectionCursorLoader(getActivity(), id, sort);
            } else {
                switch (collectionType) {
                    case FEATURE:
                        cursorLoader = new FeatureCursorLoader(getActivity(), true);
                        break;
                    case EVENT:
                        cursorLoader = new EventCursorLoader(getActivity(), id);
                        break;
                    default:
                        cursorLoader = new MediaCursorLoader(getActivity(), id, sort);
                        break;
                }
            }
            return cursorLoader;
        }

        @Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // The loader id equals the row id. If that row no longer exists, nothing takes the
            // cursor, so it is closed here.
            CursorObjectAdapter collectionAdapter = getAdapterForCollection(loader.getId());
            if (collectionAdapter != null) {
                collectionAdapter.changeCursor(cursor);
            } else {
                cursor.close();
            }
            getVerticalGridView().setVisibility(View.VISIBLE);
            // Only the load for the previously selected row reapplies the item index. Clearing the
            // flag stops later row loads from moving the selection.
            if (restorePosition && selectedRowId == loader.getId()) {
                if (currentSelectedGridView != null) {
                    currentSelectedGridView.setSelectedPosition(selectedItemIndex);
                }
                restorePosition = false;
            }
        }

        @Override public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    private class CollectionRowsCursorMapper extends CursorMapper {

        @Override protected void bindColumns(Cursor cursor) {

        }

        @Override protected ListRow bind(Cursor cursor) {
            // Reads the collection at the cursor's current position.
            CollectionQuery collectionQuery = new CollectionQuery(cursor);
            HeaderItem header = new HeaderItem(collectionQuery.getId(), collectionQuery.getTitle());

            // A collection without items is flagged as a collection list, so its row loads child
            // collections instead of media.
            return new ListRow(header,
                    new CollectionRowAdapter(cardPresenter, collectionType, !collectionQuery.isHasItem()));
        }
    }

    class CollectionListRowPresenter extends ListRowPresenter {

        /**
         * restartLoader, rather than initLoader, reloads the row each time its view attaches. It
         * uses the row id truncated to int as the loader id, matching getAdapterForCollection's
         * lookup.
         */
        @Override protected void onRowViewAttachedToWindow(RowPresenter.ViewHolder vh) {
            super.onRowViewAttachedToWindow(vh);
            Bundle args = new Bundle();
            args.putBoolean("collections",
                    ((CollectionRowAdapter) ((ListRow) vh.getRow()).getAdapter()).isCollectionList());
            getLoaderManager().restartLoader((int) vh.getRow().getId(), args,
                    collectionLoaderCallbacks);
        }
    }
}
