/*
 * Picks the cursor reader for a field's Java type, so callers can turn columns into values without
 * knowing the concrete reader class. A boxed type and its primitive share one reader.
 */
package org.dalrevio.android.domain.dbtype;

import java.util.Date;

public final class DatabaseValueUtil {
    private DatabaseValueUtil() {}

    public static DatabaseValue getDatabaseValue(Class<?> columnType) {
        DatabaseValue value;
        // Types match by identity, not assignability, so a subclass such as java.sql.Date misses
        // the Date branch and throws. Each call returns a new reader.
        if (columnType == Integer.class || columnType == int.class) {
            value = new DatabaseInteger();
        } else if (columnType == Long.class || columnType == long.class) {
            value = new DatabaseLong();
        } else if (columnType == String.class) {
            value = new DatabaseString();
        } else if (columnType == Boolean.class || columnType == boolean.class) {
            value = new DatabaseBoolean();
        } else if (columnType == Date.class) {
            value = new DatabaseDate();
        } else if (columnType == Float.class || columnType == float.class) {
            value = new DatabaseFloat();
        } else if (columnType == Double.class || columnType == double.class) {
            value = new DatabaseDouble();
        } else if(columnType == byte[].class) {
            value = new DatabaseBlob();
        } else {
            throw new IllegalArgumentException("Unsupported type: " + columnType);
        }
        return value;
    }
}
