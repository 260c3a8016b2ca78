package org.dalrevio.android.domain.database.statement;

import android.database.sqlite.SQLiteStatement;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. A compiled INSERT or UPDATE whose placeholders the records bind from 1 upwards.
 */
public class StatementWrapper {
    private final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Indexes start at 1, following the statement's placeholders.
     */
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Binds SQL NULL, for a null field value.
     */
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /** The new row id, or -1 when no row was inserted (e.g. a conflict the table ignores). */
    public long executeInsert() {
        return statement.executeInsert();
    }

    /**
     * The number of rows changed. save treats 0 as not written.
     */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /**
     * Releases the compiled statement, which cannot run after this.
     */
    public void close() {
        statement.close();
    }
}
