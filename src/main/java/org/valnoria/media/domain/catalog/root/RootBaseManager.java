/*
 * Ties Root to its table: each metadata getter returns a RootConst constant, so the read-only
 * manager base class takes the database name, table, columns, key and SQL texts from here, and it
 * builds Root instances through newRecord.
 */
package org.valnoria.media.domain.catalog.root;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class RootBaseManager extends RxAndroidBaseManagerReadOnly<Root> {
    public RootBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return RootConst.DATABASE;
    }

    @Nonnull
    @Override
    public Root newRecord() {
        // Each call returns a fresh Root with id 0, so isNewRecord reports it as new until an id
        // is set.
        return new Root();
    }

    @Nonnull
    @Override
    public String getTableName() { return RootConst.TABLE; }

    @Nonnull
    @Override
    public String[] getAllColumns() { return RootConst.ALL_COLUMNS; }

    @Nonnull
    @Override
    public String getPrimaryKey() { return RootConst.PRIMARY_KEY_COLUMN; }

    @Nonnull
    @Override
    public String getDropSql() { return RootConst.DROP_TABLE; }

    @Nonnull
    @Override
    public String getCreateSql() { return RootConst.CREATE_TABLE; }

    @Nonnull
    @Override
    public String getInsertSql() { return RootConst.INSERT_STATEMENT; }

    @Nonnull
    @Override
    public String getUpdateSql() { return RootConst.UPDATE_STATEMENT; }
}
