/*
 * Binds the generic writable manager to the android_download table. It hands the manager the
 * database name, table name, columns, primary key and SQL strings from AndroidDownloadConst, and a
 * factory for empty AndroidDownload records. Each getter returns a shared constant, so the base
 * manager's queries stay consistent with the record's statement bindings while both read the same
 * constants.
 */
package org.valnoria.media.domain.udata.androiddownload;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerWritable;
import org.valnoria.media.domain.DatabaseManager;

public abstract class AndroidDownloadBaseManager extends RxAndroidBaseManagerWritable<AndroidDownload> {

    public AndroidDownloadBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return AndroidDownloadConst.DATABASE;
    }

    @Nonnull
    @Override
    public AndroidDownload newRecord() {
        return new AndroidDownload();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return AndroidDownloadConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        // Returns the shared array itself, not a clone as the record's getAllColumns does, so
        // writing into it changes the columns for every caller.
        return AndroidDownloadConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return AndroidDownloadConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return AndroidDownloadConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return AndroidDownloadConst.CREATE_TABLE;
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return AndroidDownloadConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return AndroidDownloadConst.UPDATE_STATEMENT;
    }
}
