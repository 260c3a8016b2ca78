package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Reads one column of a cursor as T; a NULL column gives the default.
 */
public interface DatabaseValue<T> {
    /**
     * Implementations return defaultValue unchanged for a NULL column, so it may be null.
     */
    T getColumnValue(Cursor cursor, int columnIndex, T defaultValue);
}
