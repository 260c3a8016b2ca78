/*
 * Concrete playlist-to-item link record that can be filled from a cursor row or from content
 * values, or left at the base defaults.
 */
package org.valnoria.media.domain.udata.playlistitemmap;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

/**
 * Object that represents a record in the PlayListItemMap table
 */

public class PlayListItemMap extends PlayListItemMapBaseRecord {
    /**
     * The placeholders bind the item id first and the playlist id second, so delete arguments must
     * be given in that order.
     */
    public static final String DELETE_WHERE_CLAUSE = PlayListItemMapConst.C_ITEM_ID + "=? AND " + PlayListItemMapConst.C_PLAYLIST_ID + "=?";

    public PlayListItemMap(Cursor cursor) {
        super();
        setContent(cursor);
    }

    public PlayListItemMap(DBToolsContentValues values) {
        super();
        setContent(values);
    }

    public PlayListItemMap() {
        super();
    }
}
