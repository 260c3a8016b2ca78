/*
 * Every DatabaseWrapper call goes straight to the one platform database opened in the constructor.
 * Compiled statements come back wrapped in StatementWrapper. After close, isOpen turns false,
 * which makes AndroidDatabaseBaseManager.connectDatabase build a new wrapper.
 */
package org.dalrevio.android.domain.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.dalrevio.android.domain.database.statement.StatementWrapper;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Opens (creating if needed) the SQLite file at a path with Android's own SQLite.
 */
public class SQLiteDatabaseWrapper implements DatabaseWrapper {
    private final SQLiteDatabase database;
    private final org.sqlite.database.sqlite.SQLiteDatabase bindingsDatabase;

    public SQLiteDatabaseWrapper(String path) {
        // A bare file name has no parent, and this step is then skipped; otherwise missing folders
        // are made first so the open has a folder to create the file in.
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        database = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Built once over the same platform database; getDatabase hands out this object rather
        // than the platform one.
        bindingsDatabase = new org.sqlite.database.sqlite.SQLiteDatabase(database);
    }

    @Override
    public Object getDatabase() {
        return bindingsDatabase;
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public int getVersion() {
        // SQLite's user_version, which is 0 for a newly created file; connectDatabase reads that 0
        // as the cue to run onCreate.
        return database.getVersion();
    }

    @Override
    public void setVersion(int version) {
        database.setVersion(version);
    }

    @Override
    public void beginTransaction() {
        // Platform transactions nest; RxAndroidBaseManagerWritable keeps its own depth count
        // alongside, so begin and end calls must pair.
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    @Override
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    @Override
    public int delete(String table, String where, String[] whereArgs) {
        return database.delete(table, where, whereArgs);
    }

    @Override
    public StatementWrapper compileStatement(String sql) {
        // Each call compiles a fresh statement that the caller must close, as save does right
        // after executing it.
        return new StatementWrapper(database.compileStatement(sql));
    }
}
