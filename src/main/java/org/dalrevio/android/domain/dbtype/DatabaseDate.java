/*
 * Reads a column's long as epoch milliseconds into a java.util.Date, or returns the given default
 * when the column is NULL.
 */
package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

import java.util.Date;

public class DatabaseDate implements DatabaseValue<Date> {
    @Override
    public Date getColumnValue(Cursor cursor, int columnIndex, Date defaultValue) {
        return cursor.isNull(columnIndex) ? defaultValue : new Date(cursor.getLong(columnIndex));
    }
}
