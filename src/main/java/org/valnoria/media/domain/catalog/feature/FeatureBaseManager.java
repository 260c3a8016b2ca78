/*
 * Read-only base manager for the feature table. Each override hands the generic base a fixed value
 * from FeatureConst: database and table name, columns, primary key, and the drop, create, insert
 * and update SQL.
 */
package org.valnoria.media.domain.catalog.feature;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class FeatureBaseManager extends RxAndroidBaseManagerReadOnly<Feature> {

    public FeatureBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return FeatureConst.DATABASE;
    }

    /**
     * Returns a new Feature on each call. Its id is 0, so isNewRecord stays true until content is
     * loaded into it.
     */
    @Nonnull
    @Override
    public Feature newRecord() {
        return new Feature();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return FeatureConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return FeatureConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return FeatureConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return FeatureConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return FeatureConst.CREATE_TABLE;
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return FeatureConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return FeatureConst.UPDATE_STATEMENT;
    }
}
