/*
 * Adds item-table lookups to the inherited manager: one item found by its language and gid, and a
 * cursor of search suggestions limited to a language.
 */
package org.valnoria.media.domain.catalog.item;

import android.database.Cursor;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.util.StringUtil;

@Singleton
public class ItemManager extends ItemBaseManager {

    @Inject
    public ItemManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    public Item findItem(long languageId, long gid) {
        // An item is picked by the pair language_id and gid together, not by gid alone.
        String selection = ItemConst.C_LANGUAGE_ID + "=? AND " + ItemConst.C_GID + "=?";
        String[] selectionArgs = new String[] { String.valueOf(languageId), String.valueOf(gid) };
        return findBySelection(selection, selectionArgs, null);
    }

    public Cursor findSearchSuggestions(long languageId, String query) {
        // Wraps the text in % wildcards for a substring match, for example cat becomes %cat%. Any
        // % or _ the user typed also act as wildcards.
        query = '%' + query + '%';
        String[] selectionArgs = StringUtil.getQueryArgs(languageId, query);

        return findCursorByRawQuery(Item.SEARCH_SUGGESTION_QUERY, selectionArgs);
    }
}
