/*
 * Holds one play_list row (id, title, description) and moves it between cursors, content values
 * and bound statements. Reads from a cursor include the id. Writes and content values carry only
 * the two text columns, because the table generates the key. An id of 0 or below marks a record
 * not yet stored.
 */
package org.valnoria.media.domain.udata.playlist;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class PlayListBaseRecord extends AndroidBaseRecord {
	private long id = 0;
    private String title = "";
    private String description = "";

    @Override
    public String getIdColumnName() {
        return PlayListConst.C_ID;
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
        return PlayListConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return PlayListConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues contentValues) {
        // The id is left out because the AUTOINCREMENT column assigns it on insert.
        contentValues.put(PlayListConst.C_TITLE, title);
        contentValues.put(PlayListConst.C_DESCRIPTION, description);
    }

    public Object[] getValues() {
        // Same order as ALL_COLUMNS: id, title, description.
        Object vals[] = {
                id,
                title,
                description
        };
        return vals;
    }

    /**
     * Returns a new instance of this object with all member variables initialized to their current value
     * @return a copy of this object
     */
    public PlayList copy() {
        // The copy keeps the id, so it refers to the same stored row.
        PlayList copy = new PlayList();

        copy.setId(id);
        copy.setTitle(title);
        copy.setDescription(description);

        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statementWrapper) {
        // Indices 1 and 2 follow the placeholder order in INSERT_STATEMENT.
        statementWrapper.bindString(1, title);
        statementWrapper.bindString(2, description);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statementWrapper) {
        statementWrapper.bindString(1, title);
        statementWrapper.bindString(2, description);
        // The id fills the third placeholder, the one in WHERE _id = ?.
        statementWrapper.bindLong(3, id);
    }

    @Override
    public void setContent(DBToolsContentValues contentValues) {
        // The id is not read here, so it keeps its current value.
        title = contentValues.getAsString(PlayListConst.C_TITLE);
        description = contentValues.getAsString(PlayListConst.C_DESCRIPTION);
    }

    @Override
    public void setContent(Cursor cursor) {
        // Each getter throws if the cursor lacks its column, so the query must select all three
        // columns.
        id = PlayListConst.getId(cursor);
        title = PlayListConst.getTitle(cursor);
        description = PlayListConst.getDescription(cursor);
    }

    @Override
    public boolean isNewRecord() {
        return getPrimaryKeyId() <= 0;
    }

	/* Getters */

    public long getId() {
        return id;
    }

    @Nonnull
    public String getTitle() {
        return title;
    }

    @Nonnull
    public String getDescription() {
        return description;
    }

	/* Setters */

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    public void setDescription(@Nonnull String description) {
        this.description = description;
    }
}
