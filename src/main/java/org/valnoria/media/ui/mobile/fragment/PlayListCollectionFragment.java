/*
 * Shows the user's play lists in a list view fed by a cursor loader, and turns a tap into a
 * PlayListSelectedEvent on the bus. The lifecycle sets the order. onCreate injects the managers,
 * onCreateView finds the views, onActivityCreated starts the loader, and onLoadFinished builds the
 * adapter once and then swaps in each new cursor. While the fragment is resumed it listens for
 * play list table changes. On each change it restarts the same loader on the UI thread, which runs
 * onCreateLoader and onLoadFinished again.
 */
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

import javax.inject.Inject;

import org.dalrevio.android.domain.DBToolsTableChangeListener;
import org.dalrevio.android.domain.DatabaseTableChange;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridCursor;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.domain.udata.playlist.PlayList;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.event.PlayListSelectedEvent;
import org.valnoria.media.loader.PlaylistCollectionCursorLoader;
import org.valnoria.media.ui.mobile.adapter.PlayListCollectionCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;
import org.valnoria.media.ui.mobile.dialog.PlayListPromptDialogFragment;

import pocketbus.Bus;

/**
 * The user's play lists as a grid, with a button for a new one; choosing a list posts its id.
 * The grid reloads when the play lists change.
 */
public class PlayListCollectionFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, DBToolsTableChangeListener {

    /**
     * initLoader and restartLoader both use this id, so a table change replaces the one loader
     * rather than starting a second.
     */
    private static final int LOADER_ID = 0;

    @Inject Bus bus;
    @Inject LocationStackManager stackManager;
    @Inject PlayListManager playListManager;

    private ListView listView;
    private View emptyView;
    private View loadingSpinner;
    /**
     * Built on the first finished load and kept for the life of the fragment; later loads only
     * change its cursor and sections.
     */
    private PlayListCollectionCursorAdapter adapter;

    public static PlayListCollectionFragment newInstance() {
        return new PlayListCollectionFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onResume and the click handler, which use the injected fields.
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist_collection, container, false);
        listView = view.findViewById(R.id.playlist_grid);
        emptyView = view.findViewById(R.id.empty_text);
        loadingSpinner = view.findViewById(R.id.loading_spinner);
        listView.setDividerHeight(0);
        view.findViewById(R.id.playlist_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the play list prompt dialog over this screen under its TAG.
                PlayListPromptDialogFragment.newInstance(false, -1).show(getFragmentManager(), PlayListPromptDialogFragment.TAG);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with this id, for example after a configuration
        // change, and delivers its last cursor without loading again.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the fragment is registered only while resumed.
        // Changes saved while it is paused do not trigger a reload here.
        playListManager.addTableChangeListener(this);
    }

    @Override
    public void onPause() {
        playListManager.removeTableChangeListener(this);
        super.onPause();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Runs for initLoader and for every restartLoader, so the spinner shows during each reload
        // until onLoadFinished hides it.
        loadingSpinner.setVisibility(View.VISIBLE);
        return new PlaylistCollectionCursorLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // adapter is null only on the first load. Column count and spacing are read from resources
        // once and not re-read on later loads.
        if (adapter == null) {
            adapter = new PlayListCollectionCursorAdapter(getActivity(), getResources().getInteger(R.integer.collection_column_count));
            adapter.setVerticalSpacing(getResources().getInteger(R.integer.grid_vertical_spacing));
            adapter.setHorizontalSpacing(getResources().getInteger(R.integer.grid_horizontal_spacing));
            adapter.setOnItemClickListener(new SectionGridCursorAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SectionGridCursorAdapter adapter, View view, int position) {
                    // A position with no grid item (getGridItem returns null) posts nothing.
                    // Otherwise the row's cursor is read as a PlayList to get its id.
                    Cursor item = adapter.getGridItem(position);
                    if (item != null) {
                        bus.post(new PlayListSelectedEvent(new PlayList(item).getId()));
                    }
                }
            });
        }
        // The adapter is attached to the list only once, although onLoadFinished runs again on
        // every reload.
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }
        adapter.changeCursor(cursor);
        // A cursor that is not a SectionGridCursor clears the sections by passing null.
        adapter.setSections(cursor instanceof SectionGridCursor ? ((SectionGridCursor) cursor).getSections() : null);

        loadingSpinner.setVisibility(View.GONE);
        // The empty text follows the adapter's count after the new cursor. A reload with zero play
        // lists shows it; a reload with one or more hides it.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Null when no load has finished yet, so there is no cursor to swap out.
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    @Override
    public void onTableChange(DatabaseTableChange tableChange) {
        // Changes may be reported from the thread that saved them.
        if (isAdded()) {
            // isAdded guards getActivity, which returns null once the fragment is detached.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the Runnable, because the fragment can be removed
                    // between posting the Runnable and running it.
                    if (isAdded()) {
                        getLoaderManager().restartLoader(LOADER_ID, null, PlayListCollectionFragment.this);
                    }
                }
            });
        }
    }
}
