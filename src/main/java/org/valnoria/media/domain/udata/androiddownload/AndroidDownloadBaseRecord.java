/*
 * Holds one android_download row as four long fields. It converts the row to and from the forms
 * the base record machinery uses: content values, prepared insert and update statements, cursor
 * rows and a plain value array. The id is the primary key. Insert and content values leave it out
 * so the database assigns it, and an id of zero or less marks the record as not yet stored.
 */
package org.valnoria.media.domain.udata.androiddownload;

import android.database.Cursor;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class AndroidDownloadBaseRecord extends AndroidBaseRecord {
    /**
     * Stays zero until the row is read from a cursor or the key is given through setPrimaryKeyId
     * or setId.
     */
    private long id = 0;
    private long downloadId = 0;
    private long languageId = 0;
    private long itemId = 0;

    @Override
    public String getIdColumnName() {
        return AndroidDownloadConst.PRIMARY_KEY_COLUMN;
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
        // Returns a clone so callers can change the returned array without touching the shared
        // constant.
        return AndroidDownloadConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return AndroidDownloadConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues contentValues) {
        contentValues.put(AndroidDownloadConst.C_DOWNLOAD_ID, downloadId);
        contentValues.put(AndroidDownloadConst.C_LANGUAGE_ID, languageId);
        contentValues.put(AndroidDownloadConst.C_ITEM_ID, itemId);
    }

    @Override
    public Object[] getValues() {
        Object[] values = {
                id,
                downloadId,
                languageId,
                itemId,
        };

        return values;
    }

    /**
     * Copies the id as well, so isNewRecord gives the same answer for the copy as for the source.
     */
    public AndroidDownload copy() {
        AndroidDownload copy = new AndroidDownload();
        copy.setId(id);
        copy.setDownloadId(downloadId);
        copy.setLanguageId(languageId);
        copy.setItemId(itemId);

        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper insertStatement) {
        // Indices follow the placeholder order of INSERT_STATEMENT: download id, language id, item
        // id.
        insertStatement.bindLong(1, downloadId);
        insertStatement.bindLong(2, languageId);
        insertStatement.bindLong(3, itemId);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper updateStatement) {
        updateStatement.bindLong(1, downloadId);
        updateStatement.bindLong(2, languageId);
        updateStatement.bindLong(3, itemId);

        // The fourth placeholder is the WHERE _id = ? of UPDATE_STATEMENT, so the key is bound
        // last.
        updateStatement.bindLong(4, id);
    }

    @Override
    public void setContent(DBToolsContentValues contentValues) {
        // The id is not read here, so a record built from content values keeps id 0 and counts as
        // new.
        downloadId = contentValues.getAsLong(AndroidDownloadConst.C_DOWNLOAD_ID);
        languageId = contentValues.getAsLong(AndroidDownloadConst.C_LANGUAGE_ID);
        itemId = contentValues.getAsLong(AndroidDownloadConst.C_ITEM_ID);
    }

    @Override
    public void setContent(Cursor cursor) {
        // Every column must be in the cursor's projection, because getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing name.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(AndroidDownloadConst.C_ID));
        downloadId = cursor.getLong(cursor.getColumnIndexOrThrow(AndroidDownloadConst.C_DOWNLOAD_ID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(AndroidDownloadConst.C_LANGUAGE_ID));
        itemId = cursor.getLong(cursor.getColumnIndexOrThrow(AndroidDownloadConst.C_ITEM_ID));
    }

    @Override
    public boolean isNewRecord() {
        return getPrimaryKeyId() <= 0;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }
}
