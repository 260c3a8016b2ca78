package org.valnoria.media.domain.udata.playlistitemmap;

import android.database.Cursor;

/**
 * Constants for the PlayListItemMap table and managers
 */
public class PlayListItemMapConst {
    public static final String DATABASE = "udata";
    public static final String TABLE = "play_list_item_map";
    /**
     * Qualified by database name, for use when the udata database is attached.
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;
    public static final String C_ID = "_id";
    public static final String C_PLAYLIST_ID = "playlist_id";
    public static final String C_ITEM_ID = "item_id";
    public static final String C_ITEM_LANGUAGE = "item_language";
    /**
     * Qualified by table name, to keep columns apart in joins.
     */
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_PLAYLIST_ID = TABLE + "." + C_PLAYLIST_ID;
    public static final String FULL_C_ITEM_ID = TABLE + "." + C_ITEM_ID;
    public static final String FULL_C_ITEM_LANGUAGE = TABLE + "." + C_ITEM_LANGUAGE;
    public static final String PRIMARY_KEY_COLUMN = C_ID;

    /**
     * The order must match getValues and the bind order of the records.
     */
    public static final String[] ALL_COLUMNS = new String[]{
            C_ID,
            C_PLAYLIST_ID,
            C_ITEM_ID,
            C_ITEM_LANGUAGE
    };

    public static final String[] ALL_COLUMNS_FULL = new String[]{
            FULL_C_ID,
            FULL_C_PLAYLIST_ID,
            FULL_C_ITEM_ID,
            FULL_C_ITEM_LANGUAGE
    };

    /**
     * The id is omitted so SQLite assigns it. There are three placeholders, bound in this column
     * order.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" +
        C_PLAYLIST_ID + "," +
        C_ITEM_ID + "," +
        C_ITEM_LANGUAGE + ") VALUES (?,?,?)";

    /**
     * Four placeholders: the three data columns, then the _id in the WHERE clause.
     */
    public static final String UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " +
        C_PLAYLIST_ID + "=?, " +
        C_ITEM_ID + "=?, " +
        C_ITEM_LANGUAGE + "=? WHERE " + C_ID + " = ?";

    /**
     * A playlist holds an item once. A second insert of the same pair is silently ignored, and the
     * language of the existing row is kept.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE +
        " (" +
         C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT," +
        C_PLAYLIST_ID + " INTEGER NOT NULL," +
        C_ITEM_ID + " INTEGER NOT NULL," +
         C_ITEM_LANGUAGE + " INTEGER NOT NULL," +
        "FOREIGN KEY (" + C_PLAYLIST_ID + ") REFERENCES play_list (_id)," +
        "UNIQUE(" + C_PLAYLIST_ID + ", " + C_ITEM_ID + ") ON CONFLICT IGNORE" +
        ");";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

    /**
     * Type-safe retrieval of the specified column
     *
     * @param cursor The cursor containing the column
     * @return The value of the field with the specified name.
     */
    public static long getId(Cursor cursor) {
        // Throws IllegalArgumentException if the cursor has no _id column.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    /**
     * Type-safe retrieval of the specified column
     *
     * @param cursor The cursor containing the column
     * @return The value of the field with the specified name.
     */
    public static long getPlaylistId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_PLAYLIST_ID));
    }

    /**
     * Type-safe retrieval of the specified column
     *
     * @param cursor The cursor containing the column
     * @return The value of the field with the specified name.
     */
    public static long getItemId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ITEM_ID));
    }

    /**
     * Type-safe retrieval of the specified column
     *
     * @param cursor The cursor containing the column
     * @return The value of the field with the specified name.
     */
    public static long getItemLanguage(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ITEM_LANGUAGE));
    }

}
