package org.valnoria.media.ui.mobile.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridCursor;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.CollectionSelectedEvent;
import org.valnoria.media.loader.CollectionCursorLoader;
import org.valnoria.media.ui.mobile.adapter.CollectionCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.MediaCursorListAdapter;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

/**
 * Shows one collection as a list, loading its rows through a cursor loader and posting a bus event
 * when an entry is tapped. Scroll position is kept across pause and recreation.
 */
public class RootCollectionFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    //----------------------------
    // Factory utility methods
    //----------------------------

    public static RootCollectionFragment newInstance (long collectionId, CollectionType collectionType) {
        // Defaults to pushing the collection onto the location stack when the fragment's activity
        // is created.
        return newInstance(collectionId, collectionType, true);
    }

    /**
     * Arguments are stored under the ARG_ keys that the bundle binding reads back, so the key
     * names here and there must stay in step.
     */
    public static RootCollectionFragment newInstance (long collectionId, CollectionType collectionType, boolean addToStack) {
        RootCollectionFragment fragment = new RootCollectionFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_COLLECTION_ID, collectionId);
        args.putSerializable(ARG_COLLECTION_TYPE, collectionType);
        args.putBoolean(ARG_ADD_TO_STACK, addToStack);
        fragment.setArguments(args);
        return fragment;
    }

    //----------------------------
    // Constants
    //----------------------------

    protected static final String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";
    protected static final String ARG_COLLECTION_TYPE = "ARG_COLLECTION_TYPE";
    protected static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";
    /**
     * Optional; when it is absent the field keeps Sort.DEFAULT.
     */
    protected static final String ARG_SORT = "ARG_SORT";

    /**
     * One loader per fragment; restartLoader and destroyLoader both use this id.
     */
    private static final int LOADER_ID = 0;

    private static final String SAVE_POSITION = "SAVE_POSITION";
    private static final String SAVE_TOP = "SAVE_TOP";

    //----------------------------
    // Dagger fields
    //----------------------------

    @Inject Bus bus;
    @Inject LocationStackManager stackManager;

    //----------------------------
    // Butterknife fields
    //----------------------------

    @BindView(R.id.loading_spinner) ProgressBar loadingSpinner;

    @BindView(R.id.collection_grid) ListView listView;

    @BindView(R.id.empty_text) View emptyView;

    private Unbinder unbinder;

    //----------------------------
    // Bundle fields
    //----------------------------

    @BindArgument(ARG_COLLECTION_ID)
    long collectionId;

    @BindArgument(ARG_COLLECTION_TYPE)
    CollectionType collectionType;

    @BindArgument(ARG_ADD_TO_STACK)
    boolean addToStack;

    /**
     * Not required, so a bundle without ARG_SORT leaves the default in place instead of failing
     * the binding.
     */
    @NotRequired
    @BindArgument(ARG_SORT)
    Sort sort = Sort.DEFAULT;

    //----------------------------
    // State
    //----------------------------

    private MediaCursorListAdapter adapter;

    /**
     * Starts at the top of the list until a pause or a saved state supplies a position.
     */
    private int savedPosition = 0;
    private int savedTop = 0;

    //----------------------------
    // Constructor
    //----------------------------

    public RootCollectionFragment() {
        // Required empty public constructor
    }

    //----------------------------
    // Lifecycle
    //----------------------------


    //----------------
    // Set up fragment
    //----------------

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any lifecycle step that uses bus or stackManager.
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are bound here, not in onCreate, so collectionId and collectionType are not
        // set until this point; setupListForType and the stack push depend on it.
        PocketKnife.bindArguments(this);
        if (addToStack) {
            // Every call with addToStack set pushes again, so a fragment recreated with the same
            // arguments pushes the same collection a second time.
            stackManager.pushCollection(collectionId, null);
        }

        setupListForType();

        // Restore savedInstanceState
        if (savedInstanceState != null) {
            // Restored values replace the defaults and are applied once the next load finishes.
            savedPosition = savedInstanceState.getInt(SAVE_POSITION, 0);
            savedTop = savedInstanceState.getInt(SAVE_TOP, 0);
        }

    }

    @Override
    public void onResume () {
        super.onResume();

        //
        // Handle the collection ID coming in as an argument
        //

        if (collectionId == -1) {
            // Show not-found error
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // A collection id of -1 skips loading and shows the empty view as a not-found message.
            restartLoader();
        }

    }

    @Override
    public void onPause () {
        super.onPause();

        // Save the position of the first visible item
        savedPosition = listView.getFirstVisiblePosition();
        if (adapter instanceof SectionGridCursorAdapter) {
            // With a section grid, the row index is turned into a grid item position, so the saved
            // value survives a change in column count. onLoadFinished turns it back into a row.
            savedPosition = ((SectionGridCursorAdapter) adapter).getFirstGridPositionForRowNum(savedPosition);
        }
        View v = listView.getChildAt(0);
        // With no visible child, the offset falls back to 0.
        savedTop = (v == null ? 0 : v.getTop());

        // Close the cursor
        closeCursor();

    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Views are unbound here while the fragment may live on; view fields must not be touched
        // after this.
        unbinder.unbind();
    }

    //-----------------------------
    // Save and restore instance state
    //-----------------------------

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the values captured in the last onPause, not the live list state.
        outState.putInt(SAVE_POSITION, savedPosition);
        outState.putInt(SAVE_TOP, savedTop);
    }

    //----------------------------
    // Set up UI
    //----------------------------

    private void setupListForType () {
        listView.setDividerHeight(0);

        // Every collection type currently falls through to the same setup.
        switch (collectionType) {
            default:
        }

        listView.setFastScrollEnabled(true);

    }

    //----------------------------
    // Load and manage data
    //----------------------------

    private void restartLoader () {
        // Set up the cursor loader callbacks
        getLoaderManager().restartLoader(LOADER_ID, null, this);

        // Show the spinner
        loadingSpinner.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);

    }

    //----------------------------
    // Close cursor
    //----------------------------

    public void closeCursor () {
        // Detach the cursor and sections from the adapter, then drop the loader
        if (adapter != null) {
            // changeCursor on a cursor adapter closes the old cursor, so the loader's cursor is
            // not used after this.
            adapter.changeCursor(null);
            if (adapter instanceof SectionGridCursorAdapter) {
                ((SectionGridCursorAdapter) adapter).setSections(null);
            }
        }
        // Destroying the loader triggers onLoaderReset; by then the adapter already holds no cursor.
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    //----------------------------
    // Cursor loader callbacks
    //----------------------------

    @Override
    public Loader<Cursor> onCreateLoader (int id, Bundle args) {
        // A new loader is built with the current collectionId and sort on each restart.
        return new CollectionCursorLoader(App.getApplication(this), collectionId, sort);
    }

    @Override
    public void onLoadFinished (Loader<Cursor> loader, Cursor cursor) {
        // If the list adapter is null, it needs to be instantiated
        if (adapter == null) {
            // The adapter is created once, on the first load, and reused for later cursors.
            switch (collectionType) {
                default:
                    adapter = getDefaultAdapter();
            }
        }
        // Attaches the adapter only when the list has none, so a reused list is not reset.
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }

        // Set the cursor into the adapter, which should cause it to show up on the list view
        adapter.changeCursor(cursor);

        // If section grid cursor and adapter, set the sections in and change the saved position from grid position to row number
        if (adapter instanceof SectionGridCursorAdapter && cursor instanceof SectionGridCursor) {
            SectionGridCursorAdapter sectionAdapter = (SectionGridCursorAdapter)adapter;
            sectionAdapter.setSections(((SectionGridCursor) cursor).getSections());
            // Turns the saved grid position back into a row number. This needs the sections set on
            // the line above.
            savedPosition = sectionAdapter.getRowNumForGridPosition(savedPosition);
        }

        // Hide the spinner
        loadingSpinner.setVisibility(View.GONE);

        // Show the list view
        listView.setVisibility(View.VISIBLE);

        // Show the list empty text view if there are no items
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

        // Set the selection on the list to the previously saved position and scroll offset
        int maxPosition = adapter.getCount();
        // Caps the position at the item count. For example, a saved 40 with 12 items becomes 12.
        if (savedPosition > maxPosition) savedPosition = maxPosition;
        if (adapter instanceof SectionGridCursorAdapter) {
            // The pixel offset is not applied for section grids, since rows are rebuilt from grid
            // positions.
            listView.setSelection(savedPosition);
        } else {
            listView.setSelectionFromTop(savedPosition, savedTop);
        }

    }

    /**
     * Also reached from destroyLoader in closeCursor, so it only detaches the cursor.
     */
    @Override
    public void onLoaderReset (Loader<Cursor> cursorLoader) {
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    //----------------------------
    // "Delegate" methods for cursor adapters
    //----------------------------

    private MediaCursorListAdapter getDefaultAdapter () {

        // Get column count from integer resource
        int columnCount = getResources().getInteger(R.integer.collection_column_count);

        // Create adapter with column count
        CollectionCursorAdapter adapter = new CollectionCursorAdapter(getActivity(), columnCount);
        // Grid spacing values come from integer resources, not dimensions.
        adapter.setVerticalSpacing(getResources().getInteger(R.integer.grid_vertical_spacing));
        adapter.setHorizontalSpacing(getResources().getInteger(R.integer.grid_horizontal_spacing));

        adapter.setOnItemClickListener(new SectionGridCursorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SectionGridCursorAdapter adapter, View view, int position) {
                // The position is a grid item position, and the cursor returned for it is read
                // into a CollectionQuery.
                postCollectionSelectedEvent(adapter.getGridItem(position));
            }
        });

        // Return the adapter
        return adapter;

    }

    //----------------------------
    // Launch using bus
    //----------------------------

    private void postCollectionSelectedEvent (Cursor cursor) {
        // Builds the query from the cursor's current row, so the cursor must still be placed on
        // the tapped item.
        CollectionQuery collection = new CollectionQuery(cursor);
        bus.post(new CollectionSelectedEvent(collection, collectionType));
    }

}
