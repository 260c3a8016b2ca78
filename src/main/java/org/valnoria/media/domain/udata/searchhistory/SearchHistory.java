/*
 * Search history record that also carries the SQL used to turn stored queries into search
 * suggestion rows. The two suggestion queries are the same except that one filters with LIKE on a
 * single bound argument. SearchHistoryManager.findSearchSuggestions picks between them. The String
 * constructor gives a record with only its query set, ready to be inserted.
 */
package org.valnoria.media.domain.udata.searchhistory;

import android.app.SearchManager;
import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

/**
 * Object that represents a record in the SearchHistory table
 */

public class SearchHistory extends SearchHistoryBaseRecord {
    /**
     * Each stored query is returned twice: under the SearchManager text column for display and
     * under the query column used when the suggestion is chosen. _id is kept as the row id, every
     * row carries the same constant in the icon column, and results sort case-insensitively.
     */
    public static final String SUGGESTION_QUERY = "SELECT " + SearchHistoryConst.FULL_C_ID + " AS " + SearchHistoryConst.C_ID + ", "
            + SearchHistoryConst.FULL_C_QUERY + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_1 + ", "
            + SearchHistoryConst.FULL_C_QUERY + " AS " + SearchManager.SUGGEST_COLUMN_QUERY + ", "
            + "2130837712 AS " + SearchManager.SUGGEST_COLUMN_ICON_1
            + " FROM " + SearchHistoryConst.TABLE
            + " WHERE " + SearchHistoryConst.FULL_C_QUERY + " LIKE ?"
            + " ORDER BY " + SearchManager.SUGGEST_COLUMN_TEXT_1 + " COLLATE NOCASE";

    public static final String ARG_LESS_SUGGESTION_QUERY = "SELECT " + SearchHistoryConst.FULL_C_ID + " AS " + SearchHistoryConst.C_ID + ", "
            + SearchHistoryConst.FULL_C_QUERY + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_1 + ", "
            + SearchHistoryConst.FULL_C_QUERY + " AS " + SearchManager.SUGGEST_COLUMN_QUERY + ", "
            + "2130837712 AS " + SearchManager.SUGGEST_COLUMN_ICON_1
            + " FROM " + SearchHistoryConst.TABLE
            + " ORDER BY " + SearchManager.SUGGEST_COLUMN_TEXT_1 + " COLLATE NOCASE";

    public SearchHistory(Cursor cursor) {
        super();
        setContent(cursor);
    }

    public SearchHistory(DBToolsContentValues values) {
        super();
        setContent(values);
    }

    public SearchHistory() {
        super();
    }

    public SearchHistory(String query) {
        super();
        setQuery(query);
    }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }
}
