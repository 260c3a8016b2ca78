/*
 * Defines the schema of the catalog feature table: table and column names, bare and prefixed, SQL
 * to drop and create it, prepared insert and update statements, and readers for each column of a
 * cursor row.
 */
package org.valnoria.media.domain.catalog.feature;

import android.database.Cursor;

/**
 * Joins feature items to a single collection
 */
public class FeatureConst {

    public static final String DATABASE = "catalog";
    public static final String TABLE = "feature";
    /**
     * FULL_TABLE is prefixed with the database name, while the FULL_C_ columns below are prefixed
     * only with the table name.
     */
    public static final String FULL_TABLE = "catalog.feature";
    public static final String PRIMARY_KEY_COLUMN = "_id";

    public static final String
            C_ID = "_id",
            C_LANGUAGE_ID = "language_id",
            C_COLLECTION_ID = "collection_id",
            C_ITEM_ID = "item_id",
            C_SORT = "sort";

    /**
     * These are built from TABLE, so FULL_C_SORT is "feature.sort".
     */
    public static final String
            FULL_C_ID = TABLE + "._id",
            FULL_C_LANGUAGE_ID = TABLE + ".language_id",
            FULL_C_COLLECTION_ID = TABLE + ".collection_id",
            FULL_C_ITEM_ID = TABLE + ".item_id",
            FULL_C_SORT = TABLE + ".sort";

    /**
     * The order here sets the order of ALL_COLUMNS_FULL and of the record's getValues.
     */
    public static final String[] ALL_COLUMNS = new String[]{
            C_ID, C_LANGUAGE_ID, C_COLLECTION_ID, C_ITEM_ID, C_SORT
    };

    public static final String[] ALL_COLUMNS_FULL = new String[]{
            FULL_C_ID, FULL_C_LANGUAGE_ID, FULL_C_COLLECTION_ID, FULL_C_ITEM_ID, FULL_C_SORT
    };

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS feature;";
    /**
     * Five statements joined by semicolons: the table, then one index each on language_id,
     * collection_id, item_id and sort. IF NOT EXISTS lets them run again without error.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS feature (_id INTEGER PRIMARY KEY  AUTOINCREMENT,language_id INTEGER NOT NULL,collection_id INTEGER NOT NULL,item_id INTEGER NOT NULL,sort INTEGER NOT NULL);"
 + "CREATE INDEX IF NOT EXISTS featurelanguage_id_IDX ON feature (language_id);"
 + "CREATE INDEX IF NOT EXISTS featurecollection_id_IDX ON feature (collection_id);"
 + "CREATE INDEX IF NOT EXISTS featureitem_id_IDX ON feature (item_id);"
 + "CREATE INDEX IF NOT EXISTS featuresort_IDX ON feature (sort);";

    /**
     * _id is left out so AUTOINCREMENT assigns it. The order of the four ? fixes the bind indexes
     * in bindInsertStatement.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO feature (language_id,collection_id,item_id,sort) VALUES (?,?,?,?)";

    /**
     * Has five placeholders, with _id last as the WHERE key.
     */
    public static final String UPDATE_STATEMENT = "UPDATE feature SET language_id=?, collection_id=?, item_id=?, sort=? WHERE _id = ?";

    /**
     * Every column is NOT NULL, so these readers do no null check. Each one reads the cursor's
     * current row.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    public static long getCollectionId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_COLLECTION_ID));
    }

    public static long getItemId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ITEM_ID));
    }

    public static long getSort(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT));
    }

}
