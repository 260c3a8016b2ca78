/*
 * Holds one playlist item map row as four longs and moves them between cursors, content values and
 * prepared statements. The id is kept out of content values and insert binding, so the table's
 * autoincrement key supplies it. Only setPrimaryKeyId, setId or a cursor read change the id. Bind
 * positions follow the column order of INSERT_STATEMENT and UPDATE_STATEMENT, so the statements
 * and these methods must change together.
 */
package org.valnoria.media.domain.udata.playlistitemmap;

import android.database.Cursor;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

/**
 * Object that represents a record on the PlayListItemMap Table
 */
public abstract class PlayListItemMapBaseRecord extends AndroidBaseRecord {
    // Member vars with default values
    private long id = 0;
    /**
     * Zero defaults mean an unset record still binds 0 into these NOT NULL columns rather than
     * failing the insert.
     */
    private long playlistId = 0;
    private long itemId = 0;
    private long itemLanguage = 0;

    @Override
    public String getIdColumnName() {
        return PlayListItemMapConst.PRIMARY_KEY_COLUMN;
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long primaryKeyId) {
        id = primaryKeyId;
    }

    @Override
    public String[] getAllColumns() {
        // Returns a clone so callers cannot change the shared constant array.
        return PlayListItemMapConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return PlayListItemMapConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues values) {
        values.put(PlayListItemMapConst.C_PLAYLIST_ID, playlistId);
        values.put(PlayListItemMapConst.C_ITEM_ID, itemId);
        values.put(PlayListItemMapConst.C_ITEM_LANGUAGE, itemLanguage);
    }

    @Override
    public Object[] getValues() {
        return new Object[]{
            id,
            playlistId,
            itemId,
            itemLanguage
        };
    }

    public PlayListItemMap copy() {
        PlayListItemMap record = new PlayListItemMap();
        // The copy keeps the same id, so it refers to the same row and gives the same isNewRecord
        // answer as the original.
        record.setId(id);

        record.setPlaylistId(playlistId);
        record.setItemId(itemId);
        record.setItemLanguage(itemLanguage);

        return record;
    }
   @Override
    public void bindInsertStatement(StatementWrapper statement) {
        statement.bindLong(1, playlistId);
        statement.bindLong(2, itemId);
        statement.bindLong(3, itemLanguage);
    }
    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        statement.bindLong(1, playlistId);
        statement.bindLong(2, itemId);
        statement.bindLong(3, itemLanguage);
        // Position 4 fills the WHERE _id placeholder, so the update changes only the row with this
        // record's id.
        statement.bindLong(4, id);
    }

    @Override
    public void setContent(DBToolsContentValues values) {
        // Only the three data columns are read here; the id keeps whatever value it already had.
        playlistId = values.getAsLong(PlayListItemMapConst.C_PLAYLIST_ID);
        itemId = values.getAsLong(PlayListItemMapConst.C_ITEM_ID);
        itemLanguage = values.getAsLong(PlayListItemMapConst.C_ITEM_LANGUAGE);
   }


    @Override
    public void setContent(Cursor cursor) {
        // Each getter uses getColumnIndexOrThrow, so the cursor must hold all four columns or an
        // IllegalArgumentException is thrown.
        id = PlayListItemMapConst.getId(cursor);
        playlistId = PlayListItemMapConst.getPlaylistId(cursor);
        itemId = PlayListItemMapConst.getItemId(cursor);
        itemLanguage = PlayListItemMapConst.getItemLanguage(cursor);

    }

    @Override
    public boolean isNewRecord() {
        // An id of 0 or below counts as not yet stored. A record from the no-arg constructor has
        // id 0, so it is new until setPrimaryKeyId gives it a positive key.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    public long getPlaylistId() {
        return playlistId;
    }
    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }
    public long getItemId() {
        return itemId;
    }
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
    public long getItemLanguage() {
        return itemLanguage;
    }
    public void setItemLanguage(long itemLanguage) {
        this.itemLanguage = itemLanguage;
    }

}
