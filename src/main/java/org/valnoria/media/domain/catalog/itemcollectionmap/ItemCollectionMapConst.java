/*
 * Names the item_collection_map table of the catalog database, whose rows pair a collection_id
 * with an item_id and a sort value. It also gives the column names, table-qualified names, DDL and
 * insert and update SQL. Cursor readers look each column up by name, so they throw when the
 * projection lacks it.
 */
package org.valnoria.media.domain.catalog.itemcollectionmap;

import android.database.Cursor;

public class ItemCollectionMapConst {
    public static final String DATABASE = "catalog";
    public static final String TABLE = "item_collection_map";
    /**
     * Joins the names with a dot, giving catalog.item_collection_map.
     */
    public static final String FULL_TABLE = DATABASE + '.' + TABLE;

    public static final String C_ID = "_id";
    public static final String C_COLLECTION_ID = "collection_id";
    public static final String C_ITEM_ID = "item_id";
    public static final String C_SORT = "sort";

    public static final String FULL_C_ID = "item_collection_map._id";
    public static final String FULL_C_COLLECTION_ID = "item_collection_map.collection_id";
    public static final String FULL_C_ITEM_ID = "item_collection_map.item_id";
    public static final String FULL_C_SORT = "item_collection_map.sort";
    public static final String PRIMARY_KEY_COLUMN = ItemCollectionMapConst.C_ID;

    /**
     * Order is _id, collection_id, item_id, sort, the same order the record's getValues uses.
     */
    public static final String[] ALL_COLUMNS = { C_ID, C_COLLECTION_ID, C_ITEM_ID, C_SORT };
    public static final String[] ALL_COLUMNS_FULL = { FULL_C_ID, FULL_C_COLLECTION_ID, FULL_C_ITEM_ID, FULL_C_SORT };

    /**
     * AUTOINCREMENT lets the database assign _id, which is why INSERT_STATEMENT omits it. All
     * three data columns are NOT NULL and each has its own index.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS item_collection_map (_id INTEGER PRIMARY KEY  AUTOINCREMENT,collection_id INTEGER NOT NULL,item_id INTEGER NOT NULL,sort INTEGER NOT NULL);CREATE INDEX IF NOT EXISTS item_collection_mapcollection_id_IDX ON item_collection_map (collection_id);CREATE INDEX IF NOT EXISTS item_collection_mapitem_id_IDX ON item_collection_map (item_id);CREATE INDEX IF NOT EXISTS item_collection_mapsort_IDX ON item_collection_map (sort);";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS item_collection_map;";

    /**
     * No null handling is needed, since every column is NOT NULL or the primary key.
     */
    public static long getId(Cursor c) {
        return c.getLong(c.getColumnIndexOrThrow(ItemCollectionMapConst.C_ID));
    }

    public static long getCollectionId(Cursor c) {
        return c.getLong(c.getColumnIndexOrThrow(ItemCollectionMapConst.C_COLLECTION_ID));
    }

    public static long getItemId(Cursor c) {
        return c.getLong(c.getColumnIndexOrThrow(ItemCollectionMapConst.C_ITEM_ID));
    }

    public static long getSort(Cursor c) {
        return c.getLong(c.getColumnIndexOrThrow(ItemCollectionMapConst.C_SORT));
    }
    /**
     * Takes four parameters: three SET values, then the row's _id.
     */
    public static final String UPDATE_STATEMENT = "UPDATE item_collection_map SET collection_id=?, item_id=?, sort=? WHERE _id = ?";
    /**
     * Omits _id and takes three parameters, in the order bindInsertStatement binds them.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO item_collection_map (collection_id,item_id,sort) VALUES (?,?,?)";

}
