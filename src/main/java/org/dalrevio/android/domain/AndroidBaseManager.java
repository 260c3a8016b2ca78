package org.dalrevio.android.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.dbtype.DatabaseValueUtil;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Reads the records of one table of one database. A manager over a query (its table name is
 * a SELECT) reads from that SELECT as a subquery.
 */
public abstract class AndroidBaseManager<T extends AndroidBaseRecord> {
    private final AndroidDatabaseBaseManager databaseManager;

    public AndroidBaseManager(AndroidDatabaseBaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    @Nonnull
    public abstract String getDatabaseName();

    @Nonnull
    public abstract T newRecord();

    @Nonnull
    public abstract String getTableName();

    @Nonnull
    public abstract String[] getAllColumns();

    @Nonnull
    public abstract String getPrimaryKey();

    @Nonnull
    public abstract String getDropSql();

    @Nonnull
    public abstract String getCreateSql();

    @Nonnull
    public abstract String getInsertSql();

    @Nonnull
    public abstract String getUpdateSql();

    /** Runs each statement of a ';'-separated script (a table and its indexes). */
    public static void createTable(DatabaseWrapper database, String sql) {
        // A ';' inside a literal or trigger body would split that statement too, so scripts must
        // not contain one there. Pieces that are empty or whitespace-only, such as text after the
        // last ';', are skipped.
        for (String statement : sql.split(";")) {
            if (!statement.trim().isEmpty()) {
                database.execSQL(statement);
            }
        }
    }

    /** Runs each statement of a ';'-separated script on an open database. */
    public static void executeSql(AndroidDatabase database, String sql) {
        createTable(database.getDatabaseWrapper(), sql);
    }

    public DatabaseWrapper getWritableDatabase(@Nonnull String databaseName) {
        return databaseManager.getWritableDatabase(databaseName);
    }

    public DBToolsContentValues createNewDBToolsContentValues() {
        return databaseManager.createNewDBToolsContentValues();
    }

    /**
     * Each query goes through the manager, which opens and creates or upgrades the database on
     * first use.
     */
    private DatabaseWrapper database() {
        return getWritableDatabase(getDatabaseName());
    }

    private String table() {
        String table = getTableName().trim();
        // The case-insensitive prefix check turns "select id from t" into "(select id from t)", so
        // it can stand after FROM. A name shorter than six characters never matches.
        return table.regionMatches(true, 0, "SELECT", 0, 6) ? "(" + table + ")" : table;
    }

    /** The matching rows, positioned on the first; null when none match. */
    public Cursor findCursorBySelection(String selection, String orderBy) {
        // The caller owns a returned cursor and must close it. An empty cursor is closed here.
        Cursor cursor = database().query(table(), getAllColumns(), selection, null, null, null, orderBy);
        if (cursor.moveToFirst()) {
            return cursor;
        }
        cursor.close();
        return null;
    }

    public Cursor findCursorAll() {
        return findCursorBySelection(null, null);
    }

    /**
     * Unlike findCursorBySelection, the cursor comes back unpositioned and possibly empty, and the
     * caller must close it.
     */
    public Cursor findCursorByRawQuery(String rawQuery, String[] selectionArgs) {
        return database().rawQuery(rawQuery, selectionArgs);
    }

    @Nonnull
    public List<T> findAllBySelection(String selection, String[] selectionArgs, String orderBy) {
        // toRecords reads and closes the cursor.
        return toRecords(database().query(table(), getAllColumns(), selection, selectionArgs, null, null, orderBy));
    }

    @Nonnull
    public List<T> findAllBySelection(String selection, String[] selectionArgs) {
        return findAllBySelection(selection, selectionArgs, null);
    }

    @Nonnull
    public List<T> findAll() {
        return findAllBySelection(null, null, null);
    }

    @Nonnull
    public List<T> findAllByRawQuery(String rawQuery, String[] selectionArgs) {
        return toRecords(findCursorByRawQuery(rawQuery, selectionArgs));
    }

    /** The first record the selection finds, or null. */
    public T findBySelection(String selection, String[] selectionArgs, String orderBy) {
        return toRecord(database().query(table(), getAllColumns(), selection, selectionArgs, null, null, orderBy));
    }

    public T findByRowId(long rowId) {
        // The row id is bound as a text argument rather than pasted into the SQL.
        return findBySelection(getPrimaryKey() + "=?", new String[]{String.valueOf(rowId)}, null);
    }

    /** The first record the query finds, or null. */
    public T findByRawQuery(String rawQuery, String[] selectionArgs) {
        return toRecord(findCursorByRawQuery(rawQuery, selectionArgs));
    }

    public long findCountBySelection(String selection, String[] selectionArgs) {
        // count(1) always yields one row, so the 0 default applies only if the query itself
        // returns nothing.
        return findValueBySelection(Long.class, "count(1)", selection, selectionArgs, 0L);
    }

    /** One column of the first row the selection finds, or the default. */
    public <V> V findValueBySelection(Class<V> valueType, String column, String selection, String[] selectionArgs, V defaultValue) {
        // The column may be an expression such as count(1). Only that one column is selected.
        return toValue(valueType, database().query(table(), new String[]{column}, selection, selectionArgs, null, null, null), defaultValue);
    }

    /** The first column of the first row the query finds, or the default. */
    public <V> V findValueByRawQuery(Class<V> valueType, String rawQuery, String[] selectionArgs, V defaultValue) {
        return toValue(valueType, findCursorByRawQuery(rawQuery, selectionArgs), defaultValue);
    }

    /** The first column of every row the query finds. */
    @SuppressWarnings("unchecked")
    public <V> List<V> findAllValuesByRawQuery(Class<V> valueType, String rawQuery, String[] selectionArgs) {
        List<V> values = new ArrayList<>();
        Cursor cursor = findCursorByRawQuery(rawQuery, selectionArgs);
        // A fresh cursor sits before the first row, so moveToNext visits every row, including the
        // first.
        while (cursor.moveToNext()) {
            // Each row is read with a null default.
            values.add((V) DatabaseValueUtil.getDatabaseValue(valueType).getColumnValue(cursor, 0, null));
        }
        cursor.close();
        return values;
    }

    @SuppressWarnings("unchecked")
    private <V> V toValue(Class<V> valueType, Cursor cursor, V defaultValue) {
        // The default is returned untouched when no row is found.
        V value = defaultValue;
        if (cursor.moveToFirst()) {
            value = (V) DatabaseValueUtil.getDatabaseValue(valueType).getColumnValue(cursor, 0, defaultValue);
        }
        cursor.close();
        return value;
    }

    /**
     * Builds one new record per row and closes the cursor, so the cursor cannot be reused
     * afterwards.
     */
    private List<T> toRecords(Cursor cursor) {
        List<T> records = new ArrayList<>();
        while (cursor.moveToNext()) {
            T record = newRecord();
            record.setContent(cursor);
            records.add(record);
        }
        cursor.close();
        return records;
    }

    /**
     * Only the first row is read and the rest are ignored. The cursor is always closed.
     */
    private T toRecord(Cursor cursor) {
        T record = null;
        if (cursor.moveToFirst()) {
            record = newRecord();
            record.setContent(cursor);
        }
        cursor.close();
        return record;
    }
}
