/*
 * Binds the generic writable manager to the downloaded table. It hands the manager the database
 * name, table name, columns, primary key and SQL strings from DownloadedMediaConst, and a factory
 * for empty DownloadedMedia records. Each getter returns a shared constant, so the base manager's
 * queries stay consistent with the record's positional statement bindings.
 */
package org.valnoria.media.domain.udata.downloadedmedia;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerWritable;
import org.valnoria.media.domain.DatabaseManager;

public abstract class DownloadedMediaBaseManager extends RxAndroidBaseManagerWritable<DownloadedMedia> {

    public DownloadedMediaBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return DownloadedMediaConst.DATABASE;
    }

    @Nonnull
    @Override
    public DownloadedMedia newRecord() {
        return new DownloadedMedia();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return DownloadedMediaConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        // Returns the shared array itself, not a clone as the record's getAllColumns does, so
        // writing into it changes the columns for every caller.
        return DownloadedMediaConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return DownloadedMediaConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return DownloadedMediaConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return DownloadedMediaConst.CREATE_TABLE;
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return DownloadedMediaConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return DownloadedMediaConst.UPDATE_STATEMENT;
    }
}
