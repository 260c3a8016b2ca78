/*
 * Saves history for a language and item pair by updating the entry found for that pair or creating
 * one. It reads history newest first as records, as a cursor of rows, or as a cursor of per-day
 * counts.
 */
package org.valnoria.media.domain.udata.history;

import android.database.Cursor;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.threeten.bp.LocalDateTime;

@Singleton
@SuppressWarnings({"unused"})
public class HistoryManager extends HistoryBaseManager {
    @Inject
    public HistoryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    public boolean saveMediaInHistory(long languageId, long itemId, long collectionId, LocalDateTime datetime) {
        String selection = HistoryConst.C_LANGUAGE_ID + "=? AND " + HistoryConst.C_ITEM_ID + "=?";
        String[] selectArgs = new String[]{String.valueOf(languageId), String.valueOf(itemId)};
        History history = findBySelection(selection, selectArgs, null);
        // A row that is found keeps its id and collection id; only its day and datetime are set
        // below.
        if (history == null) {
            history = new History();
            history.setItemId(itemId);
            history.setCollectionId(collectionId);
            history.setLanguageId(languageId);
        }

        history.setDate(datetime.toLocalDate());
        history.setDatetime(datetime);

        return save(history);
    }

    @Nonnull
    @Override
    public List<History> findAll() {
        return findAllBySelection(null, null, HistoryConst.C_DATETIME + " DESC");
    }

    public Cursor findAllSectionsCursor() {
        // The per-day counts run newest first, the same order as the rows from findCursorAll, so
        // each count gives the length of the next run of rows for one day.
        return findCursorByRawQuery(History.SECTION_QUERY, null);
    }

    @Override
    public Cursor findCursorAll() {
        return findCursorBySelection(null, HistoryConst.C_DATETIME + " DESC");
    }

}
