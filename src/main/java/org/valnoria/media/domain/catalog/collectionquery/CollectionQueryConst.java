/*
 * Holds the column names of the collection_query result set, both bare and prefixed with
 * collection_query, plus static readers that pull one column from the cursor's current row. Each
 * reader looks its column up by name with getColumnIndexOrThrow, so a cursor without that column
 * throws IllegalArgumentException instead of yielding a default. The id, language, parent and sort
 * readers return primitive longs. The text and flag readers test isNull first and return null for
 * SQL NULL.
 */
package org.valnoria.media.domain.catalog.collectionquery;

import android.database.Cursor;

/**
 * Model class for: collection_query
 */
public class CollectionQueryConst {

    /**
     * Only the database name is defined here; there is no table name or SQL, because
     * collection_query names a query result, not a created table.
     */
    public static final String DATABASE = "catalog";
    public static final String C_ID = "_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_PARENT_COLLECTION = "parent_collection";
    public static final String C_PARENT_COLLECTION_TITLE = "parent_collection_title";
    public static final String C_TITLE = "title";
    public static final String C_SUBTITLE = "subtitle";
    public static final String C_DESCRIPTION = "description";
    public static final String C_IMAGE_RENDITIONS = "image_renditions";
    public static final String C_SORTABLE = "sortable";
    public static final String C_SORT = "sort";
    public static final String C_HAS_ITEM = "has_item";

    /**
     * The prefixed forms make a column unambiguous in SQL that joins other tables with the same
     * column names, such as _id or title.
     */
    public static final String FULL_C_ID = "collection_query._id";
    public static final String FULL_C_LANGUAGE_ID = "collection_query.language_id";
    public static final String FULL_C_PARENT_COLLECTION = "collection_query.parent_collection";
    public static final String FULL_C_PARENT_COLLECTION_TITLE = "collection_query.parent_collection_title";
    public static final String FULL_C_TITLE = "collection_query.title";
    public static final String FULL_C_SUBTITLE = "collection_query.subtitle";
    public static final String FULL_C_DESCRIPTION = "collection_query.description";
    public static final String FULL_C_IMAGE_RENDITIONS = "collection_query.image_renditions";
    public static final String FULL_C_SORTABLE = "collection_query.sortable";
    public static final String FULL_C_SORT = "collection_query.sort";
    public static final String FULL_C_HAS_ITEM = "collection_query.has_item";

    /**
     * Both arrays list the same columns in the same order, so index i names one column in either
     * form.
     */
    public static final String[] ALL_COLUMNS = new String[]{C_ID, C_LANGUAGE_ID, C_PARENT_COLLECTION, C_PARENT_COLLECTION_TITLE, C_TITLE, C_SUBTITLE, C_DESCRIPTION, C_IMAGE_RENDITIONS, C_SORTABLE, C_SORT, C_HAS_ITEM};
    public static final String[] ALL_COLUMNS_FULL = new String[]{FULL_C_ID, FULL_C_LANGUAGE_ID, FULL_C_PARENT_COLLECTION, FULL_C_PARENT_COLLECTION_TITLE, FULL_C_TITLE, FULL_C_SUBTITLE, FULL_C_DESCRIPTION, FULL_C_IMAGE_RENDITIONS, FULL_C_SORTABLE, FULL_C_SORT, FULL_C_HAS_ITEM};

    /**
     * The cursor must already sit on a row; the index is resolved by name on every call, not
     * cached.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    public static long getParentCollection(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_PARENT_COLLECTION));
    }

    /**
     * The index is looked up twice, once for isNull and once for getString. The null result lets a
     * caller tell a missing parent title from an empty string.
     */
    public static String getParentCollectionTitle(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_PARENT_COLLECTION_TITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_PARENT_COLLECTION_TITLE)) : null;
    }

    public static String getTitle(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_TITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE)) : null;
    }

    public static String getSubtitle(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_SUBTITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_SUBTITLE)) : null;
    }

    public static String getDescription(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_DESCRIPTION)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_DESCRIPTION)) : null;
    }

    public static String getImageRenditions(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_RENDITIONS)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_IMAGE_RENDITIONS)) : null;
    }

    /**
     * Three results are possible: null for SQL NULL, false for 0, and true for any other integer,
     * so a stored 2 reads as true.
     */
    public static Boolean isSortable(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_SORTABLE)) ? cursor.getInt(cursor.getColumnIndexOrThrow(C_SORTABLE)) != 0 : null;
    }

    /**
     * There is no null check here, unlike the Boolean and String readers.
     */
    public static long getSort(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT));
    }

    /**
     * This reader follows the same rule as isSortable: null for SQL NULL and true for any nonzero
     * value.
     */
    public static Boolean isHasItem(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_HAS_ITEM)) ? cursor.getInt(cursor.getColumnIndexOrThrow(C_HAS_ITEM)) != 0 : null;
    }

}
