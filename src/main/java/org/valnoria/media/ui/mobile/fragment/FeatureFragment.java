/*
 * Shows a list of features loaded through a cursor loader, with a spinner while loading and an
 * empty-text view when nothing comes back. Tapping a row posts a FeatureQuerySelectedEvent on the
 * bus. The loader is restarted on every resume and destroyed on every pause, so the cursor is held
 * only while the fragment is resumed. The list position is carried in savedPosition. On pause it
 * is taken from the first visible row and converted to a cursor position. It is saved into and
 * restored from the instance-state bundle, and converted back to a row when the next load
 * finishes.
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
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.event.FeatureQuerySelectedEvent;
import org.valnoria.media.loader.FeatureCursorLoader;
import org.valnoria.media.ui.mobile.adapter.FeatureCursorAdapter;

import pocketbus.Bus;

public class FeatureFragment extends Fragment
        implements LoaderManager.LoaderCallbacks<Cursor>, FeatureCursorAdapter.OnItemClickListener {

    /**
     * A single loader id, shared by restartLoader and destroyLoader so that both act on the same
     * loader.
     */
    private static final int LOADER_ID = 0;
    private static final String SAVE_POSITION = "SAVE_POSITION";

    @Inject
    Bus bus;

    @BindView(R.id.loading_spinner)
    ProgressBar loadingSpinner;

    @BindView(R.id.empty_text)
    View emptyView;

    @BindView(R.id.feature_list)
    ListView featureListView;

    private Unbinder unbinder;
    private FeatureCursorAdapter adapter;
    /**
     * Holds a cursor position while no data is shown, and a list row once onLoadFinished has
     * converted it.
     */
    private int savedPosition = 0;

    public static FeatureFragment newInstance() {
        return new FeatureFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_feature_list, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        featureListView.setDividerHeight(0);
        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt(SAVE_POSITION, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        restartLoader();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The conversion to a cursor position runs before closeCursor, while the adapter still
        // holds its cursor.
        savedPosition = featureListView.getFirstVisiblePosition();
        if (adapter != null) {
            savedPosition = adapter.getFirstCursorPosition(savedPosition);
        }
        closeCursor();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_POSITION, savedPosition);
    }

    private void restartLoader() {
        getLoaderManager().restartLoader(LOADER_ID, null, this);

        // The list stays invisible rather than gone, with the spinner showing, until
        // onLoadFinished swaps them back.
        featureListView.setVisibility(View.INVISIBLE);
        loadingSpinner.setVisibility(View.VISIBLE);
    }

    public void closeCursor() {
        if (adapter != null) {
            adapter.changeCursor(null);
        }

        getLoaderManager().destroyLoader(LOADER_ID);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new FeatureCursorLoader(getActivity(), false);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // The adapter is created once and reused across loads; only its cursor changes.
        if (adapter == null) {
            adapter = new FeatureCursorAdapter(getActivity());
            adapter.setOnItemClickListener(this);
        }

        if (featureListView.getAdapter() == null) {
            featureListView.setAdapter(adapter);
        }

        adapter.changeCursor(cursor);

        savedPosition = adapter.getRowForCursorPosition(savedPosition);

        featureListView.setVisibility(View.VISIBLE);
        loadingSpinner.setVisibility(View.GONE);

        emptyView.setVisibility((adapter.getCount() != 0) ? View.GONE : View.VISIBLE);

        int count = adapter.getCount();
        // Clamps the restored row to the item count. For example, a saved row of 8 with 5 items
        // becomes 5.
        if (savedPosition > count) {
            savedPosition = count;
        }

        featureListView.setSelection(savedPosition);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    @Override
    public void onItemClick(FeatureCursorAdapter featureCursorAdapter, View view, int position) {
        Cursor cursor = adapter.getGroupItem(position);
        // getGroupItem can return null, in which case the tap posts nothing.
        if (cursor != null) {
            FeatureQuery featureQuery = new FeatureQuery(cursor);
            bus.post(new FeatureQuerySelectedEvent(featureQuery));
        }
    }
}
