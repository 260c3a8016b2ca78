/*
 * Holds the names and SQL for the history table in the udata database, plus small helpers that
 * read single columns from a Cursor. The record and manager classes use the plain column names.
 * Queries that need the table prefix use the table-qualified FULL_ forms. The schema and statement
 * strings are built by joining these names, so they stay in step with them.
 */
package org.valnoria.media.domain.udata.history;

import android.database.Cursor;

import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.threeten.bp.LocalDateTime;

public class HistoryConst {


    // ############# META INFO ############
    public static final String DATABASE = "udata";
    public static final String TABLE = "history";
    /**
     * Prefixes the table with the database name, giving "udata.history".
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;

    public static final String PRIMARY_KEY_COLUMN = "_id";


    // ########### COLUMN ################
    public static final String C_ID = "_id";
    public static final String C_ITEM_ID = "item_id";
    public static final String C_COLLECTION_ID = "collection_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_DATE = "date";
    public static final String C_DATETIME = "datetime";

    /**
     * This order, with the id first, matches HistoryBaseRecord.getValues.
     */
    public static final String[] ALL_COLUMNS = {
        C_ID,
        C_ITEM_ID,
        C_COLLECTION_ID,
        C_LANGUAGE_ID,
        C_DATE,
        C_DATETIME};

    /**
     * Table-qualified names keep a column unambiguous when a query joins history with another
     * table.
     */
    public static final String FULL_C_ID = "history._id";
    public static final String FULL_C_ITEM_ID = "history.item_id";
    public static final String FULL_C_COLLECTION_ID = "history.collection_id";
    public static final String FULL_C_LANGUAGE_ID = "history.language_id";
    public static final String FULL_C_DATE = "history.date";
    public static final String FULL_C_DATETIME = "history.datetime";

    public static final String[] ALL_COLUMNS_FULL = {
        FULL_C_ID,
        FULL_C_ITEM_ID,
        FULL_C_COLLECTION_ID,
        FULL_C_LANGUAGE_ID,
        FULL_C_DATE,
        FULL_C_DATETIME};



    // ########### SCHEMA ################
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

    /**
     * Creates the table with every column NOT NULL, then one index per non-key column. Each index
     * name joins table and column with no separator, for example historyitem_id_IDX.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " (" + C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," + C_ITEM_ID + " INTEGER NOT NULL," + C_COLLECTION_ID + " INTEGER NOT NULL," + C_LANGUAGE_ID + " INTEGER NOT NULL," + C_DATE + " INTEGER NOT NULL," + C_DATETIME + " INTEGER NOT NULL);" + "CREATE INDEX IF NOT EXISTS " + TABLE + C_ITEM_ID + "_IDX ON " + TABLE + " (" + C_ITEM_ID + ");" + "CREATE INDEX IF NOT EXISTS " + TABLE + C_COLLECTION_ID + "_IDX ON " + TABLE + " (" + C_COLLECTION_ID + ");" + "CREATE INDEX IF NOT EXISTS " + TABLE + C_LANGUAGE_ID + "_IDX ON " + TABLE + " (" + C_LANGUAGE_ID + ");" + "CREATE INDEX IF NOT EXISTS " + TABLE + C_DATE + "_IDX ON " + TABLE + " (" + C_DATE + ");" + "CREATE INDEX IF NOT EXISTS " + TABLE + C_DATETIME + "_IDX ON " + TABLE + " (" + C_DATETIME + ");";

    // ########## COMPILED STATEMENTS ########
    public static final String INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" + C_ITEM_ID + "," + C_COLLECTION_ID + "," + C_LANGUAGE_ID + "," + C_DATE + "," + C_DATETIME + ") VALUES (?,?,?,?,?)";

    /**
     * The five SET placeholders come first and the key comes last, which is why
     * bindUpdateStatement binds the id at index 6.
     */
    public static final String UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " + C_ITEM_ID + "=?, " + C_COLLECTION_ID + "=?, " + C_LANGUAGE_ID + "=?, " + C_DATE + "=?, " + C_DATETIME + "=? WHERE " + PRIMARY_KEY_COLUMN + " = ?";

    /**
     * Each helper reads from the cursor's current row; getColumnIndexOrThrow throws
     * IllegalArgumentException when the column is absent from the result.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getItemId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ITEM_ID));
    }

    public static long getCollectionId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_COLLECTION_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    /**
     * Returns the encoded day integer, which History.getLocalDate splits into year, month and day.
     */
    public static int getDate(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_DATE));
    }

    public static LocalDateTime getDatetime(Cursor cursor) {
        // Returns null for a SQL NULL rather than converting it.
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_DATETIME)) ? null : DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_DATETIME)));
    }
}
