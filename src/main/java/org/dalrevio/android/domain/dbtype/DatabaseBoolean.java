/*
 * Reads an integer column as a Boolean, where any nonzero value is true and zero is false, and a
 * NULL column returns the given default.
 */
package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

public class DatabaseBoolean implements DatabaseValue<Boolean> {
    @Override
    public Boolean getColumnValue(Cursor cursor, int columnIndex, Boolean defaultValue) {
        Boolean value = false;
        if (!cursor.isNull(columnIndex)) {
            value = cursor.getInt(columnIndex) != 0;
        } else {
            value = defaultValue;
        }
        return value;
    }
}
