/*
 * Defines the names, column lists, SQL text and cursor readers for the play_list table in the
 * udata database. The record and manager classes read these to build rows and statements. The
 * column order here must stay in step with the record's bind methods.
 */
package org.valnoria.media.domain.udata.playlist;

import android.database.Cursor;

public class PlayListConst {
	public static final String DATABASE = "udata";
    public static final String TABLE = "play_list";
    /**
     * Qualified with the database name, for example "udata.play_list".
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;

    public static final String C_ID = "_id";
    public static final String C_TITLE = "title";
    public static final String C_DESCRIPTION = "description";

    /**
     * Qualified with the table name only, for example "play_list.title", for joins.
     */
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_TITLE = TABLE + "." + C_TITLE;
    public static final String FULL_C_DESCRIPTION = TABLE + "." + C_DESCRIPTION;

    public static final String PRIMARY_KEY_COLUMN = C_ID;

    public static final String[] ALL_COLUMNS = {
            C_ID,
            C_TITLE,
            C_DESCRIPTION
    };

    public static final String[] ALL_COLUMNS_FULL = {
            FULL_C_ID,
            FULL_C_TITLE,
            FULL_C_DESCRIPTION
    };

    //
    // SQL Statements
    //
    public static final String DROP_TABLE = 
            "DROP TABLE IF EXISTS " + TABLE + ";";
    /**
     * Both text columns are NOT NULL, which is why the record defaults them to empty strings.
     */
    public static final String CREATE_TABLE =
            "CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY  AUTOINCREMENT,title TEXT NOT NULL,description TEXT NOT NULL);" +
    		"";

    /**
     * _id is omitted so the AUTOINCREMENT key is generated.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" + C_TITLE + "," + C_DESCRIPTION + ") VALUES (?,?)";
    /**
     * The third placeholder, in the WHERE clause, takes the row id.
     */
    public static final String UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " + C_TITLE + "=?, " + C_DESCRIPTION + "=? WHERE " + C_ID + " = ?";
    
	/**
	 * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
	 */
	public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    /**
     * Returns Cursor.getString(C_TITLE)
     * @param cursor cursor containing the record data
     * @return Cursor.getString(C_TITLE)
     */
	public static String getTitle(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE));
    }

    /**
     * Returns Cursor.getString(C_DESCRIPTION)
     * @param cursor cursor containing the record data
     * @return Cursor.getString(C_DESCRIPTION)
     */
	public static String getDescription(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_DESCRIPTION));
    }
}
