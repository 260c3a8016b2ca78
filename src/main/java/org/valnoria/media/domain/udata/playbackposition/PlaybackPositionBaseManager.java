/*
 * Ties the library's writable manager to the playback_position table in the udata database by
 * handing back the names, column list and SQL text kept in PlaybackPositionConst. It also supplies
 * blank PlaybackPosition records for the library to fill from query results. Every method returns
 * a constant, so a schema change belongs in the constants class rather than here.
 */
package org.valnoria.media.domain.udata.playbackposition;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerWritable;
import org.valnoria.media.domain.DatabaseManager;

@SuppressWarnings("UnusedDeclaration")
public abstract class PlaybackPositionBaseManager extends RxAndroidBaseManagerWritable<PlaybackPosition> {
	public PlaybackPositionBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return PlaybackPositionConst.DATABASE;
    }

    @Nonnull
    @Override
    public PlaybackPosition newRecord() {
        // A blank record starts with id 0, so isNewRecord reports true until a key is assigned.
        return new PlaybackPosition();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return PlaybackPositionConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return PlaybackPositionConst.ALL_COLUMNS;
    }

    @Nonnull
    public String getPrimaryKey() {
        return PlaybackPositionConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    public String getDropSql() {
        return PlaybackPositionConst.DROP_TABLE;
    }

    @Nonnull
    public String getCreateSql() {
        return PlaybackPositionConst.CREATE_TABLE;
    }

    @Nonnull
    public String getInsertSql() {
        // The three placeholders are filled by the record's bindInsertStatement in the order
        // item_id, language_id, position.
        return PlaybackPositionConst.INSERT_STATEMENT;
    }

    @Nonnull
    public String getUpdateSql() {
        // Four placeholders: the three column values, then the row id for the WHERE clause, as
        // bound by bindUpdateStatement.
        return PlaybackPositionConst.UPDATE_STATEMENT;
    }
}
