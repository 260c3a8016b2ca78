/*
 * Injected singleton that adds download lookups on top of the base manager. It matches rows by
 * language and item together, or by download id alone.
 */
package org.valnoria.media.domain.udata.androiddownload;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

@Singleton
public class AndroidDownloadManager extends AndroidDownloadBaseManager {

    @Inject
    public AndroidDownloadManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    public boolean isQueued(long languageId, long itemId) {
        // Only the existence of a matching row matters. Both ids are passed as strings, bound in
        // order to the language and item placeholders.
        AndroidDownload download = findBySelection(AndroidDownloadConst.C_LANGUAGE_ID + "=? AND " + AndroidDownloadConst.C_ITEM_ID + "=?", new String[]{String.valueOf(languageId), String.valueOf(itemId)}, null);
        return download != null;
    }

    public void removeDownload(long downloadId) {
        // Deletes every row that carries this download id.
        delete(AndroidDownloadConst.C_DOWNLOAD_ID + "=?", new String[]{String.valueOf(downloadId)});
    }

    public AndroidDownload findByDownloadId(long downloadId) {
        return findBySelection(AndroidDownloadConst.C_DOWNLOAD_ID + "=?", new String[]{String.valueOf(downloadId)}, null);
    }
}
