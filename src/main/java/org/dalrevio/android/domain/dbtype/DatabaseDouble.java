package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Reads a Double column; a NULL column gives the default.
 */
public class DatabaseDouble implements DatabaseValue<Double> {
    @Override
    public Double getColumnValue(Cursor cursor, int columnIndex, Double defaultValue) {
        // A NULL column skips getDouble and returns defaultValue as given, which may itself be
        // null.
        return cursor.isNull(columnIndex) ? defaultValue : cursor.getDouble(columnIndex);
    }
}
