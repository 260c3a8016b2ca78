/*
 * Wraps a cursor without changing it and carries one extra int, firstPosition, which is fixed at
 * construction and read through getFirstPosition.
 */
package org.valnoria.media.domain;

import android.database.Cursor;
import android.database.CursorWrapper;

public class PagerCursor extends CursorWrapper {
    private final int firstPosition;

    public PagerCursor(Cursor cursor, int firstPosition) {
        super(cursor);

        this.firstPosition = firstPosition;
    }

    public int getFirstPosition() {
        return firstPosition;
    }
}
