package org.valnoria.media.task;

import android.os.AsyncTask;

import java.io.File;

import javax.inject.Inject;

import org.valnoria.media.domain.catalog.item.ItemManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMedia;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.util.FileUtil;

/**
 * Run after a new catalog is swapped in: removes the downloads (files and records) of items that
 * the catalog no longer has. Files whose names are not languageId_itemId.media are left alone.
 */
public class CleanUpDownloadsTask extends AsyncTask<Void, Void, Void> {

    @Inject DownloadedMediaManager downloadedMediaManager;
    @Inject ItemManager itemManager;
    @Inject FileUtil fileUtil;

    @Inject
    public CleanUpDownloadsTask() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        cleanUp();
        return null;
    }

    /**
     * Runs on the calling thread; doInBackground only moves this work off the main thread.
     */
    void cleanUp() {
        for (DownloadedMedia downloadedMedia : downloadedMediaManager.findAll()) {
            if (!inCatalog(downloadedMedia.getLanguageId(), downloadedMedia.getItemId())) {
                // The file and its record are both removed. If this stops between the two steps,
                // the next run finds the record again and repeats the deletion.
                fileUtil.delete(downloadedMedia.getLanguageId(), downloadedMedia.getItemId());
                downloadedMediaManager.delete(downloadedMedia);
            }
        }

        // Files left without a record (e.g. an interrupted clean-up) are judged by their names.
        for (File file : fileUtil.getDownloadedFiles()) {
            // Null means the name does not follow the languageId_itemId pattern.
            Long languageId = fileUtil.getLanguageId(file);
            Long itemId = fileUtil.getId(file);
            // The null checks come before unboxing into inCatalog's long parameters. Without them,
            // a file with an unparsed name would throw instead of being kept.
            if (languageId != null && itemId != null && !inCatalog(languageId, itemId)) {
                FileUtil.deleteFile(file);
            }
        }
    }

    private boolean inCatalog(long languageId, long itemId) {
        return itemManager.findItem(languageId, itemId) != null;
    }
}
