/*
 * Names the catalog database, the collection_map table and its four columns, in bare and
 * table-qualified forms. It also holds the SQL that creates, drops, inserts into and updates the
 * table. The four static readers each pull one column from the current cursor row by name and
 * throw if the column is absent. The record class and the manager both draw on these constants.
 */
package org.valnoria.media.domain.catalog.collectionmap;

import android.database.Cursor;

public class CollectionMapConst {
    public static final String DATABASE = "catalog";

    public static final String TABLE = "collection_map";

    public static final String PRIMARY_KEY_COLUMN = "_id";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS collection_map;";

    /**
     * Creates the table plus one index each on parent_collection, child_collection and sort, all
     * in one string separated by semicolons.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS collection_map (_id INTEGER PRIMARY KEY  AUTOINCREMENT,parent_collection INTEGER NOT NULL,child_collection INTEGER NOT NULL,sort INTEGER NOT NULL);CREATE INDEX IF NOT EXISTS collection_mapparent_collection_IDX ON collection_map (parent_collection);CREATE INDEX IF NOT EXISTS collection_mapchild_collection_IDX ON collection_map (child_collection);CREATE INDEX IF NOT EXISTS collection_mapsort_IDX ON collection_map (sort);";

    /**
     * Qualified by the database name, unlike the FULL_C_ column names below, which carry only the
     * table name.
     */
    public static final String FULL_TABLE = "catalog.collection_map";

    public static final String C_ID = "_id";

    public static final String FULL_C_ID = "collection_map._id";

    public static final String C_PARENT_COLLECTION = "parent_collection";

    public static final String FULL_C_PARENT_COLLECTION = "collection_map.parent_collection";

    public static final String C_CHILD_COLLECTION = "child_collection";

    public static final String FULL_C_CHILD_COLLECTION = "collection_map.child_collection";

    public static final String C_SORT = "sort";

    public static final String FULL_C_SORT = "collection_map.sort";

    /**
     * The id column is omitted so the table assigns it; the record binds the three values in this
     * order.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO collection_map (parent_collection,child_collection,sort) VALUES (?,?,?)";

    public static final String UPDATE_STATEMENT = "UPDATE collection_map SET parent_collection=?, child_collection=?, sort=? WHERE _id = ?";

    /**
     * The order matches the record's getValues array: id, parent, child, sort.
     */
    public static final String[] ALL_COLUMNS = new String[] { "_id","parent_collection","child_collection","sort" };

    public static final String[] ALL_COLUMNS_FULL = new String[] { "collection_map._id","collection_map.parent_collection","collection_map.child_collection","collection_map.sort" };

    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(CollectionMapConst.C_ID));
    }

    public static long getParentCollection(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(CollectionMapConst.C_PARENT_COLLECTION));
    }

    public static long getChildCollection(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(CollectionMapConst.C_CHILD_COLLECTION));
    }

    public static long getSort(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(CollectionMapConst.C_SORT));
    }
}
