/*
 * Holds the five fields of a feature row and moves them between the object and the database.
 * setContent loads them from a cursor or from content values. getContentValues and the two bind
 * methods write them out, and copy clones them. Bind positions must match the order of ? in
 * FeatureConst's insert and update statements. An id of zero or less marks a record that has not
 * been stored.
 */
package org.valnoria.media.domain.catalog.feature;

import android.database.Cursor;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class FeatureBaseRecord extends AndroidBaseRecord {

    /**
     * Every field starts at 0, and the id keeps 0 until a stored row or setter supplies one.
     */
    private long id = 0;
    private long languageId = 0;
    private long collectionId = 0;
    private long itemId = 0;
    private long sort = 0;

    @Override
    public String getIdColumnName() {
        return FeatureConst.C_ID;
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long id) {
        this.id = id;
    }

    /**
     * Hands out a clone, so a caller that edits the array does not change the shared constant.
     */
    @Override
    public String[] getAllColumns() {
        return FeatureConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return FeatureConst.ALL_COLUMNS_FULL.clone();
    }
    
    /**
     * The id is left out, so on insert the AUTOINCREMENT _id column chooses the key.
     */
    @Override
    public void getContentValues(DBToolsContentValues cv) {
        cv.put(FeatureConst.C_LANGUAGE_ID, languageId);
        cv.put(FeatureConst.C_COLLECTION_ID, collectionId);
        cv.put(FeatureConst.C_ITEM_ID, itemId);
        cv.put(FeatureConst.C_SORT, sort);
    }

    /**
     * The values follow the order of ALL_COLUMNS: id, language, collection, item, sort.
     */
    public Object[] getValues() {
        return new Object[]{
                id,
                languageId,
                collectionId,
                itemId,
                sort
        };
    }

    /**
     * The copy keeps the id, so isNewRecord gives the same answer for it as for the source.
     */
    public Feature copy() {
        Feature copy = new Feature();
        copy.setId(getId());
        copy.setLanguageId(getLanguageId());
        copy.setCollectionId(getCollectionId());
        copy.setItemId(getItemId());
        copy.setSort(getSort());
        return copy;
    }

    /**
     * Indexes 1 to 4 match the four placeholders of INSERT_STATEMENT, in the same column order.
     */
    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        statement.bindLong(1, languageId);
        statement.bindLong(2, collectionId);
        statement.bindLong(3, itemId);
        statement.bindLong(4, sort);
    }

    /**
     * The first four binds set the columns; the fifth fills the WHERE _id placeholder, which is
     * last in UPDATE_STATEMENT.
     */
    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        statement.bindLong(1, languageId);
        statement.bindLong(2, collectionId);
        statement.bindLong(3, itemId);
        statement.bindLong(4, sort);

        statement.bindLong(5, id);
    }

    /**
     * The id is left untouched, which fits getContentValues, since that never writes one.
     */
    @Override
    public void setContent(DBToolsContentValues cv) {
        languageId = cv.getAsLong(FeatureConst.C_LANGUAGE_ID);
        collectionId = cv.getAsLong(FeatureConst.C_COLLECTION_ID);
        itemId = cv.getAsLong(FeatureConst.C_ITEM_ID);
        sort = cv.getAsLong(FeatureConst.C_SORT);
    }

    /**
     * The cursor must carry all five columns, _id included, or getColumnIndexOrThrow throws.
     */
    @Override
    public void setContent(Cursor cursor) {
        id = FeatureConst.getId(cursor);
        languageId = FeatureConst.getLanguageId(cursor);
        collectionId = FeatureConst.getCollectionId(cursor);
        itemId = FeatureConst.getItemId(cursor);
        sort = FeatureConst.getSort(cursor);
    }

    /**
     * A default-built record, with id 0, counts as new, as does any negative id.
     */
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

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }



}
