package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Reads a Float column; a NULL column gives the default.
 */
public class DatabaseFloat implements DatabaseValue<Float> {
    @Override
    public Float getColumnValue(Cursor cursor, int columnIndex, Float defaultValue) {
        // isNull comes first, since getFloat's result for a NULL column is implementation-defined,
        // not the default.
        return cursor.isNull(columnIndex) ? defaultValue : cursor.getFloat(columnIndex);
    }
}
