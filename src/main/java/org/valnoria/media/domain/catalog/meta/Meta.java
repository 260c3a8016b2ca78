/*
 * Concrete row type for the meta table; each constructor starts blank through the base record, and
 * the cursor and content-value forms then copy both columns in.
 */
package org.valnoria.media.domain.catalog.meta;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class Meta extends MetaBaseRecord {
    public Meta(Cursor cursor) {
        super();
        setContent(cursor);
    }

    public Meta(DBToolsContentValues contentValues) {
        super();
        setContent(contentValues);
    }

    public Meta() {
        super();
    }

    @Override
    public Object[] getValues() {
        return new Object[] {

        };
    }

}
