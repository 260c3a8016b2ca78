/*
 * A concrete whitelist row that can be filled from a Cursor or from content values, or left empty
 * with the base record's defaults.
 */
package org.valnoria.media.domain.catalog.whitelist;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class Whitelist extends WhitelistBaseRecord {

    public Whitelist(Cursor cursor) {
        setContent(cursor);
    }

    public Whitelist(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    public Whitelist() {
    }

    @Override
    public Object[] getValues() {
        return new Object[]{};
    }

}
