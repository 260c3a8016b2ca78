/*
 * The record type for rows of a read-only catalog query that lists each collection with its
 * parent. It is built from a cursor, from content values, or empty.
 */
package org.valnoria.media.domain.catalog.collectionquery;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.valnoria.media.domain.catalog.image.Image;

public class CollectionQuery extends CollectionQueryBaseRecord {
    /**
     * Each row is one child collection placed under one parent, so a collection mapped under two
     * parents gives two rows. All joins are inner, so a collection with no mapping row, no
     * same-language parent or no matching image row gives none. The aliases are the column names
     * the record reads back.
     */
    public static final String QUERY = "SELECT collection.gid AS _id, collection.language_id AS language_id, collection_map.parent_collection AS parent_collection, C.title AS parent_collection_title, collection.title AS title, collection.subtitle AS subtitle, collection.description AS description, " + Image.FULL_SUB_QUERY_C_RENDITIONS + " AS image_renditions, collection.sortable AS sortable, collection_map.sort AS sort, collection.item AS has_item FROM collection CROSS JOIN collection_map ON collection_map.child_collection=collection.gid JOIN collection AS C ON collection_map.parent_collection=C.gid AND C.language_id = collection.language_id JOIN " + Image.COLLECTION_SUB_QUERY + " ON collection.image_id=" + Image.FULL_C_RENDITIONS_ID;

    public CollectionQuery(Cursor cursor) {
        setContent(cursor);
    }

    public CollectionQuery(DBToolsContentValues values) {
        setContent(values);
    }

    public CollectionQuery() {
    }
}
