package org.valnoria.media.task;

import android.os.AsyncTask;

import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.BuildConfig;
import org.valnoria.media.api.Sync;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.catalog.language.LanguageManager;
import org.valnoria.media.domain.catalog.whitelist.WhitelistManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMedia;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.job.CatalogUpdateJob;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * What the start screens run before the program opens: makes sure a catalog of this program's
 * schema is in place (unpacking the bundled one, or swapping in a downloaded update), picks the
 * content language on first use, loads the link whitelist, starts the catalog refresh, and
 * decides where the program opens.
 */
public class StartupTask {
    private static final String TAG = App.createTag(StartupTask.class);

    /**
     * A catalog older than this is refreshed in the background at start (the periodic refresh
     * job runs at the same interval).
     */
    static final long REFRESH_INTERVAL = TimeUnit.HOURS.toMillis(4);

    public enum Result {
        /** Open the main screen. */
        READY,
        /** No network, but downloaded items can be played: open the downloads screen. */
        OFFLINE,
        /** No usable catalog could be put in place. */
        FAILED
    }

    public interface Listener {
        void onStartupFinished(@Nonnull Result result);
    }

    @Inject Sync sync;
    @Inject Prefs prefs;
    @Inject LdsLogger log;
    @Inject AsyncUtil<Void> voidAsyncUtil;
    @Inject LdsNetworkUtil networkUtil;
    @Inject LanguageManager languageManager;
    @Inject ItemQueryManager itemQueryManager;
    @Inject WhitelistManager whitelistManager;
    @Inject DownloadedMediaManager downloadedMediaManager;

    @Inject
    public StartupTask() {
    }

    /**
     * Runs the start-up off the main thread and reports the result on the main thread.
     */
    public void start(@Nonnull final Listener listener) {
        // onPostExecute runs on the main thread, so the listener is called there; the listener
        // stays referenced until the task ends.
        voidAsyncUtil.executeAsync(new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return run();
            }

            @Override
            protected void onPostExecute(Result result) {
                listener.onStartupFinished(result);
            }
        }, new Void[]{null, null});
    }

    @Nonnull
    public Result run() {
        // A catalog version of 0 or less counts as no catalog. A stored schema that differs from
        // the build's brings in the bundled catalog even when a downloaded one is waiting.
        if (prefs.getCatalogVersion() <= 0 || prefs.getDatabaseSchemaVersion() != BuildConfig.DATABASE_SCHEMA_VERSION) {
            // No catalog yet, or one of another schema (the program was updated): the catalog
            // shipped with the program is put in place.
            if (!sync.getBundledCatalog()) {
                log.e(TAG, "No catalog available");
                // Nothing after this runs: the language, whitelist and refresh job are left as
                // they were.
                return Result.FAILED;
            }
        } else if (sync.isReadyToSwapCatalog()) {
            // A downloaded update waits: the start is the moment to swap it in.
            sync.swapCatalog();
        }

        // Runs after the catalog is in place, because the stored language must still be found in
        // it; a language the new catalog lacks is replaced.
        if (!prefs.hasSetLanguageId() || languageManager.findByLanguageId(String.valueOf(prefs.getLanguageId())) == null) {
            prefs.setInitialLanguage(languageManager.getLanguageMap());
        }
        // Read from the catalog just put in place, so it follows a swap.
        prefs.setWhitelist(whitelistManager.getWhitelist());
        if (prefs.isFirstLaunch()) {
            prefs.setFirstLaunch();
        }

        // Scheduled before the network check, so an offline start schedules it too.
        CatalogUpdateJob.schedule();

        if (!networkUtil.isConnected()) {
            // Offline, no refresh is started; with no playable download the main screen opens
            // anyway.
            return hasPlayableDownloads() ? Result.OFFLINE : Result.READY;
        }

        // REFRESH_INTERVAL is 14,400,000 ms: a refresh 5 hours ago (18,000,000 ms) starts a new
        // one, one 3 hours ago does not.
        if (System.currentTimeMillis() - prefs.getLastCatalogRefreshDate() > REFRESH_INTERVAL) {
            // The refresh is not awaited; READY is returned while it runs.
            voidAsyncUtil.executeAsync(new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    sync.syncData();
                    return null;
                }
            }, new Void[]{null, null});
        }
        return Result.READY;
    }

    /**
     * True when a download of the current language is still in the catalog.
     */
    private boolean hasPlayableDownloads() {
        long languageId = prefs.getLanguageId();
        for (DownloadedMedia downloadedMedia : downloadedMediaManager.findAll()) {
            // Only downloads of the current language count, and only if the item is still in the
            // catalog; an empty download list gives false.
            if (downloadedMedia.getLanguageId() == languageId && itemQueryManager.findById(languageId, downloadedMedia.getItemId()) != null) {
                return true;
            }
        }
        return false;
    }
}
