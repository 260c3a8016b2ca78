/*
 * Defines the names, column lists, SQL text and cursor readers for the playback_position table in
 * the udata database. The record class reads rows through these readers and binds statements in
 * the column order fixed here. The manager hands the SQL strings to the database library. A change
 * to a column must be made here and in the record's bind and content methods together.
 */
package org.valnoria.media.domain.udata.playbackposition;

import android.database.Cursor;

public class PlaybackPositionConst {
	public static final String DATABASE = "udata";
    public static final String TABLE = "playback_position";
    /**
     * Qualified with the database name, for example "udata.playback_position".
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;

    public static final String C_ID = "_id";
    public static final String C_ITEM_ID = "item_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_POSITION = "position";

    /**
     * Qualified with the table name only, for example "playback_position.item_id", so column names
     * stay unambiguous when tables are joined.
     */
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_ITEM_ID = TABLE + "." + C_ITEM_ID;
    public static final String FULL_C_LANGUAGE_ID = TABLE + "." + C_LANGUAGE_ID;
    public static final String FULL_C_POSITION = TABLE + "." + C_POSITION;

    public static final String PRIMARY_KEY_COLUMN = C_ID;

    public static final String[] ALL_COLUMNS = {
            C_ID,
            C_ITEM_ID,
            C_LANGUAGE_ID,
            C_POSITION
    };

    public static final String[] ALL_COLUMNS_FULL = {
            FULL_C_ID,
            FULL_C_ITEM_ID,
            FULL_C_LANGUAGE_ID,
            FULL_C_POSITION
    };

    //
    // SQL Statements
    //
    public static final String DROP_TABLE = 
            "DROP TABLE IF EXISTS " + TABLE + ";";
    /**
     * Besides the table, creates one index on item_id and one on language_id; index names are the
     * table name joined directly to the suffix, for example "playback_positionitem_id_IDX".
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY  AUTOINCREMENT,item_id INTEGER NOT NULL,language_id INTEGER NOT NULL,position INTEGER NOT NULL);" +
            "CREATE INDEX IF NOT EXISTS " + TABLE + "item_id_IDX ON " + TABLE + " (item_id);" +
    		"CREATE INDEX IF NOT EXISTS " + TABLE + "language_id_IDX ON " + TABLE + " (language_id);" +
    		"";

    /**
     * _id is omitted so the AUTOINCREMENT key is generated.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" + C_ITEM_ID + "," + C_LANGUAGE_ID + "," + C_POSITION + ") VALUES (?,?,?)";
    public static final String UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " + C_ITEM_ID + "=?, " + C_LANGUAGE_ID + "=?, " + C_POSITION + "=? WHERE " + C_ID + " = ?";
    
	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such column.
	 */
	public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    /**
     * Returns Cursor.getLong(C_ITEM_ID)
     * @param cursor cursor containing the record data
     * @return Cursor.getLong(C_ITEM_ID)
     */
	public static long getItemId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ITEM_ID));
    }

    /**
     * Returns Cursor.getLong(C_LANGUAGE_ID)
     * @param cursor cursor containing the record data
     * @return Cursor.getLong(C_LANGUAGE_ID)
     */
	public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    /**
     * Returns Cursor.getLong(C_POSITION)
     * @param cursor cursor containing the record data
     * @return Cursor.getLong(C_POSITION)
     */
	public static long getPosition(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_POSITION));
    }
}
