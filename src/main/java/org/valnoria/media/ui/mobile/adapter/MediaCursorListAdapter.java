package org.valnoria.media.ui.mobile.adapter;

import android.database.Cursor;
import android.widget.ListAdapter;

/**
 * A list adapter over a catalog cursor, as the media, collection and product lists hold them.
 */
public interface MediaCursorListAdapter extends ListAdapter {
    /**
     * Installs a new cursor. CursorAdapter's changeCursor satisfies this.
     */
    void changeCursor(Cursor cursor);
}
