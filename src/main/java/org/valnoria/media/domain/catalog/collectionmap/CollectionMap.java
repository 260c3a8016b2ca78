/*
 * A concrete collection_map row, filled from a cursor row, from content values, or left empty for
 * the setters to fill.
 */
package org.valnoria.media.domain.catalog.collectionmap;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class CollectionMap extends CollectionMapBaseRecord {
    public CollectionMap(Cursor cursor) {
        setContent(cursor);
    }

    public CollectionMap(DBToolsContentValues values) {
        setContent(values);
    }

    public CollectionMap() {
    }

    /**
     * Returns zero elements in place of the base record's four field values.
     */
    @Override
    public Object[] getValues() {
        return new Object[0];
    }
}
