/*
 * Adapts the read-only manager base to a SQL query instead of a table. Subclasses supply the query
 * text through getQuery, and that text is returned wherever a table name is asked for. The key and
 * every DDL and DML text are placeholder values.
 */
package org.valnoria.media.domain.catalog.rootquery;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class RootQueryBaseManager extends RxAndroidBaseManagerReadOnly<RootQuery> {
    public RootQueryBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return RootQueryConst.DATABASE;
    }

    @Nonnull
    @Override
    public RootQuery newRecord() {
        return new RootQuery();
    }

    /**
     * Returns the shared constant array, not a copy, so callers must not modify it.
     */
    @Nonnull
    @Override
    public String[] getAllColumns() { return RootQueryConst.ALL_COLUMNS; }

    // queries will have the format of "(SELECT ...)"
    @Nonnull
    @Override
    public String getTableName() { return getQuery(); }

    @Nonnull
    @Override
    public String getPrimaryKey() { return "<NO_PRIMARY_KEY_ON_QUERIES>"; }

    @Nonnull
    @Override
    public String getDropSql() { return ""; }

    // queries don't need to exec explicit create and drop scripts
    @Nonnull
    @Override
    public String getCreateSql() { return ""; }

    @Nonnull
    @Override
    public String getInsertSql() { return ""; }

    @Nonnull
    @Override
    public String getUpdateSql() { return ""; }


    /**
     * Must return a parenthesized SELECT whose column names match RootQueryConst.ALL_COLUMNS,
     * because the record reads its fields by those names.
     */
    public abstract String getQuery();
}
