/*
 * Runs a leanback search screen. Each query change or submit clears the previous results, and if
 * the query passes the length rule, the fragment restarts a loader whose rows of cursor-backed
 * items fill the results adapter. A centered progress bar shows while a load runs; selecting an
 * item updates the background, and clicks go to an item click handler. Voice search first asks for
 * the record-audio permission through a custom speech callback, which is dropped once the
 * permission is granted, and on Fire TV speech recognition is replaced by a callback that does
 * nothing.
 */
package org.valnoria.media.ui.tv.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v17.leanback.app.SearchFragment;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.CursorObjectAdapter;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.SpeechRecognitionCallback;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.loader.TvSearchLoader;
import org.valnoria.media.ui.tv.activity.TvSearchActivity;
import org.valnoria.media.ui.tv.dialog.TvMessageDialog;
import org.valnoria.media.ui.tv.helper.ItemClickHandler;
import org.valnoria.media.ui.tv.helper.TvBackgroundHelper;
import org.valnoria.media.ui.util.DeviceUtil;
import org.valnoria.media.util.StringUtil;

/**
 * Leanback search screen showing the results of the TvSearchLoader
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TVSearchFragment extends SearchFragment
        implements SearchFragment.SearchResultProvider, LoaderManager.LoaderCallbacks<List<ListRow>> {

    /**
     * Used as the fragment tag for the permission rationale dialog.
     */
    public static final String TAG = App.createTag(TVSearchFragment.class);

    /**
     * There is a single loader id, so restarting it replaces any earlier search.
     */
    private static final int LOADER_ID = 0;
    /**
     * Typed queries shorter than this only search when submitted or once an earlier query has
     * started a load.
     */
    private static final int MINIMUM_SEARCH_LENGTH = 3;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_AUDIO = 0x01;

    @Inject
    DeviceUtil deviceUtil;

    ItemClickHandler itemClickHandler;

    private TvBackgroundHelper tvBackgroundHelper;

    private ArrayObjectAdapter resultsAdapter;
    private ProgressBar progressBar;

    /**
     * Last query that started a load; it starts empty, so resuming before any search loads
     * nothing.
     */
    private String currentQuery = "";

    public TVSearchFragment() {
        // Injected in the constructor so deviceUtil is set before onCreate calls
        // setSpeechRecognitionCallback.
        Injector.get().inject(this);
    }

    public static TVSearchFragment newInstance() {
        return new TVSearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // provideActivity returns the fragment's activity at the time of the click rather than one
        // captured at creation.
        itemClickHandler = new ItemClickHandler(getActivity()) {
            @Override
            public Activity provideActivity() {
                return TVSearchFragment.this.getActivity();
            }
        };

        resultsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setSearchResultProvider(this);

        // Without the permission, pressing the mic starts the permission request instead of
        // recognition.
        if (!isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            setSpeechRecognitionCallback(new SpeechRecognitionCallback() {
                @Override
                public void recognizeSpeech() {
                    validateRecordAudioPermission();
                }
            });
        }

        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {
                itemClickHandler.onItemClick(item);
            }
        });

        setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {
                // tvBackgroundHelper is assigned at the end of onCreate, before any selection
                // callback can arrive.
                tvBackgroundHelper.setItem(item);
            }
        });

        tvBackgroundHelper = new TvBackgroundHelper(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Added on top of the search view and kept invisible until loadNext shows it.
        progressBar = new ProgressBar(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        progressBar.setVisibility(View.INVISIBLE);
        ((ViewGroup)view).addView(progressBar);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Results and their cursors are released while paused; onResume reloads the last query.
        closeCursors();
    }

    @Override
    public void onResume() {
        // Once the permission is granted the default speech recognition is used
        if (isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            setSpeechRecognitionCallback(null);
        }

        super.onResume();
        tvBackgroundHelper.removeBackgroundImage();

        // Reloads the last query because onPause cleared its results.
        if (currentQuery.length() >= MINIMUM_SEARCH_LENGTH) {
            loadNext();
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        performSearch(query, false);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        performSearch(query, true);
        return true;
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return resultsAdapter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nonnull String[] permissions, @NonNull int[] grantResults) {
        // Only a single granted result for this request code switches to the default recognition.
        if (requestCode == REQUEST_RECORD_AUDIO && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setSpeechRecognitionCallback(null);
        }
    }

    @Override
    public void setSpeechRecognitionCallback(SpeechRecognitionCallback callback) {
        // On Fire TV, any callback passed in, including null, is replaced by one that ignores
        // speech.
        if (deviceUtil.isFireTv()) {
            super.setSpeechRecognitionCallback(new SpeechRecognitionCallback() {
                @Override
                public void recognizeSpeech() {
                // Speech recognition does nothing on Fire TV
                }
            });
        } else {
            super.setSpeechRecognitionCallback(callback);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void validateRecordAudioPermission() {
        // When the system asks for a rationale, a dialog explains first and the request is only
        // made on OK; Cancel just closes the dialog.
        if (getActivity().shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            TvMessageDialog dialog = new TvMessageDialog.Builder(R.string.request_permission_title, R.string.audio_request_permission)
                    .setPositiveButton(R.string.ok)
                    .setNegativeButton(R.string.cancel)
                    .build();

            dialog.setOnPositiveButtonListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
                    return null;
                }
            });

            // The cast gives access to the support fragment manager that the dialog needs; the
            // host must be a TvSearchActivity.
            dialog.show(((TvSearchActivity) getActivity()).getSupportFragmentManager(), TAG);
        } else {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
        }
    }

    private void closeCursors() {
        // Every row is expected to be a ListRow backed by a CursorObjectAdapter;
        // changeCursor(null) closes the row's current cursor before the rows are removed.
        for (int j = 0; j < resultsAdapter.size(); j++) {
            ListRow listRow = (ListRow) resultsAdapter.get(j);
            CursorObjectAdapter cursorObjectAdapter = (CursorObjectAdapter) listRow.getAdapter();
            cursorObjectAdapter.changeCursor(null);
        }
        resultsAdapter.clear();
    }

    private void performSearch(String query, boolean force) {
        // Old results, the background and the loader are cleared before the check below, so a
        // query that doesn't qualify leaves an empty list.
        closeCursors();
        tvBackgroundHelper.removeBackgroundImage();
        destroyCurrentLoader();
        progressBar.setVisibility(View.GONE);

        // A non-blank query loads when it is submitted, when an earlier query exists, or when it
        // has at least 3 characters. For example, typing "ab" first does not load, "abc" does, and
        // going back to "ab" then loads because currentQuery is "abc".
        if ((force || !StringUtil.isBlank(currentQuery) || query.length() >= MINIMUM_SEARCH_LENGTH) && !StringUtil.isBlank(query)) {
            currentQuery = query;
            loadNext();
        }
    }

    private void destroyCurrentLoader() {
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    @Override
    public Loader<List<ListRow>> onCreateLoader(int i, Bundle bundle) {
        // The loader captures currentQuery when it is created, so performSearch sets it before
        // calling loadNext.
        return new TvSearchLoader(getActivity(), currentQuery);
    }

    @Override
    public void onLoadFinished(Loader<List<ListRow>> loader, List<ListRow> listRows) {
        // New rows are inserted at the front; performSearch cleared the adapter before the load
        // started.
        resultsAdapter.addAll(0, listRows);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<List<ListRow>> loader) {
    }

    private void loadNext() {
        progressBar.setVisibility(View.VISIBLE);
        // restartLoader drops any running load with the same id and starts a new one for the
        // current query.
        getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    public boolean isPermissionGranted(String permission) {
        // Uses getActivity, so it only works while the fragment is attached.
        return ActivityCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
