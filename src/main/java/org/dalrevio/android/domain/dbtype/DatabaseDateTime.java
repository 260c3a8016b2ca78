/*
 * Reads a column's long as epoch milliseconds into a Joda DateTime in the default time zone, or
 * returns the given default for a NULL column.
 */
package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

import org.joda.time.DateTime;

public class DatabaseDateTime implements DatabaseValue<DateTime> {
    @Override
    public DateTime getColumnValue(Cursor cursor, int columnIndex, DateTime defaultValue) {
        return cursor.isNull(columnIndex) ? defaultValue : new DateTime(cursor.getLong(columnIndex));
    }
}
