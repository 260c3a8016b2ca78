package org.valnoria.media.domain.udata.searchhistory;

import android.database.Cursor;

/**
 * Constants for the SearchHistory table and managers
 */
public class SearchHistoryConst {
    public static final String DATABASE = "udata";
    public static final String TABLE = "search_history";
    public static final String FULL_TABLE = DATABASE + "." + TABLE;
    public static final String C_ID = "_id";
    public static final String C_QUERY = "query";
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_QUERY = TABLE + "." + C_QUERY;
    public static final String PRIMARY_KEY_COLUMN = C_ID;

    public static final String[] ALL_COLUMNS = new String[]{
            C_ID,
            C_QUERY
    };

    public static final String[] ALL_COLUMNS_FULL = new String[]{
            FULL_C_ID,
            FULL_C_QUERY
    };

    public static final String INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" +
        C_QUERY + ") VALUES (?)";

    public static final String UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " +
        C_QUERY + "=? WHERE " + C_ID + " = ?";

    /**
     * UNIQUE on query means an entry is stored once. SearchHistoryManager.save inserts with
     * CONFLICT_IGNORE so that a repeated search adds no second row.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE +
        " (" +
         C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +
        C_QUERY + " TEXT NOT NULL," +
        "UNIQUE(" + C_QUERY + ")" +
        ");";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

    /**
     * Type-safe retrieval of the specified column
     *
     * @param cursor The cursor containing the column
     * @return The value of the field with the specified name.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    /**
     * Type-safe retrieval of the specified column
     *
     * @param cursor The cursor containing the column
     * @return The value of the field with the specified name.
     */
    public static String getQuery(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_QUERY));
    }

}
