/*
 * Holds one downloaded row: item and language ids, a packed day number and a timestamp. It
 * converts the row to and from content values, bound insert and update statements, cursor rows and
 * a value array. The timestamp is stored as a long made by DBToolsThreeTenFormatter and is turned
 * back into a LocalDateTime on read. Insert and content values leave out the id so the database
 * assigns it, and an id of zero or less marks the record as unsaved.
 */
package org.valnoria.media.domain.udata.downloadedmedia;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.threeten.bp.LocalDateTime;

public abstract class DownloadedMediaBaseRecord extends AndroidBaseRecord {
    private long id = 0;
    private long itemId = 0;
    private long languageId = 0;
    private int date = 0;
    /**
     * Defaults to the moment the object is created, so a record has a timestamp even without
     * setDatetime. The date field is not derived from it and stays 0.
     */
    private LocalDateTime datetime = LocalDateTime.now();

    @Override
    public String getIdColumnName() {
        return DownloadedMediaConst.PRIMARY_KEY_COLUMN;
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
        return DownloadedMediaConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return DownloadedMediaConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues contentValues) {
        contentValues.put(DownloadedMediaConst.C_ITEM_ID, itemId);
        contentValues.put(DownloadedMediaConst.C_LANGUAGE_ID, languageId);
        // The date is stored as the packed int and datetime as the formatter's long, both to
        // INTEGER columns.
        contentValues.put(DownloadedMediaConst.C_DATE, date);
        contentValues.put(DownloadedMediaConst.C_DATETIME, DBToolsThreeTenFormatter.localDateTimeToLong(datetime));
    }

    @Override
    public Object[] getValues() {
        Object[] values = {
                id,
                itemId,
                languageId,
                date,
                DBToolsThreeTenFormatter.localDateTimeToLong(datetime),
        };

        return values;
    }

    public DownloadedMedia copy() {
        DownloadedMedia copy = new DownloadedMedia();
        copy.setId(id);
        copy.setItemId(itemId);
        copy.setLanguageId(languageId);
        copy.setDate(date);
        // Shares the same LocalDateTime object, which is immutable, so neither record can change
        // the other's timestamp through it.
        copy.setDatetime(datetime);

        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper insertStatement) {
        insertStatement.bindLong(1, itemId);
        insertStatement.bindLong(2, languageId);
        // bindLong widens the int date. Positions 1 to 4 follow the column list of
        // INSERT_STATEMENT.
        insertStatement.bindLong(3, date);
        insertStatement.bindLong(4, DBToolsThreeTenFormatter.localDateTimeToLong(datetime));
    }

    @Override
    public void bindUpdateStatement(StatementWrapper updateStatement) {
        updateStatement.bindLong(1, itemId);
        updateStatement.bindLong(2, languageId);
        updateStatement.bindLong(3, date);
        updateStatement.bindLong(4, DBToolsThreeTenFormatter.localDateTimeToLong(datetime));

        // Position 5 is the WHERE _id placeholder of UPDATE_STATEMENT.
        updateStatement.bindLong(5, id);
    }

    @Override
    public void setContent(DBToolsContentValues contentValues) {
        // The id is not read, so the record keeps whatever id it already had.
        itemId = contentValues.getAsLong(DownloadedMediaConst.C_ITEM_ID);
        languageId = contentValues.getAsLong(DownloadedMediaConst.C_LANGUAGE_ID);
        date = contentValues.getAsInteger(DownloadedMediaConst.C_DATE);
        datetime = DBToolsThreeTenFormatter.longToLocalDateTime(contentValues.getAsLong(DownloadedMediaConst.C_DATETIME));
    }

    @Override
    public void setContent(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_ID));
        itemId = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_ITEM_ID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_LANGUAGE_ID));
        date = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_DATE));
        // A NULL datetime column gives null. Otherwise the long is converted back with the same
        // formatter used for writing.
        datetime = cursor.isNull(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_DATETIME)) ? null : DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_DATETIME)));
    }

    @Override
    public boolean isNewRecord() {
        // AUTOINCREMENT keys start at 1, so a row read from the table has a positive id.
        return getPrimaryKeyId() <= 0;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    @Nonnull
    public LocalDateTime getDatetime() {
        return datetime;
    }

    public void setDatetime(@Nonnull LocalDateTime datetime) {
        this.datetime = datetime;
    }
}
