package org.valnoria.media.ui.mobile.fragment;

import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.EventCursor;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.collection.Collection;
import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.loader.EventCursorLoader;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.adapter.EventCursorAdapter;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Shows the events of one collection in a sticky-header list. It first scrolls to today's entry,
 * then keeps the user's position.
 */
public class RootEventListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    //----------------------------
    // Factory utility methods
    //----------------------------

    public static Fragment newInstance (long collectionId, CollectionType collectionType) {
        // No ARG_ADD_TO_STACK is written here, so addToStack stays false and this path never
        // pushes onto the location stack.
        RootEventListFragment fragment = new RootEventListFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_COLLECTION_ID, collectionId);
        args.putSerializable(ARG_COLLECTION_TYPE, collectionType);
        fragment.setArguments(args);
        return fragment;
    }

    //----------------------------
    // Constants
    //----------------------------

    protected static final String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";
    protected static final String ARG_COLLECTION_TYPE = "ARG_COLLECTION_TYPE";
    protected static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";

    private static final int LOADER_ID = 0;

    private static final String SAVE_POSITION = "SAVE_POSITION";
    private static final String SAVE_TOP = "SAVE_TOP";

    //----------------------------
    // Dagger fields
    //----------------------------

    @Inject Prefs prefs;
    @Inject Bus bus;
    @Inject CollectionManager collectionManager;
    @Inject LocationStackManager stackManager;

    //----------------------------
    // Butterknife fields
    //----------------------------

    @BindView(R.id.loading_spinner) ProgressBar loadingSpinner;

    @BindView(R.id.item_list) StickyListHeadersListView listView;

    @BindView(R.id.empty_text) View emptyView;

    private Unbinder unbinder;

    //----------------------------
    // Bundle fields
    //----------------------------

    @BindArgument(ARG_COLLECTION_ID)
    long collectionId;

    @BindArgument(ARG_COLLECTION_TYPE)
    CollectionType collectionType;

    @NotRequired
    @BindArgument(ARG_ADD_TO_STACK)
    boolean addToStack;

    //----------------------------
    // State
    //----------------------------

    protected Collection collection;
    /**
     * -1 means no language has been read yet; onResume then shows the empty view and does not
     * load.
     */
    protected long languageId = -1;
    protected EventCursorAdapter adapter;

    private Sort sort = Sort.DEFAULT;

    /**
     * -1 means there is no saved position; the first load then uses today's position.
     */
    private int savedPosition = -1;
    private int savedTop = 0;

    //----------------------------
    // Constructor
    //----------------------------

    public RootEventListFragment() {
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
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_event_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PocketKnife.bindArguments(this);
        // The language is read once per activity creation; a change while paused is not picked up
        // until the fragment is recreated.
        languageId = prefs.getLanguageId();
        if (addToStack) {
            // A null collection type pushes a null item type.
            stackManager.pushCollection(collectionId, (collectionType != null ? collectionType.toItemType() : null));
        }

        // Set up list view

        // Set list view divider
        listView.setDivider(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.cement)));

        // Set item click listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> adapterView, View view, int position, long id) {
                // Post event
                postItemSelectedEvent((Cursor) adapter.getItem(position));
            }
        });

        // Restore savedInstanceState
        if (savedInstanceState != null) {
            // The default stays -1 so that a state with no saved value still jumps to today.
            savedPosition = savedInstanceState.getInt(SAVE_POSITION, -1);
            savedTop = savedInstanceState.getInt(SAVE_TOP, 0);
        }

    }

    @Override
    public void onResume () {
        super.onResume();

        // Handle the collection ID coming in as an argument

        if (collectionId != -1 && languageId != -1) {
            // Get collection row
            collection = collectionManager.findByCollectionId(languageId, collectionId);
            // Restart the loader
            restartLoader();
        } else {
            // Show not-found error
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause () {
        super.onPause();

        // Save the position of the first visible item
        savedPosition = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        // With no visible child, the offset falls back to 0.
        savedTop = (v != null ? v.getTop() : 0);

        // Close the cursor
        closeCursor();

    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        unbinder.unbind();
    }

    //-----------------------------
    // Save and restore instance state
    //-----------------------------

    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        // Once a pause has happened, the saved value is a real position rather than -1, so
        // recreation does not jump back to today.
        outState.putInt(SAVE_POSITION, savedPosition);
        outState.putInt(SAVE_TOP, savedTop);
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
        // Detach the cursor from the adapter, then drop the loader
        if (adapter != null) {
            adapter.changeCursor(null);
        }
        // Destroying the loader triggers onLoaderReset, which only detaches the cursor.
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    //----------------------------
    // Cursor loader callbacks
    //----------------------------

    @Override
    public Loader<Cursor> onCreateLoader (int id, Bundle args) {
        // Return a new event cursor loader using the collectionId
        return new EventCursorLoader(getActivity(), collectionId);
    }

    @Override
    public void onLoadFinished (Loader<Cursor> cursorLoader, Cursor cursor) {
        // If list adapter is null, it needs to be instantiated
        if (adapter == null) {
            adapter = new EventCursorAdapter(getActivity());
        }
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }

        // Determine the adapter position of the item for today

        long todayPosition = 0;
        if (cursor instanceof EventCursor) {
            // Only an EventCursor gives a today position; other cursors start at 0.
            todayPosition = ((EventCursor)cursor).getTodayPosition();
        }

        if (savedPosition == -1) {
            // Narrows from long to int; this applies only when there is no saved position.
            savedPosition = (int)todayPosition;
        }

        // Set the cursor into the adapter, which should cause it to show up on the list view
        adapter.changeCursor(cursor);

        // Hide the spinner
        loadingSpinner.setVisibility(View.GONE);

        // Show the list view
        listView.setVisibility(View.VISIBLE);

        // Show the list empty text view if there are no items
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

        // Set the selection on the list to the previously saved position and scroll offset
        int maxPosition = adapter.getCount();
        // Caps the position at the item count; an empty list gives 0.
        if (savedPosition > maxPosition) savedPosition = maxPosition;
        listView.setSelectionFromTop(savedPosition, savedTop);
    }

    @Override
    public void onLoaderReset (Loader<Cursor> cursorLoader) {
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    //----------------------------
    // Launch using bus
    //----------------------------

    private void postItemSelectedEvent (Cursor cursor) {
        ItemQuery item = new ItemQuery(cursor);
        // This list never changes sort, so the event always carries Sort.DEFAULT.
        bus.post(new ItemSelectedEvent(item, sort));
    }

}
