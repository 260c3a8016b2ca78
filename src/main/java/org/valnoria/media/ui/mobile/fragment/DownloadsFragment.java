/*
 * Shows downloaded media as a sectioned grid inside a sticky-header list and lets the user open
 * one item or select several to delete. Each time the activity is created, the loader is restarted
 * and a spinner shows until onLoadFinished arrives; that callback builds the adapter once, gives
 * it the items and sections, and restores the scroll position. A long click starts an action mode.
 * Its delete item removes the checked rows from the database and their files in a background task,
 * then restarts the loader so the grid reloads. The scroll position is saved as a grid position
 * and turned back into a list row once data is present.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridList;
import org.valnoria.media.domain.map.DownloadMap;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMedia;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.event.DownloadedSelectedEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.loader.DownloadsLoader;
import org.valnoria.media.ui.mobile.adapter.DownloadsGridListAdapter;
import org.valnoria.media.ui.mobile.adapter.SectionGridListAdapter;
import org.valnoria.media.util.FileUtil;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DownloadsFragment extends Fragment implements LoaderManager.LoaderCallbacks<SectionGridList<DownloadMap>>, SectionGridListAdapter.OnItemClickListener, SectionGridListAdapter.OnItemLongClickListener {
    private static final String TAG = App.createTag(DownloadsFragment.class);
    /**
     * Bundle key for the saved scroll position, stored as a grid position rather than a list row.
     */
    private static final String SAVE_POSITION = "SAVE_POSITION";

    @Inject Bus bus;
    @Inject DownloadedMediaManager downloadedMediaManager;
    @Inject FileUtil fileUtil;
    @Inject LdsLogger log;
    @Inject AsyncUtil<Void> voidAsyncUtil;
    @Inject TypeUtil typeUtil;

    @BindView(R.id.downloads_grid) StickyListHeadersListView listView;
    @BindView(R.id.loading_spinner) ProgressBar loadingSpinner;
    @BindView(R.id.empty_text) View emptyView;

    private Unbinder unbinder;

    public static DownloadsFragment newInstance() {
        return new DownloadsFragment();
    }
    private static final int LOADER_ID = 0;
    private DownloadsGridListAdapter adapter;
    private ActionMode actionMode;
    /**
     * Read back as a grid position in onActivityCreated, then replaced by the matching list row in
     * onLoadFinished; defaults to 0, the top of the list.
     */
    private int savedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so bus, typeUtil and the other injected fields are set before
        // onActivityCreated uses them.
        Injector.get().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_downloads, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView.setDividerHeight(0);
        listView.setFastScrollEnabled(true);
        // The adapter is a fragment field and outlives the view, so a recreated view can show the
        // old data at once instead of staying empty until the loader delivers.
        if (adapter != null) {
            listView.setAdapter(adapter);
        }

        // restartLoader, rather than initLoader, reloads the downloads every time the view is
        // created; the spinner shows and the list is hidden until onLoadFinished swaps them back.
        getLoaderManager().restartLoader(LOADER_ID, null, this);
        loadingSpinner.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);

        // Posted sticky so subscribers that register later still receive the toolbar color.
        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(CollectionType.UNKNOWN)));
        getActivity().setTitle(getString(R.string.downloads_title));

        // A missing key falls back to 0; this grid position is converted to a row when the data
        // loads.
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt(SAVE_POSITION, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why onSaveInstanceState checks listView
        // for null.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no view, the list row last stored in savedPosition is used instead of the live
        // first visible row.
        int position = listView != null ? listView.getFirstVisiblePosition() : savedPosition;

        if (adapter != null) {
            // Converts the list row into the first grid position on that row, so the position
            // stays valid if the column count differs after recreation.
            position = adapter.getFirstGridPositionForRowNum(position);
        }

        outState.putInt(SAVE_POSITION, position);
    }

    @Override
    public void onItemClick(SectionGridListAdapter adapter, View view, int position) {
        // While multi-select is active, a click toggles the item's check state instead of opening
        // the download.
        if (actionMode != null) {
            adapter.setItemChecked(position, !adapter.isItemChecked(position));
        } else {
            // The adapter holds DownloadMap entries, so the grid item is cast to build the
            // selection event.
            bus.post(new DownloadedSelectedEvent(((DownloadMap) adapter.getGridItem(position))));
        }
    }

    @Override
    public boolean onItemLongClick(SectionGridListAdapter adapter, View view, int position) {
        // Returning false leaves the long click unconsumed, so the current selection mode is not
        // restarted.
        if (actionMode != null) {
            // already in action mode
            return false;
        }

        // The returned mode is kept so onItemClick can tell selection mode is on;
        // onDestroyActionMode sets it back to null.
        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
        adapter.setItemChecked(position, true);
        return true;
    }

    @Override
    public Loader<SectionGridList<DownloadMap>> onCreateLoader(int loaderId, Bundle bundle) {
        // A new loader is built on each restart, using the application object rather than the
        // activity.
        return new DownloadsLoader(App.getApplication(this));
    }

    @Override
    public void onLoadFinished(Loader<SectionGridList<DownloadMap>> sectionDataLoader, SectionGridList<DownloadMap> sectionGridList) {
        // The adapter is created only on the first result, using column count and spacing from
        // integer resources; later loads just replace its data.
        if (adapter == null) {
            int columnCount = getResources().getInteger(R.integer.downloads_history_column_count);
            adapter = new DownloadsGridListAdapter(getActivity(), columnCount);
            adapter.setVerticalSpacing(getResources().getInteger(R.integer.grid_vertical_spacing));
            adapter.setHorizontalSpacing(getResources().getInteger(R.integer.grid_horizontal_spacing));
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
            listView.setAdapter(adapter);
        }
        adapter.setData(sectionGridList.getItems(), sectionGridList.getSections());

        // Turns the restored grid position into the list row that contains it, now that the
        // adapter knows the sections.
        savedPosition = adapter.getRowNumForGridPosition(savedPosition);

        loadingSpinner.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // The list stays visible even when empty; the empty view is shown whenever the adapter has
        // zero rows.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

        // check for position out of range
        int totalItems = adapter.getCount();
        // Clamps to the row count so a position saved before items were deleted cannot point past
        // the end; a value equal to the count is allowed through.
        if (savedPosition > totalItems) {
            savedPosition = totalItems;
        }

        listView.setSelection(savedPosition);
    }

    @Override
    public void onLoaderReset(Loader<SectionGridList<DownloadMap>> sectionDataLoader) {
        if (adapter != null) {
            // Clears the adapter so it holds no data from a loader that has been reset.
            adapter.setData(null, null);
        }
    }

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.download_context_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed after
            // onCreateActionMode.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean result = true;
            switch (item.getItemId()) {
                case R.id.menu_item_delete_download:
                    if (adapter != null) {
                        // The checked ids are copied into an array here, before mode.finish
                        // triggers onDestroyActionMode and clears the checks.
                        deleteItems(adapter.getCheckedItemIds());
                    }
                    mode.finish();
                    break;

                default:
                    // Returning false for unknown items lets other handlers process them.
                    result = false;
                    break;
            }
            return result;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing actionMode lets the next long click start a new selection.
            actionMode = null;
            if (adapter != null) {
                adapter.clearChecked();
            }
        }
    };

    private void deleteItems(final Long[] checkedItemIds) {
        // run this on a background thread because deleting the files requires IO
        voidAsyncUtil.executeAsync(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void[] objects) {
                deleteDownloads(checkedItemIds);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread after the deletes finish and reloads the grid so removed
                // items disappear.
                getLoaderManager().restartLoader(LOADER_ID, null, DownloadsFragment.this);
            }
        }, null, null);
    }

    /**
     * Runs on the background thread. Each database row is deleted before its file, and a file that
     * fails to delete is only logged, so its row stays removed. An id that no longer matches a row
     * is skipped.
     */
    private void deleteDownloads(Long[] checkedItemIds) {
        downloadedMediaManager.beginTransaction();

        for (Long id : checkedItemIds) {
            DownloadedMedia download = downloadedMediaManager.findByRowId(id);
            if (download != null) {
                downloadedMediaManager.delete(download);
                boolean success = fileUtil.delete(download.getLanguageId(), download.getItemId());
                if (success) {
                    log.d(TAG, "Deleted download for " + download.getLanguageId() + "-" + download.getItemId());
                } else {
                    log.d(TAG, "Failed to deleted download for " + download.getLanguageId() + "-" + download.getItemId());
                }
            }
        }

        // Closes the transaction opened at the start of the method, passing true.
        downloadedMediaManager.endTransaction(true);
    }
}
