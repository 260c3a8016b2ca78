/*
 * Ties the RxAndroidBaseManagerReadOnly base to the meta table by returning that table's constants
 * for the database, table, columns, key column and SQL statements. The base class drives its
 * queries from these values, and newRecord supplies the blank Meta that is filled from each row.
 * The key reported here is schema_version, because the meta table has no separate id column.
 */
package org.valnoria.media.domain.catalog.meta;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class MetaBaseManager extends RxAndroidBaseManagerReadOnly<Meta> {
    public MetaBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return MetaConst.DATABASE;
    }

    @Nonnull
    @Override
    public Meta newRecord() {
        return new Meta();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return MetaConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return MetaConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return MetaConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return MetaConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return MetaConst.CREATE_TABLE;
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return MetaConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return MetaConst.UPDATE_STATEMENT;
    }

}
