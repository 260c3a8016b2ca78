/*
 * Returns search suggestions as one cursor: rows from the search history manager, followed by rows
 * from the item manager when the query is not blank.
 */
package org.valnoria.media.domain;

import android.database.Cursor;
import android.database.MergeCursor;

import javax.inject.Inject;

import org.valnoria.media.domain.catalog.item.ItemManager;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;
import org.valnoria.media.util.StringUtil;

public class SearchSuggestionManager {

    @Inject
    ItemManager itemManager;
    @Inject
    SearchHistoryManager searchHistoryManager;

    @Inject
    public SearchSuggestionManager() {
    }

    public Cursor getSuggestions(long languageId, String query) {
        // The history lookup runs even for a blank query; only the title lookup is skipped then.
        Cursor cursor = searchHistoryManager.findSearchSuggestions(query);

        if (!StringUtil.isBlank(query)) {
            Cursor titleCursor = itemManager.findSearchSuggestions(languageId, query);
            // MergeCursor returns the history rows first and then the title rows, so the order of
            // this array sets the row order of the result.
            cursor = new MergeCursor(new Cursor[] { cursor, titleCursor });
        }

        return cursor;
    }
}
