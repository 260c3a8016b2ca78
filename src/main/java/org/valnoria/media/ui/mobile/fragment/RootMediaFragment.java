/*
 * Shows one collection's items in a list. The argument bundle supplies the collection id and type,
 * the collection is looked up for the current language, and a MediaCursorLoader fills either a
 * grid-style live adapter or a plain list adapter, chosen from the type of the first row. Each
 * resume registers on the bus and reloads. Each pause unregisters, records the scroll position and
 * closes the cursor and loader, so the loaded data exists only while the fragment is resumed. Item
 * taps and the header play event become ItemSelectedEvent posts, and bus results and button taps
 * set whether the newsletter prompt is visible.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import javax.annotation.Nullable;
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
import org.valnoria.media.event.MediaListHeaderPlayClickedEvent;
import org.valnoria.media.event.SubscribeResultEvent;
import org.valnoria.media.loader.MediaCursorLoader;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.adapter.LiveMediaCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.MediaCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.MediaCursorListAdapter;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;
import org.valnoria.media.ui.mobile.dialog.NetworkUnavailableDialogFragment;
import org.valnoria.media.ui.mobile.dialog.NewsletterSubscribeDialogFragment;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;
import pocketbus.Subscribe;

import pocketknife.BindArgument;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

public class RootMediaFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 0;

    protected static final String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";
    protected static final String ARG_COLLECTION_TYPE = "ARG_COLLECTION_TYPE";
    protected static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";

    private static final String SAVE_TOP = "SAVE_TOP";
    private static final String SAVE_POSITION = "SAVE_POSITION";

    /**
     * Only the id and type are set; ARG_ADD_TO_STACK is left out, so addToStack stays false unless
     * a caller adds that key itself.
     */
    public static RootMediaFragment newInstance(long collectionId, CollectionType collectionType) {
        RootMediaFragment fragment = new RootMediaFragment();

        Bundle args = new Bundle();
        args.putLong(ARG_COLLECTION_ID, collectionId);
        args.putSerializable(ARG_COLLECTION_TYPE, collectionType);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.media_list) ListView listView;
    @BindView(R.id.empty_text) View emptyView;
    @BindView(R.id.loading_spinner) ProgressBar loadingSpinner;
    @BindView(R.id.newsletter_subscribe_container) RelativeLayout newsletterSubscribeContainer;

    @BindArgument(ARG_COLLECTION_ID) long collectionId;
    @BindArgument(ARG_COLLECTION_TYPE) CollectionType collectionType;
    @BindArgument(ARG_ADD_TO_STACK) @NotRequired boolean addToStack;

    @Inject Bus bus;
    @Inject Prefs prefs;
    @Inject LocationStackManager stackManager;
    @Inject CollectionManager collectionManager;
    @Inject LdsNetworkUtil networkUtil;

    protected MediaCursorListAdapter adapter;
    protected Collection collection;
    /**
     * -1 means no language has been read; onResume shows the empty view instead of loading while
     * it is -1.
     */
    private long languageId = -1;
    private Sort sort = Sort.DEFAULT;
    /**
     * savedPosition holds an item position while paused, and onLoadFinished turns it into a row
     * number for section-grid adapters. savedTop is the pixel offset of the first visible child.
     */
    protected int savedPosition = 0;
    protected int savedTop = 0;

    private Unbinder unbinder;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_media_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are bound here, after injection in onCreate and before the lines below read
        // them; until this call, the argument fields hold their defaults.
        PocketKnife.bindArguments(this);

        languageId = prefs.getLanguageId();

        //Add this collection to the location stack
        if (addToStack) {
            // A null collectionType pushes a null item type onto the stack.
            stackManager.pushCollection(collectionId, collectionType != null ? collectionType.toItemType() : null);
        }

        //Setup the list based on the type of media to be displayed
        setupListForType();

        //Restore state
        if (savedInstanceState != null) {
            // Restored values only matter for the first load; onPause overwrites them with the
            // live position.
            savedPosition = savedInstanceState.getInt(SAVE_POSITION, 0);
            savedTop = savedInstanceState.getInt(SAVE_TOP, 0);
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so bus events are not delivered while
        // paused.
        bus.register(this);

        //If we can load the list, then restart the loader; else, display an empty message
        if (collectionId == -1 || languageId == -1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            collection = collectionManager.findByCollectionId(languageId, collectionId);
            if (collection == null) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                restartLoader();
            }
        }

        setupSubscribe();
    }

    @Override public void onPause() {
        super.onPause();
        bus.unregister(this);
        //Save position
        savedPosition = listView.getFirstVisiblePosition();
        if (adapter instanceof SectionGridCursorAdapter) {
            savedPosition = ((SectionGridCursorAdapter) adapter).getFirstGridPositionForRowNum(savedPosition);
        }
        View v = listView.getChildAt(0);
        // With no child views, the top offset falls back to 0.
        savedTop = v == null ? 0 : v.getTop();
        // The cursor and loader are released while paused, and onResume starts a new load.
        closeCursor();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_POSITION, savedPosition);
        outState.putInt(SAVE_TOP, savedTop);
    }

    @Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only collectionId and sort go to the loader; languageId is used for the collection
        // lookup in onResume.
        return new MediaCursorLoader(getActivity(), collectionId, sort);
    }

    @Override public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        //Determine the collection type
        CollectionType updatedType = collectionType;
        // An empty cursor keeps the type from the arguments; otherwise the first row's type
        // decides whether the LIVE grid adapter is used.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            ItemQuery query = new ItemQuery(cursor);
            updatedType = CollectionType.getType(query.getType());
        }

        //Set the adapter if needed
        if (adapter == null) {
            switch (updatedType) {
                case LIVE:
                    adapter = getLiveMediaAdapter();
                    break;
                default:
                    adapter = getDefaultAdapter();
                    break;
            }
        }

        //Set the list view's adapter if needed
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }

        adapter.changeCursor(cursor);

        if (adapter instanceof SectionGridCursorAdapter && cursor instanceof SectionGridCursor) {
            SectionGridCursorAdapter sectionAdapter = (SectionGridCursorAdapter) adapter;
            sectionAdapter.setSections(((SectionGridCursor) cursor).getSections());

            // Converts the item position saved in onPause into a row number before it is clamped
            // and used.
            savedPosition = sectionAdapter.getRowNumForGridPosition(savedPosition);
        }

        //Hide loading and show the list
        loadingSpinner.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

        //Clamp and restore the list position
        int count = adapter.getCount();
        // The position is clamped to the adapter count; for example, a saved 40 with 25 entries
        // becomes 25.
        if (savedPosition > count) {
            savedPosition = count;
        }

        // Grid lists restore only the row, while plain lists also restore the first child's pixel
        // offset.
        if (adapter instanceof SectionGridCursorAdapter) {
            listView.setSelection(savedPosition);
        } else {
            listView.setSelectionFromTop(savedPosition, savedTop);
        }
    }

    @Override public void onLoaderReset(Loader<Cursor> cursorLoader) {
        // The adapter drops its cursor because the loader's data is about to become unavailable.
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    @Subscribe
    public void onMediaListHeaderPlayClickedEvent(MediaListHeaderPlayClickedEvent event) {
        // Plays the first item; the event is ignored until data has loaded.
        if (adapter != null && adapter.getCount() > 0) {
            postItemSelectedEvent((Cursor) adapter.getItem(0));
        }
    }

    @Subscribe
    public void onSubscribeResultEvent(SubscribeResultEvent event) {
        // A failed subscription shows the prompt again, and a successful one hides it.
        newsletterSubscribeContainer.setVisibility(event.successful ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.newsletter_subscribe)
    public void onNewsletterSubscribeClick(View view) {
        // When there is no connection, a network dialog is shown instead of the subscribe dialog.
        if (!networkUtil.isConnected(true)) {
            NetworkUnavailableDialogFragment dialog = NetworkUnavailableDialogFragment.newInstance();
            dialog.show(getFragmentManager(), "NetworkUnavailableDialog");
            return;
        }

        NewsletterSubscribeDialogFragment dialog = NewsletterSubscribeDialogFragment.newInstance();
        dialog.show(getFragmentManager(), NewsletterSubscribeDialogFragment.TAG);
    }

    @OnClick(R.id.newsletter_subscribe_hide)
    public void onNewsletterSubscribeHideClick(View view) {
        // The choice is stored so that setupSubscribe keeps the prompt hidden on later resumes.
        prefs.setHideNewsletterSubscribe(true);
        newsletterSubscribeContainer.setVisibility(View.GONE);
    }

    /**
     * Cleans up resources
     */
    public void closeCursor() {
        // Before the first load there is no adapter, so only the loader is destroyed.
        if (adapter != null) {
            adapter.changeCursor(null);

            if (adapter instanceof SectionGridCursorAdapter) {
                ((SectionGridCursorAdapter) adapter).setSections(null);
            }
        }
        // Because the loader is destroyed, not just emptied, the next restartLoader creates a new
        // MediaCursorLoader.
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    protected void restartLoader() {
        getLoaderManager().restartLoader(LOADER_ID, null, RootMediaFragment.this);
        //Show the progress spinner and hide the list view until the loader finishes loading.
        loadingSpinner.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's layout space while the spinner shows.
        listView.setVisibility(View.INVISIBLE);
    }

    private void setupListForType() {
        // Dividers are removed for every collection type.
        listView.setDividerHeight(0);

        // LIVE lists get clicks from the grid adapter's own listener, so only other types get a
        // list-level click listener.
        switch (collectionType) {
            case LIVE:
                //Do nothing. Setup done in adapter
                break;
            default:
                setupDefaultList();
                break;
        }
    }

    private void setupSubscribe() {
        //Only for text types in the "mochan" flavor
        if ("motab".equals("mochan") && collectionType == CollectionType.TEXT) {
            newsletterSubscribeContainer.setVisibility(prefs.hideNewsletterSubscribe() ? View.GONE : View.VISIBLE);
        }
    }

    private void setupDefaultList() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The list position is passed straight to adapter.getItem and cast to Cursor; a
                // null item posts nothing.
                postItemSelectedEvent((Cursor) adapter.getItem(position));
            }
        });
    }

    private MediaCursorListAdapter getDefaultAdapter() {
        return new MediaCursorAdapter(getActivity());
    }

    private MediaCursorListAdapter getLiveMediaAdapter() {
        // Column count and spacings come from integer resources, so they can vary with device
        // configuration.
        int columnCount = getResources().getInteger(R.integer.collection_column_count);
        LiveMediaCursorAdapter adapter = new LiveMediaCursorAdapter(getActivity(), columnCount);

        adapter.setVerticalSpacing(getResources().getInteger(R.integer.grid_vertical_spacing));
        adapter.setHorizontalSpacing(getResources().getInteger(R.integer.grid_horizontal_spacing));

        adapter.setOnItemClickListener(new SectionGridCursorAdapter.OnItemClickListener() {
            @Override public void onItemClick(SectionGridCursorAdapter adapter, View view, int position) {
                postItemSelectedEvent(adapter.getGridItem(position));
            }
        });

        return adapter;
    }

    /**
     * The event carries this fragment's sort, which stays Sort.DEFAULT because nothing here
     * assigns it again.
     */
    private void postItemSelectedEvent(@Nullable Cursor cursor) {
        if (cursor != null) {
            ItemQuery itemQuery = new ItemQuery(cursor);
            bus.post(new ItemSelectedEvent(itemQuery, sort));
        }
    }

}
