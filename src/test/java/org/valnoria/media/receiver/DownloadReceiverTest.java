/*
 * Saves an AndroidDownload row that links a DownloadManager id to item 1001 in language 1. It then
 * marks the shadowed request successful and sends the completion broadcast through the
 * application, so the receiver declared in the manifest handles it. The download may be recorded
 * after the broadcast call returns, so the test polls the downloaded state before its final
 * assertion.
 */
package org.valnoria.media.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownload;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownloadManager;

/** The system's "download complete" broadcast, received as the manifest declares, records the download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {

    @Test
    public void aFinishedDownloadIsRecordedAsDownloaded() throws Exception {
        CoreFixture core = new CoreFixture();
        core.sync.getBundledCatalog();
        DownloadManager downloadManager = (DownloadManager) core.app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is what ties the saved row to the broadcast's
        // EXTRA_DOWNLOAD_ID; the same value must be used in both places.
        long downloadId = downloadManager.enqueue(new DownloadManager.Request(Uri.parse("https://media.example/media/1001.wav")));
        AndroidDownload androidDownload = new AndroidDownload();
        androidDownload.setDownloadId(downloadId);
        androidDownload.setItemId(1001);
        androidDownload.setLanguageId(1);
        new AndroidDownloadManager(core.databaseManager).save(androidDownload);
        // Checked before the broadcast, so the final assertion shows that the receiver did the
        // recording.
        assertFalse(core.downloadedMediaManager.isDownloaded(1001, 1));

        // The status is set on the shadow of this exact request, so any query for this download id
        // reports success.
        shadowOf(shadowOf(downloadManager).getRequest(downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        core.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));

        // Polls at most 100 times, idling the main looper and sleeping 50 ms on each pass, which
        // is roughly 5 seconds. It stops as soon as the item counts as downloaded.
        for (int i = 0; i < 100 && !core.downloadedMediaManager.isDownloaded(1001, 1); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(core.downloadedMediaManager.isDownloaded(1001, 1));
    }
}
