/*
 * Gives the writable manager the database and table names, columns, primary key and SQL text for
 * the search history table, all taken from SearchHistoryConst, and creates blank SearchHistory
 * records. The insert and update SQL returned here must keep the parameter order that
 * SearchHistoryBaseRecord binds: query first, then id for updates.
 */
package org.valnoria.media.domain.udata.searchhistory;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerWritable;
import org.valnoria.media.domain.DatabaseManager;

/**
 * Object that manages the base functionality for an SearchHistory record
 */
public abstract class SearchHistoryBaseManager extends RxAndroidBaseManagerWritable<SearchHistory> {
    public SearchHistoryBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return SearchHistoryConst.DATABASE;
    }

    @Override
    @Nonnull
    public SearchHistory newRecord() {
        return new SearchHistory();
   }
    @Override
    @Nonnull
    public String getTableName() {
        return SearchHistoryConst.TABLE;
    }

    @Override
    @Nonnull
    public String[] getAllColumns() {
        // Hands out the shared constant array without cloning it, unlike the record's own
        // getAllColumns, so callers must not write into it.
        return SearchHistoryConst.ALL_COLUMNS;
    }

    @Override
    @Nonnull
    public String getPrimaryKey() {
        return SearchHistoryConst.PRIMARY_KEY_COLUMN;
    }

    @Override
    @Nonnull
    public String getDropSql() {
        return SearchHistoryConst.DROP_TABLE;
   }

    @Override
    @Nonnull
    public String getCreateSql() {
        return SearchHistoryConst.CREATE_TABLE;
    }

    @Override
    @Nonnull
    public String getInsertSql() {
        return SearchHistoryConst.INSERT_STATEMENT;
    }

    @Override
    @Nonnull
    public String getUpdateSql() {
        return SearchHistoryConst.UPDATE_STATEMENT;
    }
}
