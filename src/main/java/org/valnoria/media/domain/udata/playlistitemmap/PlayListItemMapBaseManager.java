/*
 * Gives the writable manager everything it needs for the playlist item map table: database and
 * table names, columns, primary key and SQL text, all read from PlayListItemMapConst. It also
 * creates blank PlayListItemMap records. Each getter returns a shared constant, so the SQL and
 * column order here must stay in step with the binding order in PlayListItemMapBaseRecord.
 */
package org.valnoria.media.domain.udata.playlistitemmap;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerWritable;
import org.valnoria.media.domain.DatabaseManager;

/**
 * Object that manages the base functionality for an PlayListItemMap record
 */
public abstract class PlayListItemMapBaseManager extends RxAndroidBaseManagerWritable<PlayListItemMap> {
    public PlayListItemMapBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return PlayListItemMapConst.DATABASE;
    }

    @Override
    @Nonnull
    public PlayListItemMap newRecord() {
        return new PlayListItemMap();
   }
    @Override
    @Nonnull
    public String getTableName() {
        return PlayListItemMapConst.TABLE;
    }

    @Override
    @Nonnull
    public String[] getAllColumns() {
        // Returns the shared constant array itself, not a clone, so callers must not write into
        // it.
        return PlayListItemMapConst.ALL_COLUMNS;
    }

    @Override
    @Nonnull
    public String getPrimaryKey() {
        return PlayListItemMapConst.PRIMARY_KEY_COLUMN;
    }

    @Override
    @Nonnull
    public String getDropSql() {
        return PlayListItemMapConst.DROP_TABLE;
   }

    @Override
    @Nonnull
    public String getCreateSql() {
        return PlayListItemMapConst.CREATE_TABLE;
    }

    @Override
    @Nonnull
    public String getInsertSql() {
        return PlayListItemMapConst.INSERT_STATEMENT;
    }

    @Override
    @Nonnull
    public String getUpdateSql() {
        return PlayListItemMapConst.UPDATE_STATEMENT;
    }
}
