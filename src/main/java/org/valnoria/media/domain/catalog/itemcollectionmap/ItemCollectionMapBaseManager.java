/*
 * Read-only manager base that binds RxAndroidBaseManagerReadOnly to the item_collection_map table.
 * Every override returns a value from ItemCollectionMapConst or a new empty ItemCollectionMap. A
 * schema change is therefore made in ItemCollectionMapConst, and this class follows it without
 * edits.
 */
package org.valnoria.media.domain.catalog.itemcollectionmap;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class ItemCollectionMapBaseManager extends RxAndroidBaseManagerReadOnly<ItemCollectionMap> {
    public ItemCollectionMapBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return ItemCollectionMapConst.DATABASE;
    }

    @Nonnull
    @Override
    public ItemCollectionMap newRecord() {
        // Returns a new empty record on each call.
        return new ItemCollectionMap();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return ItemCollectionMapConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        // Returns the shared constant array itself, not a clone as the record's getAllColumns
        // does, so callers must not modify it.
        return ItemCollectionMapConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return ItemCollectionMapConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return ItemCollectionMapConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        // Returns the multi-statement DDL, the table followed by its three indexes.
        return ItemCollectionMapConst.CREATE_TABLE;
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return ItemCollectionMapConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return ItemCollectionMapConst.UPDATE_STATEMENT;
    }
}
