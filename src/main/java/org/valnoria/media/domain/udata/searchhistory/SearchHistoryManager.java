/*
 * Manages search history rows: saving a query while ignoring duplicates, clearing all history, and
 * returning suggestion cursors. Saving goes straight to the SQLite database with conflict-ignore.
 * Because the query column is UNIQUE, saving a repeated query leaves the existing row untouched.
 */
package org.valnoria.media.domain.udata.searchhistory;

import android.content.ContentValues;
import android.database.Cursor;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.util.StringUtil;
import org.sqlite.database.sqlite.SQLiteDatabase;

/**
 * Object that manages an SearchHistory record.
 */
@Singleton
public class SearchHistoryManager extends SearchHistoryBaseManager {

    @Inject
    public SearchHistoryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    public boolean save(@Nonnull String databaseName, SearchHistory searchHistory) {
        // The cast requires the wrapped database to be this SQLite class; any other type throws
        // ClassCastException.
        SQLiteDatabase db = (SQLiteDatabase) getWritableDatabase(databaseName).getDatabase();
        DBToolsContentValues<ContentValues> values = createNewDBToolsContentValues();
        searchHistory.getContentValues(values);

        long newId = db.insertWithOnConflict(getTableName(), null, values.getContentValues(), SQLiteDatabase.CONFLICT_IGNORE);
        searchHistory.setPrimaryKeyId(newId);
        return newId != 0;
    }

    public void clearSearchHistory() {
        // The empty argument array matches the null where clause, which has no placeholders.
        delete(null, new String[0]);   // delete all
    }

    public void save(String query) {
        SearchHistory history = new SearchHistory();
        history.setQuery(query);
        save(history);
    }

    public Cursor findSearchSuggestions(String query) {
        if (StringUtil.isBlank(query)) {
            return findCursorByRawQuery(SearchHistory.ARG_LESS_SUGGESTION_QUERY, null);
        } else {
            // The input is wrapped in % wildcards, so "rock" binds as "%rock%" and matches any
            // stored query containing it. A blank input instead uses the argument-less query,
            // which lists all history.
            return findCursorByRawQuery(SearchHistory.SUGGESTION_QUERY, StringUtil.getQueryArgs("%" + query + "%"));
        }
    }
}
