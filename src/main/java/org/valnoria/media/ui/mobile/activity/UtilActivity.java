/*
 * Shows one of two list screens, history or downloads, picked by an int intent extra, and opens
 * the item the user selects in either one. onCreate injects dependencies, reports the screen to
 * analytics and places the matching fragment, but only on first creation. Selections arrive as bus
 * events. Each handler turns a history or download record into a startItemActivity call and skips
 * records that lack the needed data.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.map.DownloadMap;
import org.valnoria.media.domain.map.HistoryMap;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.event.DownloadedSelectedEvent;
import org.valnoria.media.event.HistoryMapSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.ui.mobile.fragment.DownloadsFragment;
import org.valnoria.media.ui.mobile.fragment.HistoryFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Subscribe;

/**
 * The history and downloads screens (the menu's utility screens); a selected entry opens its item.
 */
public class UtilActivity extends BaseActivity {

    /**
     * Callers put TYPE_HISTORY or TYPE_DOWNLOADS under this key. Any value other than
     * TYPE_DOWNLOADS, including a missing extra, opens the history screen.
     */
    public static final String EXTRA_UTIL_TYPE = "EXTRA_UTIL_TYPE";
    public static final int TYPE_HISTORY = 0;
    public static final int TYPE_DOWNLOADS = 1;

    @Inject Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);

        // For example, an extra of 1 gives "Downloads" and the downloads fragment, while 0, 7 or
        // no extra all give "History".
        int type = getIntent().getIntExtra(EXTRA_UTIL_TYPE, TYPE_HISTORY);
        analytics.postScreen(type == TYPE_DOWNLOADS ? "Downloads" : "History");
        setSearchEnabled(false);

        // When the activity is recreated with saved state, the fragment manager restores the
        // fragment by itself, so the fragment is placed and the layer is pushed only the first
        // time.
        if (savedInstanceState == null) {
            Fragment fragment = type == TYPE_DOWNLOADS ? DownloadsFragment.newInstance() : HistoryFragment.newInstance(addToStack);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
            // The second argument is true only on the history screen and only when addToStack is
            // set. On the downloads screen it is always false.
            pushNextLayer(stackLayer, addToStack && type == TYPE_HISTORY);
        }
    }

    @Subscribe
    public void onHistoryMapSelectedEvent(HistoryMapSelectedEvent event) {
        HistoryMap historyMap = event.getHistoryMap();
        if (historyMap != null) {
            startItemActivity(ItemType.getType(historyMap.getType()), historyMap.getLanguageId(), historyMap.getItemId(), historyMap.getCollectionId());
        }
    }

    @Subscribe
    public void onDownloadedSelectedEvent(DownloadedSelectedEvent event) {
        DownloadMap downloadMap = event.getDownloadMap();
        // A record without a type is ignored. Download records have no collection, so -1 is passed
        // as the collection id.
        if (downloadMap != null && downloadMap.getType() != null) {
            startItemActivity(ItemType.getType(downloadMap.getType()), downloadMap.getLanguageId(), downloadMap.getItemId(), -1);
        }
    }

    /**
     * The body only delegates to super. The method is declared here so that this class's
     * subscription registration has a UtilActivity method to call for the event.
     */
    @Override
    @Subscribe
    public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent) {
        super.onNetworkUnavailableEvent(networkUnavailableEvent);
    }
}
