package org.dalrevio.android.domain.database;

import android.database.Cursor;

import org.dalrevio.android.domain.database.statement.StatementWrapper;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * and the managers call. One open SQLite database.
 */
public interface DatabaseWrapper {
    /** The underlying database object (for SQLiteDatabaseWrapper, org.sqlite.database.sqlite.SQLiteDatabase). */
    Object getDatabase();

    boolean isOpen();

    void close();

    /**
     * SQLite's user version, which is 0 for a new file. The manager uses it to pick create or
     * upgrade.
     */
    int getVersion();

    void setVersion(int version);

    /**
     * Every begin needs a matching endTransaction, and nested calls nest.
     */
    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void execSQL(String sql);

    Cursor rawQuery(String sql, String[] selectionArgs);

    Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy);

    int delete(String table, String where, String[] whereArgs);

    /**
     * The caller closes the returned statement.
     */
    StatementWrapper compileStatement(String sql);
}
