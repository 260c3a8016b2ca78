package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Reads an integer column; a NULL column gives the default.
 */
public class DatabaseInteger implements DatabaseValue<Integer> {
    @Override
    public Integer getColumnValue(Cursor cursor, int columnIndex, Integer defaultValue) {
        // isNull must come first, because getInt's result for a NULL column is
        // implementation-defined.
        return cursor.isNull(columnIndex) ? defaultValue : cursor.getInt(columnIndex);
    }
}
