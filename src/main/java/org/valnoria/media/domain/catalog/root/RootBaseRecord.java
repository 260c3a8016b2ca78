/*
 * Holds one root row as plain fields and converts it between the database forms: an Android
 * cursor, a content-values map, positional statement bindings and a plain value array. Every
 * conversion uses the column order of RootConst.ALL_COLUMNS and of the INSERT and UPDATE texts, so
 * a new column has to be added to all of them together. The item type is stored as its enum
 * ordinal and is read back through EnumUtil with UNKNOWN as the fallback.
 */
package org.valnoria.media.domain.catalog.root;

import android.database.Cursor;

import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;

public abstract class RootBaseRecord extends AndroidBaseRecord {
    private long id = 0;
    private long languageId = 0;
    @Nullable
    private ItemType type = ItemType.UNKNOWN;
    private long collectionId = 0;
    private long sort = 0;


    @Override
    public String getIdColumnName() { return RootConst.C_ID; }

    @Override
    public long getPrimaryKeyId() { return id; }

    @Override
    public void setPrimaryKeyId(long id) { this.id = id; }

    /**
     * Returns a clone so that a caller who edits the array cannot alter the shared RootConst
     * constant.
     */
    @Override
    public String[] getAllColumns() { return RootConst.ALL_COLUMNS.clone(); }

    /**
     * Table-qualified names, e.g. root._id instead of _id.
     */
    public String[] getAllColumnsFull() { return RootConst.ALL_COLUMNS_FULL.clone(); }

    @Override
    public void getContentValues(DBToolsContentValues dbToolsContentValues) {
        dbToolsContentValues.put(RootConst.C_ID, id);
        dbToolsContentValues.put(RootConst.C_LANGUAGE_ID, languageId);
        dbToolsContentValues.put(RootConst.C_TYPE, type.ordinal());
        dbToolsContentValues.put(RootConst.C_COLLECTION_ID, collectionId);
        dbToolsContentValues.put(RootConst.C_SORT, sort);
    }

    @Override
    public Object[] getValues() {
        // The order matches ALL_COLUMNS: id, language id, type ordinal, collection id, sort.
        Object[] values = { id, languageId, type.ordinal(), collectionId, sort };
        return values;
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    public Root copy() {
        Root row = new Root();
        row.setId(id);
        row.setLanguageId(languageId);
        row.setType(type);
        row.setCollectionId(collectionId);
        row.setSort(sort);
        return row;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        // Indices 1 to 5 follow the column list of RootConst.INSERT_STATEMENT.
        statement.bindLong(1, id);
        statement.bindLong(2, languageId);
        statement.bindLong(3, type.ordinal());
        statement.bindLong(4, collectionId);
        statement.bindLong(5, sort);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        // Positions 1 to 5 fill the SET list of RootConst.UPDATE_STATEMENT, and _id is included
        // there.
        statement.bindLong(1, id);
        statement.bindLong(2, languageId);
        statement.bindLong(3, type.ordinal());
        statement.bindLong(4, collectionId);
        statement.bindLong(5, sort);

        // The sixth placeholder is the WHERE _id = ? condition, and the same current id is bound
        // there, so the update rewrites the row that has this id.
        statement.bindLong(6, id);
    }

    @Override
    public void setContent(DBToolsContentValues contentValues) {

        id = contentValues.getAsLong(RootConst.C_ID);
        languageId = contentValues.getAsLong(RootConst.C_LANGUAGE_ID);
        // The stored integer is mapped back to an ItemType, with UNKNOWN passed as the fallback
        // value.
        type = EnumUtil.ordinalToEnum(ItemType.class, contentValues.getAsInteger(RootConst.C_TYPE), ItemType.UNKNOWN);
        collectionId = contentValues.getAsLong(RootConst.C_COLLECTION_ID);
        sort = contentValues.getAsLong(RootConst.C_SORT);
    }

    @Override
    public void setContent(Cursor cursor) {

        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the
        // cursor must project all five columns.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(RootConst.C_ID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(RootConst.C_LANGUAGE_ID));
        type = EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(RootConst.C_TYPE)), ItemType.UNKNOWN);
        collectionId = cursor.getLong(cursor.getColumnIndexOrThrow(RootConst.C_COLLECTION_ID));
        sort = cursor.getLong(cursor.getColumnIndexOrThrow(RootConst.C_SORT));
    }


    @Override
    public boolean isNewRecord() {
        // An id of zero or below counts as new; a freshly built record has id 0.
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

    @Nullable
    public ItemType getType() {
        return type;
    }

    public void setType(@Nullable ItemType type) {
        this.type = type;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }
}
