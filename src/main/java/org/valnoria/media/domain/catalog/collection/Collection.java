/*
 * Concrete collection record built in one of three ways: filled from the cursor's current row,
 * filled from content values, or left with the base defaults.
 */
package org.valnoria.media.domain.catalog.collection;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class Collection extends CollectionBaseRecord {

    public Collection(Cursor cursor) {
        setContent(cursor);
    }

    public Collection(DBToolsContentValues cv) {
        setContent(cv);
    }

    public Collection() {
    }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }
}
