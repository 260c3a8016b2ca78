package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Reads a String column; a NULL column gives the default.
 */
public class DatabaseString implements DatabaseValue<String> {
    @Override
    public String getColumnValue(Cursor cursor, int columnIndex, String defaultValue) {
        // isNull is tested first, so a NULL column always yields defaultValue, whatever getString
        // would give.
        return cursor.isNull(columnIndex) ? defaultValue : cursor.getString(columnIndex);
    }
}
