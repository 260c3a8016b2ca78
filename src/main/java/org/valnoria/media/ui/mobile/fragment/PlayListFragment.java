/*
 * Shows the items of one play list in a vertical RecyclerView and acts on popup menu picks for the
 * list or its items. newInstance stores the play list id and stack flag as arguments. onCreate
 * injects dependencies, onCreateView binds views, and onActivityCreated binds the arguments and
 * looks up the play list. Each onResume restarts the item loader and registers for bus events and
 * play list table changes, and onPause undoes both. Loaded items fill a lazily created adapter. A
 * table change refreshes the header, or backs out of the screen when the play list row is gone.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.dalrevio.android.domain.DBToolsTableChangeListener;
import org.dalrevio.android.domain.DatabaseTableChange;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.domain.udata.playlist.PlayList;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMap;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.event.PlayListPopupItemSelectedEvent;
import org.valnoria.media.loader.PlayListLoader;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.PlayMediaTask;
import org.valnoria.media.ui.mobile.adapter.PlayListAdapter;
import org.valnoria.media.ui.mobile.dialog.DeletePlayListDialogFragment;
import org.valnoria.media.ui.mobile.dialog.PlayListPromptDialogFragment;
import org.valnoria.media.util.ItemTypeUtil;
import org.valnoria.media.util.StringUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;
import pocketbus.Subscribe;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

/**
 * Serves as the loader callback for the item list and as the listener for play list table changes.
 */
public class PlayListFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<ItemQuery>>, DBToolsTableChangeListener {

    /**
     * These keys must match the ones PlayListFragment$$BundleAdapter checks, or bindArguments
     * throws.
     */
    private static final String ARG_PLAY_LIST_ID = "ARG_PLAY_LIST_ID";
    private static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";
    /**
     * Only one loader is used, and restartLoader replaces whatever it was loading before.
     */
    private static final int LOADER_ID = 0;
    private static final int VIDEO_REQUEST_CODE = 101;
    private static final String SAVE_POSITION = "SAVE_POSITION";
    private static final String SAVE_TOP = "SAVE_TOP";

    @Inject
    Bus bus;
    @Inject
    Prefs prefs;
    @Inject
    AsyncUtil<Void> voidAsyncUtil;
    @Inject
    PlayListManager playListManager;
    @Inject
    InternalIntents internalIntents;
    @Inject
    LocationStackManager stackManager;
    @Inject
    PlayListItemMapManager playListItemMapManager;

    /**
     * Set by PocketKnife.bindArguments in onActivityCreated, so these hold 0 and false before
     * then.
     */
    @BindArgument(ARG_PLAY_LIST_ID)
    long playlistId;
    @BindArgument(ARG_ADD_TO_STACK)
    boolean addToStack;

    @BindView(R.id.loading_spinner)
    ProgressBar loadingSpinner;
    @BindView(R.id.play_list_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_text)
    View emptyView;

    /**
     * Created on the first load finish and kept across view recreation, so the same instance is
     * reattached to each new RecyclerView.
     */
    private PlayListAdapter adapter;
    /**
     * Null when no row matches playlistId. It is re-read on every table change.
     */
    private PlayList playList;
    private Unbinder unbinder;

    /**
     * Both start at 0 and are written to and read from instance state under SAVE_POSITION and
     * SAVE_TOP.
     */
    private int savedPosition = 0;
    private int savedTop = 0;

    /**
     * Both arguments are always put, which satisfies the required-key checks in the bundle
     * adapter.
     */
    public static PlayListFragment newInstance(long playListId, boolean addToStack) {
        PlayListFragment fragment = new PlayListFragment();

        Bundle arguments = new Bundle();
        arguments.putLong(ARG_PLAY_LIST_ID, playListId);
        arguments.putBoolean(ARG_ADD_TO_STACK, addToStack);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here, before onActivityCreated and onResume use the managers and bus.
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_play_list, container, false);
        // The unbinder is kept so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Declares that the RecyclerView's own size does not depend on adapter content, which lets
        // it skip some layout passes when items change.
        recyclerView.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments must be bound before addToStack and playlistId are read just below.
        PocketKnife.bindArguments(this);

        if (addToStack) {
            stackManager.pushPlayList(playlistId);
        }

        // Null on first creation, so the 0 defaults stay.
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt(SAVE_POSITION, 0);
            savedTop = savedInstanceState.getInt(SAVE_TOP, 0);
        }

        playList = playListManager.findByRowId(playlistId);
        // Falls back to the app name when no play list row has this id.
        getActivity().setTitle(playList != null ? playList.getTitle() : getString(R.string.app_name));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Uses restart rather than init so every resume reloads the items. The spinner stays up
        // until onLoadFinished.
        restartLoader();

        // The bus and table listener stay registered only between onResume and onPause.
        bus.register(this);
        playListManager.addTableChangeListener(this);
    }

    @Override
    public void onPause() {
        playListManager.removeTableChangeListener(this);
        bus.unregister(this);

        // Child 0 is the first laid-out row. Its top can be negative when it is partly scrolled
        // off. An empty list gives 0.
        View v = recyclerView.getChildAt(0);
        savedTop = (v != null) ? v.getTop() : 0;

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // After this the bound view fields are null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(SAVE_POSITION, savedPosition);
        outState.putInt(SAVE_TOP, savedTop);
    }

    @Override
    public Loader<List<ItemQuery>> onCreateLoader(int id, Bundle args) {
        // The id and args are ignored. The loader is always built for this fragment's playlistId.
        return new PlayListLoader(getActivity(), playlistId);
    }

    @Override
    public void onLoadFinished(Loader<List<ItemQuery>> loader, List<ItemQuery> data) {
        // Built from the current playList field, which may be null.
        if (adapter == null) {
            adapter = getDefaultAdapter();
        }
        // After the view is recreated, the new RecyclerView has no adapter, so the kept one is
        // attached again.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(data);

        loadingSpinner.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // The empty view is shown alongside the list, which is now visible but has no rows.
        emptyView.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);

        int count = adapter.getItemCount();

        // Clamps the position to the item count. For example, a saved 12 with 5 loaded items
        // becomes 5.
        if (savedPosition > count) {
            savedPosition = count;
        }
    }

    @Override
    public void onLoaderReset(Loader<List<ItemQuery>> loader) {
    }

    /**
     * A null lookup means the play list row no longer exists, so the fragment leaves through a
     * back press.
     */
    @Override
    public void onTableChange(DatabaseTableChange tableChange) {
        playList = playListManager.findByRowId(playlistId);
        if (playList == null) {
            getActivity().onBackPressed();
        } else if (adapter != null) {
            // Before the first load there is no adapter yet; it reads playList when it is created.
            adapter.updateHeader(playList);
        }
    }

    @Subscribe
    public void onPlayListPopupItemSelectedEvent(PlayListPopupItemSelectedEvent event) {
        // A null item id means the menu belongs to the play list itself rather than to one of its
        // items.
        if (event.getItemId() == null) {
            handlePlayListMenuClick(event.getMenuItemId());
        } else {
            handleItemMenuClick(event.getItemId(), event.getMenuItemId());
        }
    }

    private void restartLoader() {
        // Passes null args, which onCreateLoader ignores anyway.
        getLoaderManager().restartLoader(LOADER_ID, null, this);
        loadingSpinner.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the list's layout space while the spinner shows.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    private PlayListAdapter getDefaultAdapter() {
        PlayListAdapter playListAdapter = new PlayListAdapter(getActivity(), playList, null);
        playListAdapter.setOnItemClickListener(new PlayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                handleItemClicked(position);
            }
        });
        return playListAdapter;
    }

    private void handleItemClicked(int position) {
        // Maps -1 to the first row. For example, position -1 reads item 0.
        position = position == -1 ? 0 : position;
        ItemQuery currentItem = adapter.getItem(position);

        // Only audio items are played. Null or non-audio items just show the not-available toast.
        if (currentItem != null && currentItem.isAudio()) {
            play(currentItem);
            // Playback runs asynchronously, so the player activity opens without waiting for it.
            startMediaActivity(currentItem);
        } else {
            Toast.makeText(getActivity(), getString(R.string.not_available), Toast.LENGTH_LONG).show();
        }
    }

    private void startMediaActivity(ItemQuery currentItem) {
        if (currentItem != null) {
            if (ItemTypeUtil.isAudio(currentItem.getType())) {
                internalIntents.startAudioPlayerActivity(getActivity(), true);
            } else if (ItemTypeUtil.isVideo(currentItem.getType())) {
                internalIntents.startVideoPlayerActivity(getActivity(), VIDEO_REQUEST_CODE);
            }
        }
    }

    private void play(ItemQuery item) {
        if (item != null) {
            // Passes the item id, this play list id and the item's language. Both callbacks are
            // null, so no result is handled here.
            voidAsyncUtil.executeAsync(new PlayMediaTask(
                    getActivity(),
                    item.getId(),
                    playlistId,
                    item.getLanguageId(),
                    true,
                    false
            ), null, null);
        }
    }

    private void removeItem(long itemId) {
        // Query args are built from the item id and the play list id, in that order. The row is
        // then removed from the adapter directly, so the list updates without a reload.
        playListItemMapManager.delete(PlayListItemMap.DELETE_WHERE_CLAUSE, StringUtil.getQueryArgs(itemId, playlistId));
        int index = adapter.getIndexById(itemId);
        adapter.removeAt(index);
    }


    /*
            Local Events
     */

    private void handleItemMenuClick(long itemId, int menuItemId) {
        switch (menuItemId) {
            case R.id.menu_item_add_to_playlist:
                // Passes this item id and the preferred language, with -1 and false for the last
                // two arguments.
                internalIntents.startPlayListSelectionActivity(getActivity(), itemId, prefs.getLanguageId(), -1, false);
                break;
            case R.id.menu_item_play_next:
                play(adapter.getItem(adapter.getIndexById(itemId)));
                break;
            case R.id.menu_item_remove_from_playlist:
                removeItem(itemId);
                break;
        }
    }

    private void handlePlayListMenuClick(int menuItemId) {
        switch (menuItemId) {
            case R.id.menu_item_add_to_playlist:
                // Passes -1 for item and language, and this play list id with true.
                internalIntents.startPlayListSelectionActivity(getActivity(), -1, -1, playlistId, true);
                break;
            case R.id.menu_item_edit_playlist: {
                PlayListPromptDialogFragment playListPromptDialog = PlayListPromptDialogFragment.newInstance(true, playlistId);
                playListPromptDialog.show(getFragmentManager(), PlayListPromptDialogFragment.TAG);
                break;
            }
            case R.id.menu_item_delete_playlist: {
                DeletePlayListDialogFragment deletePlayListDialog = DeletePlayListDialogFragment.newInstance(playlistId);
                deletePlayListDialog.show(getFragmentManager(), DeletePlayListDialogFragment.TAG);
                break;
            }
        }
    }

}
