/*
 * Gives the read-only base manager what it needs to load FeatureQuery records: the catalog
 * database, the column list and an empty record to fill. Subclasses supply the SQL through
 * getQuery, which is handed over wherever the base asks for a table name.
 */
package org.valnoria.media.domain.catalog.featurequery;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class FeatureQueryBaseManager extends RxAndroidBaseManagerReadOnly<FeatureQuery> {

    public abstract String getQuery();

    public FeatureQueryBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return FeatureQueryConst.DATABASE;
    }

    @Nonnull
    @Override
    public FeatureQuery newRecord() {
        return new FeatureQuery();
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return FeatureQueryConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getTableName() {
        // Returns the query text where a table name is expected, so the base reads from whatever
        // SQL the subclass provides.
        return getQuery();
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        // A marker string rather than a column, since query rows have no key of their own.
        return "<NO_PRIMARY_KEY_ON_QUERIES>";
    }

    @Nonnull
    @Override
    public String getDropSql() {
        // No table backs these records, so this and the create, insert and update statements below
        // are all empty.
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
}
