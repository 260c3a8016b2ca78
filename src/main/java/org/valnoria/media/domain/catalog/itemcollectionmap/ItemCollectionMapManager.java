/*
 * Adds two lookups on item_collection_map: an item's sort value inside a given collection, and the
 * collection id for a given item id.
 */
package org.valnoria.media.domain.catalog.itemcollectionmap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.util.StringUtil;

@Singleton
public class ItemCollectionMapManager extends ItemCollectionMapBaseManager {
    @Inject
    public ItemCollectionMapManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    public int findItemPositionInCollection(long collectionId, long itemId) {
        String selection = ItemCollectionMapConst.C_COLLECTION_ID + "=? AND " + ItemCollectionMapConst.C_ITEM_ID + "=?";
        String[] selectionArgs = new String[] { String.valueOf(collectionId), String.valueOf(itemId) };
        ItemCollectionMap map = findBySelection(selection, selectionArgs, null);
        // Returns the stored sort value cast to int, or 0 when the pair has no row. An unmapped
        // item therefore reads the same as one whose sort is 0.
        return map != null ? (int) map.getSort(): 0;
    }

    public long findCollectionIdForSimpleItemId(long itemId) {
        // Uses a raw query with a bound item id instead of a selection.
        ItemCollectionMap m = findByRawQuery("SELECT * FROM item_collection_map WHERE item_id =?", StringUtil.getQueryArgs(itemId));

        // Returns -1 when no row has this item_id.
        return m != null ? m.getCollectionId(): -1;
    }
}
