package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * Replacement for the unserved database-access library (org.dalrevio): only the members this app
 * calls. Reads an integer column; a NULL column gives the default.
 */
public class DatabaseInteger implements DatabaseValue<Integer> {
    @Override
    public Integer getColumnValue(Cursor cursor, int columnIndex, Integer defaultValue) {
        return cursor.isNull(columnIndex) ? defaultValue : cursor.getInt(columnIndex);
    }
}
