/*
 * Read-only manager base for ItemQuery records in the "catalog" database. Subclasses supply SQL
 * through getQuery, and getTableName hands that SQL to the inherited manager where a table name
 * would go, so records are read from a query rather than a table. Create, drop, insert and update
 * SQL are empty and the primary key is a marker string, since a query has no schema or key.
 */
package org.valnoria.media.domain.catalog.itemquery;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class ItemQueryBaseManager extends RxAndroidBaseManagerReadOnly<ItemQuery> {
    public ItemQueryBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return "catalog";
    }

    @Nonnull
    @Override
    public ItemQuery newRecord() {
        return new ItemQuery();
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return ItemQueryConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getTableName() {
        return getQuery();
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return "<NO_PRIMARY_KEY_ON_QUERIES>";
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return "";
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return "";
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return "";
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return "";
    }

    public abstract String getQuery();
}
