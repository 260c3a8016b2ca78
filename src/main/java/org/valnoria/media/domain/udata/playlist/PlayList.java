/*
 * Row type for the play_list table, with constructors that fill its fields from a cursor or from
 * content values.
 */
package org.valnoria.media.domain.udata.playlist;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class PlayList extends PlayListBaseRecord {
    public PlayList(Cursor cursor) {
        setContent(cursor);
    }
    
    public PlayList(DBToolsContentValues contentValues) {
        // Content values never carry the id, so a record built here keeps id 0 and counts as new.
        setContent(contentValues);
    }

    public PlayList() {
        super();
    }
}
