/*
 * Injected singleton that records finished downloads and answers lookups on them. Full listings
 * come back ordered by timestamp, newest first.
 */
package org.valnoria.media.domain.udata.downloadedmedia;

import android.database.Cursor;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.util.StringUtil;
import org.threeten.bp.LocalDateTime;

@Singleton
public class DownloadedMediaManager extends DownloadedMediaBaseManager {

    @Inject
    public DownloadedMediaManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * Derives the packed day from the same timestamp, so the two fields describe the same day. The
     * result is whatever the base save reports.
     */
    public boolean saveMedia(long itemId, long languageId, LocalDateTime localDateTime) {
        DownloadedMedia downloadedMedia = new DownloadedMedia();
        downloadedMedia.setItemId(itemId);
        downloadedMedia.setLanguageId(languageId);
        downloadedMedia.setDate(localDateTime.toLocalDate());
        downloadedMedia.setDatetime(localDateTime);

        return save(downloadedMedia);
    }

    public DownloadedMedia findDownloaded(long languageId, long itemId) {
        // The arguments go in languageId, itemId order to match the placeholders.
        return findBySelection(DownloadedMediaConst.C_LANGUAGE_ID + "=? AND " + DownloadedMediaConst.C_ITEM_ID + "=?", StringUtil.getQueryArgs(languageId, itemId), null);
    }

    @Nonnull
    @Override
    public List<DownloadedMedia> findAll() {
        return findAllBySelection(null, null, DownloadedMediaConst.C_DATETIME + " DESC");
    }

    public Cursor findAllSectionsCursor() {
        // Groups come newest day first, the same direction as the timestamp order of findAll and
        // findCursorAll.
        return findCursorByRawQuery(DownloadedMedia.SECTION_QUERY, null);
    }

    @Nullable
    @Override
    public Cursor findCursorAll() {
        return findCursorBySelection(null, DownloadedMediaConst.C_DATETIME + " DESC");
    }

    public boolean isDownloaded(long itemId, long languageId) {
        // The parameters arrive as itemId then languageId, the reverse of findDownloaded.
        // getQueryArgs still receives languageId first to match the selection.
        long count = findCountBySelection(DownloadedMediaConst.C_LANGUAGE_ID + "=? AND " + DownloadedMediaConst.C_ITEM_ID + "=?", StringUtil.getQueryArgs(languageId, itemId));
        return count > 0;
    }
}
