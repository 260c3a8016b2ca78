/*
 * Supplies the writable base manager with what it needs to run the history table, all taken from
 * HistoryConst: the database name, the table and key names, the column list, and the create, drop,
 * insert and update SQL. newRecord gives the base a blank History to fill. The constructor only
 * forwards the DatabaseManager.
 */
package org.valnoria.media.domain.udata.history;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerWritable;
import org.valnoria.media.domain.DatabaseManager;

public abstract class HistoryBaseManager extends RxAndroidBaseManagerWritable<History> {

    public HistoryBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return HistoryConst.DATABASE;
    }

    @Nonnull
    @Override
    public History newRecord() {
        return new History();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return HistoryConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return HistoryConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return HistoryConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return HistoryConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return HistoryConst.CREATE_TABLE;
    }

    /**
     * The insert and update SQL take their parameters in the order that HistoryBaseRecord's bind
     * methods use.
     */
    @Nonnull
    @Override
    public String getInsertSql() {
        return HistoryConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return HistoryConst.UPDATE_STATEMENT;
    }

}
