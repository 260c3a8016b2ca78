/*
 * Shows the viewing history as a sectioned grid inside a sticky-header list and restores the
 * scroll position across recreation. Dagger injects the services in onCreate, ButterKnife binds
 * the views in onCreateView, and PocketKnife binds the arguments in onActivityCreated, which then
 * restarts the loader. onLoadFinished builds the grid adapter once and feeds it each result. A
 * menu action clears the history in the background. Clicking a cell posts a selection event on the
 * bus.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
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
import javax.inject.Provider;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridList;
import org.valnoria.media.domain.map.HistoryMap;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.HistoryMapSelectedEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.loader.HistoryLoader;
import org.valnoria.media.task.ClearHistoryTask;
import org.valnoria.media.ui.mobile.adapter.HistoryGridListAdapter;
import org.valnoria.media.ui.mobile.adapter.SectionGridListAdapter;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HistoryFragment extends Fragment implements LoaderManager.LoaderCallbacks<SectionGridList<HistoryMap>>,
        SectionGridListAdapter.OnItemClickListener
{

    /**
     * Key shared with the generated bundle adapter, which throws if a bundle lacks it.
     */
    protected static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";

    private static final int LOADER_ID = 0;

    /**
     * Stores a value that has been through adapter.getFirstGridPositionForRowNum, not the raw list
     * row.
     */
    private static final String SAVE_POSITION = "SAVE_POSITION";

    private HistoryGridListAdapter adapter;

    @BindArgument(ARG_ADD_TO_STACK) boolean addToStack;
    private Unbinder unbinder;

    @Inject Bus bus;
    @Inject AsyncUtil<Void> voidAsyncUtil;
    @Inject Provider<ClearHistoryTask> clearHistoryTaskProvider;
    @Inject TypeUtil typeUtil;
    @Inject LocationStackManager stackManager;

    @BindView(R.id.history_grid) StickyListHeadersListView listView;
    @BindView(R.id.empty_text) View emptyView;
    @BindView(R.id.loading_spinner) ProgressBar loadingSpinner;

    /**
     * Holds the restored value until onLoadFinished, which runs it through
     * getRowNumForGridPosition and uses the result as the list selection.
     */
    private int savedPosition = 0;

    /**
     * Always writes the flag, because the bundle binding treats it as required.
     */
    public static HistoryFragment newInstance(boolean addToStack)
    {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_ADD_TO_STACK, addToStack);
        fragment.setArguments(args);
        return fragment;
    }

    public HistoryFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, which reads bus, typeUtil and stackManager.
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_history, container, false);

        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Arguments are bound here, not in onCreate, so addToStack is only valid from this point
        // on.
        PocketKnife.bindArguments(this);

        setHasOptionsMenu(true);

        listView.setDividerHeight(0);
        listView.setFastScrollEnabled(true);
        // The adapter survives view recreation, so a new list view is given the old adapter until
        // fresh data arrives.
        if (adapter != null)
        {
            listView.setAdapter(adapter);
        }

        // restartLoader discards any previous loader state, so the history is queried again each
        // time the activity is created.
        getLoaderManager().restartLoader(LOADER_ID, null, this);

        // The list stays hidden behind the spinner until onLoadFinished switches them back.
        loadingSpinner.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);

        // Change the toolbar color
        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(CollectionType.UNKNOWN)));
        getActivity().setTitle(getString(R.string.history_title));

        if (savedInstanceState != null)
        {
            savedPosition = savedInstanceState.getInt(SAVE_POSITION, 0);
        }

        // With addToStack false, no history entry is pushed onto the location stack.
        if (addToStack)
        {
            stackManager.pushHistory();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After unbind the bound views can no longer be used, so onSaveInstanceState must handle a
        // missing listView.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // If the view is gone, savedPosition is used instead, which after a load holds the value
        // getRowNumForGridPosition produced.
        int position = listView != null ? listView.getFirstVisiblePosition() : savedPosition;
        if (adapter != null)
        {
            // Without an adapter the raw row or saved value is written unchanged.
            position = adapter.getFirstGridPositionForRowNum(position);
        }

        outState.putInt(SAVE_POSITION, position);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.history, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean handled;

        if (item.getItemId() == R.id.menu_clear_history)
        {
            // Each click gets a task from the provider and runs it asynchronously with two null
            // arguments.
            voidAsyncUtil.executeAsync(clearHistoryTaskProvider.get(), new Void[]{null, null});

            if (adapter != null)
            {
                // The list is emptied at once rather than waiting for a reload; if no load has
                // finished yet, nothing is cleared here.
                adapter.setData(null, null);
                emptyView.setVisibility(View.VISIBLE);
            }

            handled = true;
        }
        else
        {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onItemClick(SectionGridListAdapter adapter, View view, int position)
    {
        // Assumes every grid item is a HistoryMap; the cast throws otherwise.
        bus.post(new HistoryMapSelectedEvent((HistoryMap) adapter.getGridItem(position)));
    }

    @Override
    public Loader<SectionGridList<HistoryMap>> onCreateLoader(int id, Bundle args)
    {
        // Both id and args are ignored because this fragment runs a single loader.
        return new HistoryLoader(App.getApplication(this));
    }

    @Override
    public void onLoadFinished(Loader<SectionGridList<HistoryMap>> loader, SectionGridList<HistoryMap> data)
    {
        if (adapter == null)
        {
            // The adapter is built only on the first result, with its column count and spacing
            // read from resources.
            int columnCount = getResources().getInteger(R.integer.downloads_history_column_count);

            adapter = new HistoryGridListAdapter(App.getApplication(this), columnCount);
            adapter.setVerticalSpacing(getResources().getInteger(R.integer.grid_vertical_spacing));
            adapter.setHorizontalSpacing(getResources().getInteger(R.integer.grid_horizontal_spacing));
            adapter.setOnItemClickListener(this);
            listView.setAdapter(adapter);
        }

        // data must be non-null here; items and sections replace whatever the adapter held.
        adapter.setData(data.getItems(), data.getSections());

        // Calculate the row number for the scroll position
        savedPosition = adapter.getRowNumForGridPosition(savedPosition);

        // The empty view is shown exactly when the adapter reports zero rows.
        loadingSpinner.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

        int count = adapter.getCount();

        // Finally, set the scroll position of the list
        if (savedPosition > count)
        {
            // Caps the selection at count. For example, a restored row of 12 with 8 rows selects
            // 8.
            savedPosition = count;
        }

        listView.setSelection(savedPosition);
    }

    @Override
    public void onLoaderReset(Loader<SectionGridList<HistoryMap>> loader)
    {
        // Drops the loader's data so the adapter holds nothing from a reset loader.
        if (adapter != null)
        {
            adapter.setData(null, null);
        }
    }
}
