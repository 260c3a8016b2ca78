package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * Replacement for the unserved database-access library (org.dalrevio): only the members this app
 * calls. Reads a Double column; a NULL column gives the default.
 */
public class DatabaseDouble implements DatabaseValue<Double> {
    @Override
    public Double getColumnValue(Cursor cursor, int columnIndex, Double defaultValue) {
        return cursor.isNull(columnIndex) ? defaultValue : cursor.getDouble(columnIndex);
    }
}
