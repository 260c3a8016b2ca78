package org.valnoria.media.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.manager.MADownloadManager;

/**
 * Receives the system download manager's "download complete" broadcast and hands the download
 * id to MADownloadManager, which records the finished download.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Inject MADownloadManager maDownloadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        // -1 is the fallback when the extra is missing, so injection and processing happen only
        // for a real download id.
        if (downloadId != -1L) {
            Injector.get().inject(this);
            maDownloadManager.processDownload(downloadId);
        }
    }
}
