/*
 * Wraps a cursor without changing it and carries one extra long, todayPosition, which callers read
 * back through getTodayPosition.
 */
package org.valnoria.media.domain;

import android.database.Cursor;
import android.database.CursorWrapper;

public class EventCursor extends CursorWrapper {
    private final long todayPosition;

    public EventCursor(Cursor cursor, long todayPosition) {
        super(cursor);
        this.todayPosition = todayPosition;
    }

    public long getTodayPosition() {
        return todayPosition;
    }
}
