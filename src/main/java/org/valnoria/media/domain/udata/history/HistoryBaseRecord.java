/*
 * Maps one history row between Java fields and the database. It reads a Cursor or content values
 * into fields, and writes fields out as content values, an object array or bound SQL statements.
 * Column names and parameter order come from HistoryConst, so the bind methods must follow the
 * placeholder order of its insert and update statements. The id doubles as the primary key, and a
 * record whose id is zero or less counts as not yet stored.
 */
package org.valnoria.media.domain.udata.history;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.threeten.bp.LocalDateTime;

public abstract class HistoryBaseRecord extends AndroidBaseRecord {

    private long id = 0L;
    private long itemId = 0L;
    private long collectionId = 0L;
    private long languageId = 0L;
    private int date = 0;
    /**
     * Defaults to the moment the record is created, so a fresh record already has a datetime to
     * write.
     */
    private LocalDateTime datetime = LocalDateTime.now();

    @Override
    public String[] getAllColumns() {
        // Returns a copy so callers cannot alter the shared constant array.
        return HistoryConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return HistoryConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public String getIdColumnName() {
        return HistoryConst.PRIMARY_KEY_COLUMN;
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
    public void getContentValues(DBToolsContentValues cv) {
        // The id is left out; only the five data columns are written.
        cv.put(HistoryConst.C_ITEM_ID, itemId);
        cv.put(HistoryConst.C_COLLECTION_ID, collectionId);
        cv.put(HistoryConst.C_LANGUAGE_ID, languageId);
        cv.put(HistoryConst.C_DATE, date);
        cv.put(HistoryConst.C_DATETIME, DBToolsThreeTenFormatter.localDateTimeToLong(datetime));
    }

    @Override
    public Object[] getValues() {
        // Unlike the content values, this array puts the id first, which matches the ALL_COLUMNS
        // order.
        return new Object[]{
            id,
            itemId,
            collectionId,
            languageId,
            date,
            DBToolsThreeTenFormatter.localDateTimeToLong(datetime)};
    }

    public History copy() {
        History record = new History();
        record.setId(id);
        record.setItemId(itemId);
        record.setCollectionId(collectionId);
        record.setLanguageId(languageId);
        // Passes the stored integer, so the int overload runs and no date conversion takes place.
        // The datetime object is shared with the copy, which is harmless because LocalDateTime is
        // immutable.
        record.setDate(date);
        record.setDatetime(datetime);

        return record;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        // Indexes 1 to 5 follow the column order of INSERT_STATEMENT.
        statement.bindLong(1, itemId);
        statement.bindLong(2, collectionId);
        statement.bindLong(3, languageId);
        statement.bindLong(4, date);
        statement.bindLong(5, DBToolsThreeTenFormatter.localDateTimeToLong(datetime));
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        statement.bindLong(1, itemId);
        statement.bindLong(2, collectionId);
        statement.bindLong(3, languageId);
        statement.bindLong(4, date);
        statement.bindLong(5, DBToolsThreeTenFormatter.localDateTimeToLong(datetime));

        // The sixth placeholder is the key in the WHERE clause, so the id must come after the five
        // data columns.
        statement.bindLong(6, id);

    }

    @Override
    public void setContent(DBToolsContentValues cv) {
        // The id is not read here, so a record filled from content values keeps whatever id it
        // already had.
        itemId = cv.getAsLong(HistoryConst.C_ITEM_ID);
        collectionId = cv.getAsLong(HistoryConst.C_COLLECTION_ID);
        languageId = cv.getAsLong(HistoryConst.C_LANGUAGE_ID);
        date = cv.getAsInteger(HistoryConst.C_DATE);
        datetime = DBToolsThreeTenFormatter.longToLocalDateTime(cv.getAsLong(HistoryConst.C_DATETIME));
    }

    @Override
    public void setContent(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(HistoryConst.C_ID));
        itemId = cursor.getLong(cursor.getColumnIndexOrThrow(HistoryConst.C_ITEM_ID));
        collectionId = cursor.getLong(cursor.getColumnIndexOrThrow(HistoryConst.C_COLLECTION_ID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(HistoryConst.C_LANGUAGE_ID));
        date = cursor.getInt(cursor.getColumnIndexOrThrow(HistoryConst.C_DATE));
        // A SQL NULL in the datetime column yields a null field instead of a converted value.
        datetime = cursor.isNull(cursor.getColumnIndexOrThrow(HistoryConst.C_DATETIME)) ? null : DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(HistoryConst.C_DATETIME)));
    }

    @Override
    public boolean isNewRecord() {
        // An id of 0, the field default, marks a record as not yet stored.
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

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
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
