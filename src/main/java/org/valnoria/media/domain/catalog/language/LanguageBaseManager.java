/*
 * Ties the RxAndroidBaseManagerReadOnly base to the language table by returning that table's
 * constants: database and table names, column list, key column, and the drop, create, insert and
 * update SQL. The base class runs its queries from these values. newRecord supplies the empty
 * Language that gets filled from each result row.
 */
package org.valnoria.media.domain.catalog.language;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class LanguageBaseManager extends RxAndroidBaseManagerReadOnly<Language> {
    public LanguageBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Nonnull
    @Override
    public String getDatabaseName() {
        return LanguageConst.DATABASE;
    }

    @Nonnull
    @Override
    public Language newRecord() {
        // Returns a fresh blank instance on each call, so no two rows share state.
        return new Language();
    }

    @Nonnull
    @Override
    public String getTableName() {
        return LanguageConst.TABLE;
    }

    @Nonnull
    @Override
    public String[] getAllColumns() {
        return LanguageConst.ALL_COLUMNS;
    }

    @Nonnull
    @Override
    public String getPrimaryKey() {
        return LanguageConst.PRIMARY_KEY_COLUMN;
    }

    @Nonnull
    @Override
    public String getDropSql() {
        return LanguageConst.DROP_TABLE;
    }

    @Nonnull
    @Override
    public String getCreateSql() {
        return LanguageConst.CREATE_TABLE;
    }

    @Nonnull
    @Override
    public String getInsertSql() {
        return LanguageConst.INSERT_STATEMENT;
    }

    @Nonnull
    @Override
    public String getUpdateSql() {
        return LanguageConst.UPDATE_STATEMENT;
    }

}
