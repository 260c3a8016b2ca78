package org.valnoria.media.domain.catalog.imagequery;

import android.database.Cursor;

/**
 * Image Query Constants (used for SQL commands)
 */
public class ImageQueryConst {

    public static final String DATABASE = "catalog";
    public static final String C_ID = "_id";
    public static final String C_ITEM_ID = "item_id";
    public static final String C_RENDITIONS = "renditions";

    /**
     * Prefixed with image_query, which is not a table in QUERY, so these only resolve when
     * image_query is a table or alias in the SQL that uses them.
     */
    public static final String FULL_C_ID = "image_query._id";
    public static final String FULL_C_ITEM_ID = "image_query.item_id";
    public static final String FULL_C_RENDITIONS = "image_query.renditions";

    public static final String[] ALL_COLUMNS = {
            C_ID,
            C_ITEM_ID,
            C_RENDITIONS
    };
    public static final String[] ALL_COLUMNS_FULL = {
            FULL_C_ID,
            FULL_C_ITEM_ID,
            FULL_C_RENDITIONS
    };


    /***
     * Static convenience methods to fetch column data from the cursor by column name.
     * These methods are also available in the Record class itself, this is just a convenient way of fetching data without
     * creating a Record object.
     */
    public static long getId(Cursor cursor) {
        // getColumnIndexOrThrow throws if the cursor lacks the column, which fails fast when a
        // query leaves out an alias.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getItemId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ITEM_ID));
    }

    public static String getRenditions(Cursor cursor) {
        // Checking isNull first keeps a SQL NULL as a Java null instead of whatever getString
        // returns for NULL.
        return (!cursor.isNull(cursor.getColumnIndexOrThrow(C_RENDITIONS))) ? cursor.getString(cursor.getColumnIndexOrThrow(C_RENDITIONS)) : null;
    }
}
