/*
 * Ties the library's writable manager to the play_list table in the udata database by returning
 * the names, columns and SQL text from PlayListConst. It also creates blank PlayList records for
 * the library to fill. Every method returns a constant, so schema changes belong in the constants
 * class.
 */
package org.valnoria.media.domain.udata.playlist;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerWritable;
import org.valnoria.media.domain.DatabaseManager;

@SuppressWarnings("UnusedDeclaration")
public abstract class PlayListBaseManager extends RxAndroidBaseManagerWritable<PlayList> {
	public PlayListBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return PlayListConst.DATABASE;
    }

    @Nonnull
    @Override
    public PlayList newRecord() {
        // A blank record has id 0 and empty strings, so it reports itself as new.
        return new PlayList();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return PlayListConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return PlayListConst.ALL_COLUMNS;
    }

    @Nonnull
    public String getPrimaryKey() {
        return PlayListConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    public String getDropSql() {
        return PlayListConst.DROP_TABLE;
    }

    @Nonnull
    public String getCreateSql() {
        return PlayListConst.CREATE_TABLE;
    }

    @Nonnull
    public String getInsertSql() {
        // Two placeholders, title then description, filled by bindInsertStatement.
        return PlayListConst.INSERT_STATEMENT;
    }

    @Nonnull
    public String getUpdateSql() {
        // Title, description, then the row id for the WHERE clause, as bound by
        // bindUpdateStatement.
        return PlayListConst.UPDATE_STATEMENT;
    }
}
