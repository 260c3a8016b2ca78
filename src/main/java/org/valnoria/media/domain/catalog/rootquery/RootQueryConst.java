/*
 * Names the six columns that the collection and root join produces and offers static helpers that
 * read each one from a cursor by name. The record and manager classes take their column lists from
 * here.
 */
package org.valnoria.media.domain.catalog.rootquery;

import android.database.Cursor;

import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;

public class RootQueryConst {
    public static final String DATABASE = "catalog";

    public static final String C_ID = "_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_TYPE = "type";
    public static final String C_TITLE = "title";
    public static final String C_HAS_ITEM = "has_item";
    public static final String C_SORT = "sort";

    public static final String[] ALL_COLUMNS = new String[] {
            C_ID,
            C_LANGUAGE_ID,
            C_TYPE,
            C_TITLE,
            C_HAS_ITEM,
            C_SORT
    };

    /**
     * Qualified with the fixed prefix root_query, not a table name, e.g. root_query.title.
     */
    public static final String FULL_C_ID = "root_query." + C_ID;
    public static final String FULL_C_LANGUAGE_ID = "root_query." + C_LANGUAGE_ID;
    public static final String FULL_C_TYPE = "root_query." + C_TYPE;
    public static final String FULL_C_TITLE = "root_query." + C_TITLE;
    public static final String FULL_C_HAS_ITEM = "root_query." + C_HAS_ITEM;
    public static final String FULL_C_SORT = "root_query." + C_SORT;

    public static final String[] ALL_COLUMNS_FULL = new String[] {
            FULL_C_ID,
            FULL_C_LANGUAGE_ID,
            FULL_C_TYPE,
            FULL_C_TITLE,
            FULL_C_HAS_ITEM,
            FULL_C_SORT
    };


    /**
     * Each helper throws IllegalArgumentException if the cursor lacks the column.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    public static ItemType getType(Cursor cursor) {
        return EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(C_TYPE)), ItemType.UNKNOWN);
    }

    public static String getTitle(Cursor cursor) {
        // Looks the index up twice; a NULL title returns null.
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_TITLE))
                ? cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE)) : null;
    }

    public static Boolean isHasItem(Cursor cursor) {
        // Non-zero integers give true, zero gives false and SQL NULL gives null.
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_HAS_ITEM))
                ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(C_HAS_ITEM)) != 0) : null;
    }

    public static long getSort(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT));
    }

}
