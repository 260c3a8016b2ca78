package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * Replacement for the unserved database-access library (org.dalrevio): only the members this app
 * calls. Reads one column of a cursor as T; a NULL column gives the default.
 */
public interface DatabaseValue<T> {
    T getColumnValue(Cursor cursor, int columnIndex, T defaultValue);
}
