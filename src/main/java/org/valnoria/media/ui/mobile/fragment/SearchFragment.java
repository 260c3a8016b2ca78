/*
 * Displays the results of a search for the query passed in the fragment's arguments. A Loader runs
 * the search, and onLoadFinished fills a sectioned grid adapter, updates the title with the result
 * count, and switches between spinner, list and empty text. The query is also saved to search
 * history on a background task each time onActivityCreated runs. The scroll position is kept as a
 * grid position so that it survives view and activity recreation; it is only turned into a list
 * row once results are loaded.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridCursor;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.loader.SearchLoader;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.adapter.SearchGridCursorAdapter;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

/**
 * The Fragment hosting the results of a search.
 */
public class SearchFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, SectionGridCursorAdapter.OnItemClickListener {

    /* Private Constants */
    private static final String ARG_QUERY = "ARG_QUERY";
    /**
     * Bundle key for the saved scroll position, stored as a grid position rather than a list row.
     */
    private static final String SAVE_POSITION = "SAVE_POSITION";
    /**
     * Only one loader is used, so any constant id is enough to find it again after recreation.
     */
    private static final int LOADER_ID = 0;
    private static final String TAG = App.createTag(SearchFragment.class);

    /* Views */
    @BindView(R.id.search_list)
    ListView listView;

    @BindView(R.id.empty_text)
    TextView emptyText;

    @BindView(R.id.loading_spinner)
    ProgressBar loadingSpinner;

    /* Injected Instance Variables */
    @Inject
    AsyncUtil<Void> voidAsyncUtil;

    @Inject
    SearchHistoryManager searchHistoryManager;

    @Inject
    LdsLogger log;

    @Inject
    Bus bus;

    @Inject
    Prefs prefs;

    @Inject
    TypeUtil typeUtil;

    /* Private Instance Variables */
    private Unbinder unbinder;
    private SearchGridCursorAdapter adapter;
    private String query;
    /**
     * Holds a grid position from onDestroyView or the saved state until onLoadFinished, which
     * turns it into a list row number for the current adapter.
     */
    private int savePosition = 0;

    /**
     * The query is read back from ARG_QUERY in onActivityCreated, so a fragment built without this
     * method has no query.
     */
    public static SearchFragment newInstance(String query) {
        SearchFragment f = new SearchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QUERY, query);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onActivityCreated uses voidAsyncUtil, bus, typeUtil
        // and searchHistoryManager.
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        // The Unbinder is kept so that onDestroyView can release the view bindings.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        listView.setDividerHeight(0);
        listView.setFastScrollEnabled(true);

        // The query must be set before initLoader, because initLoader calls onCreateLoader when no
        // loader exists yet, and that uses the query.
        query = getArguments().getString(ARG_QUERY);

        emptyText.setVisibility(View.GONE);

        // initLoader reuses an existing loader after recreation instead of running the search
        // again.
        getLoaderManager().initLoader(LOADER_ID, null, this);

        // The spinner shows and the list stays hidden until onLoadFinished reverses both.
        loadingSpinner.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);
        // Saving history touches storage, so it runs off the main thread. doInBackground ignores
        // the Void parameters.
        voidAsyncUtil.executeAsync(new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                saveHistory();
                return null;
            }
        }, new Void[]{null, null});

        // Search results have no collection type, so the toolbar uses the UNKNOWN colour. The
        // sticky post means later subscribers still receive it.
        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(CollectionType.UNKNOWN)));

        // Shows a title with only the query while loading; onLoadFinished replaces it with one
        // that includes the result count.
        getActivity().setTitle(getString(R.string.pre_search_title_prefix, query));

        if (savedInstanceState != null) {
            savePosition = savedInstanceState.getInt(SAVE_POSITION, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Converts the first visible row back to a grid position, because the row number
            // depends on the adapter's layout.
            savePosition = adapter.getFirstGridPositionForRowNum(listView.getFirstVisiblePosition());
        }
        // Unbinding happens after listView is read, because ButterKnife sets the bound fields to
        // null. onSaveInstanceState relies on that null.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Without a view, the grid position kept in onDestroyView is saved instead.
        if (listView == null) {
            outState.putInt(SAVE_POSITION, savePosition);
            return;
        }

        // With a view present, the current first visible row is saved. It is converted to a grid
        // position when an adapter exists; before any load, the raw row index is saved.
        int position = listView.getFirstVisiblePosition();
        if (adapter != null) {
            position = adapter.getFirstGridPositionForRowNum(position);
        }
        outState.putInt(SAVE_POSITION, position);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The loader gets the application context, so it does not hold on to the activity.
        return new SearchLoader(App.getApplication(this), query);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        FragmentActivity activity = getActivity();

        // The adapter is created once and kept across reloads and view recreation. Column count
        // and spacing come from resources.
        if (adapter == null) {
            int columnCount = getResources().getInteger(R.integer.search_column_count);
            adapter = new SearchGridCursorAdapter(activity, columnCount);
            adapter.setVerticalSpacing(getResources().getInteger(R.integer.grid_vertical_spacing));
            adapter.setHorizontalSpacing(getResources().getInteger(R.integer.grid_horizontal_spacing));
            adapter.setOnItemClickListener(this);
        }

        // A recreated ListView starts without an adapter, so the kept adapter is attached again
        // here.
        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
        }

        adapter.changeCursor(data);

        // Sections are only replaced when the cursor provides them; otherwise the adapter keeps
        // whatever sections it had.
        if (data instanceof SectionGridCursor) {
            adapter.setSections(((SectionGridCursor) data).getSections());
        }

        // Maps the stored grid position to a row in the current layout, which may have a different
        // column count than when it was saved.
        savePosition = adapter.getRowNumForGridPosition(savePosition);

        // A null cursor counts as zero results, so the empty text is shown.
        int count = data == null ? 0 : data.getCount();

        // The activity can be null if the fragment is no longer attached when results arrive.
        if (activity != null) {
            activity.setTitle(getString(R.string.post_search_title_prefix, count, query));
        }
        loadingSpinner.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        emptyText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);

        int rowCount = adapter.getCount();
        // Clamps the position to the row count. For example, a saved row of 40 with 25 rows
        // becomes 25.
        if (savePosition > rowCount) {
            // Keep the restored position within the list
            savePosition = rowCount;
        }
        listView.setSelection(savePosition);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor and sections so the adapter no longer uses the cursor the loader is
        // releasing.
        if (adapter != null) {
            adapter.changeCursor(null);
            adapter.setSections(null);
        }
    }

    /** Saves the query to the search history.
     */
    private void saveHistory() {
        // A failure is logged and, at most, retried once; no exception ever leaves the background
        // task.
        try {
            searchHistoryManager.save(query);
        } catch (Exception e) {
            log.e(TAG, "Error saving search History, trying again", e);
            // SQLiteDatabaseLockedException only exists from API 11, hence the version check. Only
            // a locked database is retried, and a second failure is just logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (e instanceof SQLiteDatabaseLockedException) {
                    try {
                        // Retry once when the database was locked
                        searchHistoryManager.save(query);
                    } catch (Exception e2) {
                        log.e(TAG, "Error retrying to save search history", e2);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(SectionGridCursorAdapter adapter, View view, int position) {
        // Looks up the clicked grid item through the adapter and posts it as an item selection
        // with the default sort.
        bus.post(new ItemSelectedEvent(new ItemQuery(adapter.getGridItem(position)), Sort.DEFAULT));
    }
}
