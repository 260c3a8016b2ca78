/*
 * Concrete record for one item_collection_map row; it can be built from a cursor row, from content
 * values, or empty.
 */
package org.valnoria.media.domain.catalog.itemcollectionmap;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class ItemCollectionMap extends ItemCollectionMapBaseRecord {

    @SuppressWarnings("unused")
    public ItemCollectionMap(Cursor cursor) {
        // Reads _id and all three data columns from the cursor's current row.
        setContent(cursor);
    }

    @SuppressWarnings("unused")
    public ItemCollectionMap(DBToolsContentValues values) {
        // Content values carry no _id, so the id stays 0 and isNewRecord reports true.
        setContent(values);
    }

    public ItemCollectionMap() {
        super();
    }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }
}
