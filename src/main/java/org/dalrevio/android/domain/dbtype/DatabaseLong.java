package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Reads a Long column; a NULL column gives the default.
 */
public class DatabaseLong implements DatabaseValue<Long> {
    @Override
    public Long getColumnValue(Cursor cursor, int columnIndex, Long defaultValue) {
        // A NULL column skips getLong and returns defaultValue unchanged, which may itself be
        // null.
        return cursor.isNull(columnIndex) ? defaultValue : cursor.getLong(columnIndex);
    }
}
