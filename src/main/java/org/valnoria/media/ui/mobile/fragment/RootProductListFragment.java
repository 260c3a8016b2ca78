/*
 * Shows the products of one collection in a list backed by a cursor loader, and posts an
 * ItemSelectedEvent on the bus when an item is tapped. The lifecycle sets it up in order. onCreate
 * injects dependencies and onCreateView binds views. onActivityCreated binds arguments, reads the
 * language, optionally pushes the collection onto the location stack and reads saved scroll state.
 * onResume looks up the collection and restarts the loader, and onLoadFinished builds the adapter
 * once and restores the scroll position. onPause records the scroll position and then closes the
 * cursor and destroys the loader, so every resume loads afresh.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridCursor;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.collection.Collection;
import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.loader.MediaCursorLoader;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.adapter.MediaCursorListAdapter;
import org.valnoria.media.ui.mobile.adapter.ProductCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

public class RootProductListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * restartLoader and closeCursor use the same id, so destroying the loader removes the one that
     * was started.
     */
    private static final int LOADER_ID = 0;
    /**
     * These keys must match the ones the bundle adapter reads. newInstance never writes
     * ARG_ADD_TO_STACK, so fragments created there leave addToStack false.
     */
    protected static final String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";
    protected static final String ARG_COLLECTION_TYPE = "ARG_COLLECTION_TYPE";
    protected static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";
    /**
     * Keys under which the scroll state is read back from a saved instance bundle.
     */
    private static final String SAVE_POSITION = "SAVE_POSITION";
    private static final String SAVE_TOP = "SAVE_TOP";

    @BindView(R.id.media_list) ListView listView;
    @BindView(R.id.empty_text) View emptyView;
    @BindView(R.id.loading_spinner) ProgressBar loadingSpinner;
    @Inject Bus bus;
    @Inject Prefs prefs;
    @Inject CollectionManager collectionManager;
    @Inject LocationStackManager stackManager;

    /**
     * Created lazily on the first finished load and kept across reloads, which only swap cursors.
     */
    protected MediaCursorListAdapter adapter;
    protected Collection collection;

    /**
     * Filled by PocketKnife.bindArguments in onActivityCreated, so these fields are not valid
     * earlier.
     */
    @BindArgument(ARG_COLLECTION_ID) long collectionId;
    @BindArgument(ARG_COLLECTION_TYPE) CollectionType collectionType;
    @BindArgument(ARG_ADD_TO_STACK) @NotRequired boolean addToStack;

    /**
     * Minus one marks a missing language; onResume then shows the empty view instead of loading.
     */
    private long languageId = -1;
    /**
     * Private and never reassigned here, so the loader and selection events always use
     * Sort.DEFAULT.
     */
    private Sort sort = Sort.DEFAULT;

    /**
     * Between onPause and onLoadFinished this holds a grid item position for grid adapters, and it
     * is converted back to a list row once the new sections are set.
     */
    private int savedPosition = 0;
    /**
     * Pixel offset of the first visible row, which is reapplied only for non-grid adapters.
     */
    private int savedTop = 0;

    public static RootProductListFragment newInstance(long collectionId, CollectionType collectionType) {
        RootProductListFragment fragment = new RootProductListFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_COLLECTION_ID, collectionId);
        args.putSerializable(ARG_COLLECTION_TYPE, collectionType);
        fragment.setArguments(args);
        return fragment;
    }
  
    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting here ensures prefs, bus and the managers are set before onActivityCreated uses
        // them.
        Injector.get().inject(this);
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_media_list, container, false);
        
        // The list, empty view and spinner must be bound before onActivityCreated configures the
        // list.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override 
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments are bound only after injection, and before collectionId and addToStack are
        // read below.
        PocketKnife.bindArguments(this);

        // Get the preferences
        languageId = prefs.getLanguageId();

        // Add collection to stack
        if (addToStack) {
            // A null collection type is pushed as a null item type rather than raising an error.
            stackManager.pushCollection(collectionId, (collectionType != null ? collectionType.toItemType() : null));
        }

        // Setup the list
        listView.setDividerHeight(0);
        listView.setBackgroundResource(R.color.cement);
        // The cache color hint matches the background colour set on the line above.
        listView.setCacheColorHint(ContextCompat.getColor(getContext(), R.color.cement));

        // Restore saved scroll position
        if (savedInstanceState != null) {
            // Missing keys fall back to 0, which is the top of the list.
            savedPosition = savedInstanceState.getInt(SAVE_POSITION, 0);
            savedTop = savedInstanceState.getInt(SAVE_TOP, 0);
        }
    }

    @Override 
    public void onResume() {
        super.onResume();

        // Either id being -1, for example from newInstance(-1, type), shows the empty view and
        // starts no loader.
        if (collectionId == -1 || languageId == -1) {
            // Nothing to show
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Collection was selected, now load the products
            collection = collectionManager.findByCollectionId(languageId, collectionId);

            // Restart the loader
            restartLoader();
        }
    }

    @Override 
    public void onPause() {
        super.onPause();

        // Save scroll position
        savedPosition = listView.getFirstVisiblePosition();
        if (adapter instanceof SectionGridCursorAdapter) {
            // For grid adapters the list row is turned into the grid position of its item, because
            // the row mapping depends on the sections that closeCursor clears.
            savedPosition = ((SectionGridCursorAdapter)adapter).getFirstGridPositionForRowNum(savedPosition);
        }

        View v = listView.getChildAt(0);
        // With no visible child the offset falls back to 0.
        savedTop = (v == null) ? 0 : v.getTop();

        // Close cursor
        closeCursor();
    }

    private void restartLoader() {
        // Any earlier loader with this id is replaced. The bundle is null because onCreateLoader
        // takes the collection id and sort from fields.
        getLoaderManager().restartLoader(LOADER_ID, null, this);

        // Show progress
        loadingSpinner.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's layout space while the spinner shows, and onLoadFinished
        // reverses both.
        listView.setVisibility(View.INVISIBLE);
    }

    public void closeCursor() {
        if (adapter != null) {
            adapter.changeCursor(null);
            // Sections are cleared along with the cursor, so the grid mapping matches the now
            // empty data.
            if (adapter instanceof SectionGridCursorAdapter) {
                ((SectionGridCursorAdapter)adapter).setSections(null);
            }
        }
        // Runs even if no adapter exists yet, so a pending load is also dropped.
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    @Override 
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // The id and bundle are ignored because only one loader is used.
        return new MediaCursorLoader(getActivity(), collectionId, sort);
    }

    @Override 
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // The adapter is built only on the first load. Its column count and spacing come from
        // integer resources.
        if (adapter == null) {
            int numColumns = getResources().getInteger(R.integer.product_column_count);
            ProductCursorAdapter productCursorAdapter = new ProductCursorAdapter(getActivity(), numColumns);
            productCursorAdapter.setVerticalSpacing(getResources().getInteger(R.integer.grid_vertical_spacing));
            productCursorAdapter.setHorizontalSpacing(getResources().getInteger(R.integer.grid_horizontal_spacing));
            productCursorAdapter.setOnItemClickListener(new SectionGridCursorAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SectionGridCursorAdapter adapter, View view, int position) {
                    // The tapped grid position is resolved to its item's cursor before being
                    // wrapped in an event.
                    postItemSelectedEvent(adapter.getGridItem(position));
                }
            });
            adapter = productCursorAdapter;
        }
        // The adapter is attached only once, so reloads do not reset the list.
        if (listView.getAdapter() ==  null) {
            listView.setAdapter(adapter);
        }
        adapter.changeCursor(cursor);
        // Sections are set only when both the adapter and the cursor are of grid types. Only then
        // is savedPosition converted from a grid position back to a list row.
        if (this.adapter instanceof SectionGridCursorAdapter && cursor instanceof SectionGridCursor) {
            SectionGridCursorAdapter gridAdapter = (SectionGridCursorAdapter) this.adapter;
            gridAdapter.setSections(((SectionGridCursor) cursor).getSections());
            savedPosition = gridAdapter.getRowNumForGridPosition(savedPosition);
        }

        // Hide progress
        loadingSpinner.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

        // Toggle empty view
        emptyView.setVisibility((adapter.getCount() == 0) ? View.VISIBLE : View.GONE);
        
        // Restore position
        int count = adapter.getCount();
        // Clamped to the row count: for example, a saved 12 with 5 rows becomes 5.
        if (savedPosition > count) {
            savedPosition = count;
        }
        // Grid adapters restore only the row, so savedTop is used only by the other branch.
        if (this.adapter instanceof SectionGridCursorAdapter) {
            listView.setSelection(savedPosition);
        } else {
            listView.setSelectionFromTop(savedPosition, savedTop);
        }
    }

    @Override 
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        if (adapter != null) {
            // Detaches the loader's cursor so the adapter no longer reads it after reset.
            adapter.changeCursor(null);
        }
    }

    private void postItemSelectedEvent(Cursor cursor) {
        // The event carries the selected item and the sort that the list was loaded with.
        ItemQuery itemView = new ItemQuery(cursor);
        bus.post(new ItemSelectedEvent(itemView, sort));
    }
}
