/*
 * Adapts the read-only manager base so it serves a query instead of a table. The table name handed
 * to the base class is the SQL text a subclass returns from getQuery, and the create, drop, insert
 * and update statements are all empty. Records come from ItemPlayQuery, and columns come from
 * ItemPlayQueryConst.ALL_COLUMNS in the catalog database.
 */
package org.valnoria.media.domain.catalog.itemplayquery;

import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.ALL_COLUMNS;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.DATABASE;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

/**
 * Manager for ItemPlayQuery
 */
public abstract class ItemPlayQueryBaseManager extends RxAndroidBaseManagerReadOnly<ItemPlayQuery> {
    public ItemPlayQueryBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return DATABASE;
    }

    @Nonnull
    @Override
    public ItemPlayQuery newRecord() {
        return new ItemPlayQuery();
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getTableName() {
        // Returns the subquery text in place of a table name, so each subclass picks which select
        // acts as the row source.
        return getQuery();
    }

    public abstract String getQuery();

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

    @Nonnull
    @Override
    public String getPrimaryKey() {
        // Fixed placeholder text, because no key column is named for the query rows.
        return "<NO_PRIMARY_KEY_ON_QUERIES>";
    }
}
