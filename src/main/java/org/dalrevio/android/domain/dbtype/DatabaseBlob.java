package org.dalrevio.android.domain.dbtype;

import android.database.Cursor;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Reads a blob column; a NULL column gives the default.
 */
public class DatabaseBlob implements DatabaseValue<byte[]> {
    @Override
    public byte[] getColumnValue(Cursor cursor, int columnIndex, byte[] defaultValue) {
        // isNull is checked first because what getBlob returns for a NULL column is
        // implementation-defined.
        return cursor.isNull(columnIndex) ? defaultValue : cursor.getBlob(columnIndex);
    }
}
