/*
 * Starts system downloads for catalog items and records how they end. downloadItem looks the item
 * up on a background task. It enqueues a DownloadManager request when the item has a non-blank
 * alternate URL, is downloadable and is not already queued. It then saves an AndroidDownload that
 * maps the system download ID to the language and item. processDownload later takes that download
 * ID, checks its status, saves the media record on success and removes the mapping. On completion
 * it shows a toast and posts a DownloadCompletedEvent on the bus.
 */
package org.valnoria.media.manager;

import android.app.Application;
import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownload;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownloadManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.event.DownloadCompletedEvent;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.FileUtil;
import org.valnoria.media.util.StringUtil;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.threeten.bp.LocalDateTime;

import pocketbus.Bus;

@Singleton
public class MADownloadManager {

    private static final String TAG = App.createTag(MADownloadManager.class);

    @Inject
    DownloadedMediaManager downloadedMediaManager;

    @Inject
    FileUtil fileUtil;

    @Inject
    ItemQueryManager itemQueryManager;

    @Inject
    Application application;

    @Inject
    AndroidDownloadManager androidDownloadManager;

    @Inject
    AsyncUtil<Long> longAsyncUtil;

    @Inject
    DownloadManager downloadManager;

    @Inject
    Analytics analytics;

    @Inject
    LdsLogger log;

    @Inject
    Bus bus;

    @Inject
    public MADownloadManager() {
        // Do not remove public constructor, needed for Dagger to resolve injected ctor
    }

    public void downloadItem(long languageId, long itemId, boolean downloadOnCell) {

        // AsyncTask params are all Long, so they arrive in the order languageId, itemId, flag, and
        // the boolean flag travels as 1 or 0 and is turned back into a boolean at index 2.
        longAsyncUtil.executeAsync(new AsyncTask<Long, Void, Void>() {
            @Override
            protected Void doInBackground(Long... params) {
                long languageId = params[0];
                long itemId = params[1];
                boolean downloadOnCell;
                if (params[2] == 0) {
                    downloadOnCell = false;
                } else {
                    downloadOnCell = true;
                }

                ItemQuery itemQuery = itemQueryManager.findById(languageId, itemId);

                // If the item is missing, has a blank URL or is not downloadable, nothing is
                // enqueued, saved or sent to analytics.
                if (itemQuery != null && !StringUtil.isBlank(itemQuery.getAlternateUrl1()) && itemQuery.isDownloadable()) {

                    // The queued check keys on the item's language and ID, so a second request for
                    // an item already queued enqueues nothing.
                    if (!androidDownloadManager.isQueued(itemQuery.getLanguageId(), itemQuery.getId())) {
                        long downloadId = downloadManager.enqueue(getRequest(itemQuery, downloadOnCell));

                        AndroidDownload androidDownload = new AndroidDownload();
                        androidDownload.setDownloadId(downloadId);
                        androidDownload.setItemId(itemQuery.getId());
                        androidDownload.setLanguageId(languageId);

                        // Saving the mapping lets processResult turn the download ID back into a
                        // language and item when the download finishes.
                        androidDownloadManager.save(androidDownload);

                        analytics.postDownloadStartedEvent(itemQuery);
                    }
                }

                return null;
            }
        }, languageId, itemId, (downloadOnCell ? 1L :0L));
    }

    /**
     * The file goes to the URI that fileUtil derives from language and item. Mobile data is
     * allowed only when downloadOnCell is true, roaming is never allowed, and the download is
     * hidden from the system Downloads UI.
     */
    private DownloadManager.Request getRequest(ItemQuery itemQuery, boolean downloadOnCell) {
        Uri downloadUri = Uri.parse(itemQuery.getAlternateUrl1());

        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setDestinationUri(fileUtil.getDownloadedFileUri(itemQuery.getLanguageId(), itemQuery.getId()));

        if (downloadOnCell) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        } else {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(false);
        request.setTitle(itemQuery.getTitle());
        request.setDescription(application.getString(R.string.app_name));

        return request;
    }

    public void processDownload(long downloadId) {
        // The single Long param is the download ID. processResult runs in doInBackground, and
        // onPostExecute reports its result.
        longAsyncUtil.executeAsync(new AsyncTask<Long, Void, DownloadResultData>() {
            @Override
            protected DownloadResultData doInBackground(Long... params) {

                return processResult(params[0]);
            }

            @Override
            protected void onPostExecute(DownloadResultData downloadResult) {
                // A toast and an event go out for every processed ID. When there is no matching
                // record or the status is not successful, the event carries zero IDs and false.
                Toast.makeText(application, downloadResult.isSuccess() ? R.string.download_successful : R.string.download_failed, Toast.LENGTH_SHORT).show();
                bus.post(new DownloadCompletedEvent(downloadResult.getLanguageId(), downloadResult.getItemId(), downloadResult.isSuccess()));
            }
        }, downloadId);
    }

    private DownloadResultData processResult(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);

        // This default of zeros and false is returned when the cursor is null or empty, the status
        // is not successful, or no mapping exists.
        DownloadResultData downloadResult = new DownloadResultData(0, 0, false);
        if (c != null) {
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

                // For example, a download that ended with STATUS_FAILED logs its COLUMN_REASON
                // code and keeps the default false result.
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    AndroidDownload androidDownload = androidDownloadManager.findByDownloadId(downloadId);
                    if (androidDownload != null) {

                        downloadResult = new DownloadResultData(androidDownload.getLanguageId(), androidDownload.getItemId(), processId(androidDownload));
                    } else {
                        log.d(TAG, "Download not found for id " + downloadId);
                    }
                } else {
                    log.d(TAG, "Download failed with reason: " + c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON)));
                }
                // The mapping is removed for success and failure alike, but only when the system
                // returned a row for the ID.
                androidDownloadManager.removeDownload(downloadId);
            }
            c.close();
        }

        return downloadResult;
    }

    /**
     * Success means the catalog item still exists and saveMedia returned true. The completion
     * analytics event is sent with that flag whenever the item is found.
     */
    private boolean processId(@Nullable AndroidDownload androidDownload) {
        boolean success = false;
        if (androidDownload != null) {
            ItemQuery itemQuery = itemQueryManager.findById(androidDownload.getLanguageId(), androidDownload.getItemId());

            if (itemQuery != null) {
                success = downloadedMediaManager.saveMedia(itemQuery.getId(), itemQuery.getLanguageId(), LocalDateTime.now());
                analytics.postDownloadCompletedEvent(itemQuery, success);

            }
        }
        return success;
    }

    /**
     * Immutable carrier for the result handed from the background step to onPostExecute.
     */
    private static class DownloadResultData {
        private final long languageId;
        private final long itemId;
        private final boolean success;

        private DownloadResultData(long languageId, long itemId, boolean success) {
            this.languageId = languageId;
            this.itemId = itemId;
            this.success = success;
        }

        public long getLanguageId() {
            return languageId;
        }

        public long getItemId() {
            return itemId;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
