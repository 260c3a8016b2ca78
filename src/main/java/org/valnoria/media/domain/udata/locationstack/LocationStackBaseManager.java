/*
 * Connects LocationStack records to the location_stack table of the udata database for the
 * writable base manager. Each override returns a constant from LocationStackConst, so the table
 * name, columns, key and the create, drop, insert and update SQL all come from that one class.
 * They stay in step with how LocationStackBaseRecord binds its values only as long as both follow
 * the same column order.
 */
package org.valnoria.media.domain.udata.locationstack;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerWritable;
import org.valnoria.media.domain.DatabaseManager;

public abstract class LocationStackBaseManager extends RxAndroidBaseManagerWritable<LocationStack> {

    public LocationStackBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /* ------------------------------------- */
    /* RxAndroidBaseManager Methods          */
    /* ------------------------------------- */

    @Nonnull
    @Override
    public String getDatabaseName() {
        return LocationStackConst.DATABASE;
    }

    @Nonnull
    @Override
    public LocationStack newRecord() {
        // A fresh record has id 0, which isNewRecord reports as new.
        return new LocationStack();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return LocationStackConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return LocationStackConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return LocationStackConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return LocationStackConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return LocationStackConst.CREATE_TABLE;

    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return LocationStackConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return LocationStackConst.UPDATE_STATEMENT;
    }
}
