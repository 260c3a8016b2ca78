/*
 * Holds one item_collection_map row in memory: the _id key plus collection id, item id and sort
 * value, each starting at 0. The record moves these values between cursors, content values and
 * prepared statements. _id is read from cursors but never written to content values or to the
 * insert statement, since the table assigns it through AUTOINCREMENT. Update binds the id last for
 * its WHERE clause. A record whose id is 0 or below counts as new.
 */
package org.valnoria.media.domain.catalog.itemcollectionmap;

import android.database.Cursor;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class ItemCollectionMapBaseRecord extends AndroidBaseRecord {
    private long id = 0;
    private long collectionId = 0;
    private long itemId = 0;
    private long sort = 0;

    @Override
    public String getIdColumnName() {
        return ItemCollectionMapConst.PRIMARY_KEY_COLUMN;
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
        // Returns a clone so callers cannot change the shared constant array.
        return ItemCollectionMapConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return ItemCollectionMapConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues cv) {
        // Leaves _id out, so an insert built from these values gets a key assigned by the
        // database.
        cv.put(ItemCollectionMapConst.C_COLLECTION_ID, collectionId);
        cv.put(ItemCollectionMapConst.C_ITEM_ID, itemId);
        cv.put(ItemCollectionMapConst.C_SORT, sort);
    }

    @Override
    public Object[] getValues() {
        // Unlike getContentValues, this includes id, first, in the order of ALL_COLUMNS.
        return new Object[]{id, collectionId, itemId, sort};
    }

    public ItemCollectionMap copy() {
        // The id is copied too, so the copy points at the same row and is new only if the original
        // was.
        ItemCollectionMap copy = new ItemCollectionMap();
        copy.setId(getId());
        copy.setCollectionId(getCollectionId());
        copy.setItemId(getItemId());
        copy.setSort(getSort());
        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper insertStatement) {
        // Positions 1 to 3 follow the (collection_id,item_id,sort) column list of
        // INSERT_STATEMENT.
        insertStatement.bindLong(1, collectionId);
        insertStatement.bindLong(2, itemId);
        insertStatement.bindLong(3, sort);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper updateStatement) {
        // The three SET values go first, then id at position 4 for WHERE _id = ?; this order must
        // match UPDATE_STATEMENT.
        updateStatement.bindLong(1, collectionId);
        updateStatement.bindLong(2, itemId);
        updateStatement.bindLong(3, sort);
        updateStatement.bindLong(4, id);
    }

    @Override
    public void setContent(DBToolsContentValues cv) {
        // The id is left unchanged, matching getContentValues, which never writes _id.
        collectionId = cv.getAsLong(ItemCollectionMapConst.C_COLLECTION_ID);
        itemId = cv.getAsLong(ItemCollectionMapConst.C_ITEM_ID);
        sort = cv.getAsLong(ItemCollectionMapConst.C_SORT);
    }

    @Override
    public void setContent(Cursor c) {
        // The cursor must include all four columns, or the lookups throw.
        id = ItemCollectionMapConst.getId(c);
        collectionId = ItemCollectionMapConst.getCollectionId(c);
        itemId = ItemCollectionMapConst.getItemId(c);
        sort = ItemCollectionMapConst.getSort(c);
    }

    @Override
    public boolean isNewRecord() {
        // For example, a record from the no-argument constructor has id 0 and is new, while one
        // read from a row with _id 5 is not.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
