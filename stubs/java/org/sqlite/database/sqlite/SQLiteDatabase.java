package org.sqlite.database.sqlite;

import android.content.ContentValues;

/**
 * Replacement for the unserved SQLite Android bindings (org.sqlite.database): only the members
 * this app calls, handed on to Android's own SQLiteDatabase, which this object wraps.
 */
public final class SQLiteDatabase {

    public static final int CONFLICT_IGNORE = android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE;

    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm) {
        return database.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
    }
}
