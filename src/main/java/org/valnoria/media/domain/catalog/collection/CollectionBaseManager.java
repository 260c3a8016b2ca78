/*
 * Read-only manager base for the collection table. It tells the inherited manager logic which
 * database, table, columns, primary key and SQL to use, all taken from CollectionConst. It also
 * supplies empty Collection records for that logic to fill. The DatabaseManager it receives is
 * handed straight to the parent.
 */
package org.valnoria.media.domain.catalog.collection;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class CollectionBaseManager extends RxAndroidBaseManagerReadOnly<Collection> {
    public CollectionBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return CollectionConst.DATABASE;
    }

    @Override
    @Nonnull
    public Collection newRecord() {
        // A fresh record has id 0, which isNewRecord treats as unsaved.
        return new Collection();
    }

    @Override
    @Nonnull
    public String getTableName() {
        return CollectionConst.TABLE;
    }

    @Override
    @Nonnull
    public String[] getAllColumns() {
        return CollectionConst.ALL_COLUMNS;
    }

    @Override
    @Nonnull
    public String getPrimaryKey() {
        return CollectionConst.PRIMARY_KEY_COLUMN;
    }

    @Override
    @Nonnull
    public String getDropSql() {
        return CollectionConst.DROP_TABLE;
    }

    @Override
    @Nonnull
    public String getCreateSql() {
        return CollectionConst.CREATE_TABLE;
    }

    @Override
    @Nonnull
    public String getInsertSql() {
        return CollectionConst.INSERT_STATEMENT;
    }

    @Override
    @Nonnull
    public String getUpdateSql() {
        return CollectionConst.UPDATE_STATEMENT;
    }
}
