/*
 * Ties the read-only Rx base manager to the whitelist table in the catalog database. Each override
 * returns a name, a column list or an SQL string from WhitelistConst, and newRecord hands out an
 * empty Whitelist. The constructor only forwards the DatabaseManager, so the subclass decides how
 * the manager is created and shared.
 */
package org.valnoria.media.domain.catalog.whitelist;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class WhitelistBaseManager extends RxAndroidBaseManagerReadOnly<Whitelist> {

    public WhitelistBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return WhitelistConst.DATABASE;
    }

    @Nonnull
    @Override
    public Whitelist newRecord() {
        // Returns a new instance on each call, with id 0 and an empty domain, so callers never
        // share a record.
        return new Whitelist();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return WhitelistConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return WhitelistConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return WhitelistConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return WhitelistConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return WhitelistConst.CREATE_TABLE;
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return WhitelistConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return WhitelistConst.UPDATE_STATEMENT;
    }
}
