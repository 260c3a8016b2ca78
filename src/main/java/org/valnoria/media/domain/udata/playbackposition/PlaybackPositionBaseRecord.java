/*
 * Holds one playback_position row as four longs and moves them between the database forms the
 * library uses: cursors on read, content values and bound statements on write. Reads from a cursor
 * take all four columns including the id. Writes and content values carry only item, language and
 * position, because the table assigns the id itself. The id doubles as the new-record flag: 0 or
 * below means not yet stored.
 */
package org.valnoria.media.domain.udata.playbackposition;

import android.database.Cursor;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class PlaybackPositionBaseRecord extends AndroidBaseRecord {
	/**
	 * Stays 0 until the row has been read back or given a key, which is what isNewRecord tests.
	 */
	private long id = 0;
    private long itemId = 0;
    private long languageId = 0;
    private long position = 0;

    @Override
    public String getIdColumnName() {
        return PlaybackPositionConst.C_ID;
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long id) {
        this.id = id;
    }


    @Override
    public String[] getAllColumns() {
        // Returns a clone so a caller that edits the array cannot alter the shared constant.
        return PlaybackPositionConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return PlaybackPositionConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues contentValues) {
        // The id is left out because the AUTOINCREMENT column assigns it on insert.
        contentValues.put(PlaybackPositionConst.C_ITEM_ID, itemId);
        contentValues.put(PlaybackPositionConst.C_LANGUAGE_ID, languageId);
        contentValues.put(PlaybackPositionConst.C_POSITION, position);
    }

    public Object[] getValues() {
        // Same order as ALL_COLUMNS: id, item, language, position.
        Object vals[] = {
                id,
                itemId,
                languageId,
                position
        };
        return vals;
    }

    /**
     * Returns a new instance of this object with all member variables initialized to their current value
     * @return a copy of this object
     */
    public PlaybackPosition copy() {
        // The copy includes the id, so it refers to the same stored row and will not count as new.
        PlaybackPosition copy = new PlaybackPosition();

        copy.setId(id);
        copy.setItemId(itemId);
        copy.setLanguageId(languageId);
        copy.setPosition(position);

        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statementWrapper) {
        // Indices 1 to 3 follow the placeholder order in INSERT_STATEMENT.
        statementWrapper.bindLong(1, itemId);
        statementWrapper.bindLong(2, languageId);
        statementWrapper.bindLong(3, position);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statementWrapper) {
        statementWrapper.bindLong(1, itemId);
        statementWrapper.bindLong(2, languageId);
        statementWrapper.bindLong(3, position);
        // The id goes last because it fills the WHERE _id = ? placeholder after the three SET
        // values.
        statementWrapper.bindLong(4, id);
    }

    @Override
    public void setContent(DBToolsContentValues contentValues) {
        // The id is not read here, so it keeps whatever value the record already held.
        itemId = contentValues.getAsLong(PlaybackPositionConst.C_ITEM_ID);
        languageId = contentValues.getAsLong(PlaybackPositionConst.C_LANGUAGE_ID);
        position = contentValues.getAsLong(PlaybackPositionConst.C_POSITION);
    }

    @Override
    public void setContent(Cursor cursor) {
        // Each getter throws if the cursor lacks its column, so the query must select all four
        // columns.
        id = PlaybackPositionConst.getId(cursor);
        itemId = PlaybackPositionConst.getItemId(cursor);
        languageId = PlaybackPositionConst.getLanguageId(cursor);
        position = PlaybackPositionConst.getPosition(cursor);
    }

    @Override
    public boolean isNewRecord() {
        // A default record (id 0) is new; one read from the table carries its AUTOINCREMENT id,
        // which starts at 1, so it is not.
        return getPrimaryKeyId() <= 0;
    }

	/* Getters */

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public long getPosition() {
        return position;
    }

	/* Setters */

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
