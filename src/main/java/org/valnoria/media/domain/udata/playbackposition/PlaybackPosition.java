/*
 * Row type for one stored playback position, with a query fragment that finds it by item and
 * language and constructors that fill its fields from a cursor or from content values.
 */
package org.valnoria.media.domain.udata.playbackposition;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class PlaybackPosition extends PlaybackPositionBaseRecord {
	/**
	 * The two placeholders take the item id first and the language id second; the manager builds
	 * its selection arguments in that order.
	 */
	public static final String SELECTION = PlaybackPositionConst.C_ITEM_ID + "=? AND " + PlaybackPositionConst.C_LANGUAGE_ID + "=?";

    public PlaybackPosition(Cursor cursor) {
        setContent(cursor);
    }
    
    /**
     * Content values never carry the id, so a record built here keeps id 0 and reports itself as
     * new.
     */
    public PlaybackPosition(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    public PlaybackPosition() {
        super();
    }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }
}
