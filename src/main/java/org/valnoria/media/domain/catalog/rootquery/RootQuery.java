/*
 * Row type for the read-only join of collection and root, plus the SQL text that defines it. QUERY
 * yields one row per matching pair, joined where collection gid equals root collection_id and the
 * language ids are equal; _id is the collection gid and has_item comes from collection.item.
 */
package org.valnoria.media.domain.catalog.rootquery;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.valnoria.media.domain.types.ItemType;

public class RootQuery extends RootQueryBaseRecord {
    public static final String QUERY = "(SELECT collection.gid AS _id, collection.language_id AS language_id, root.type AS type, collection.title AS title, collection.item AS has_item, root.sort AS sort FROM collection JOIN root ON collection.gid=root.collection_id AND root.language_id=collection.language_id)";
	/**
	 * Wraps the parenthesized subquery, giving SELECT * FROM (SELECT ...).
	 */
	public static final String QUERY_RAW = "SELECT * FROM " + QUERY;


	/**
	 * Filters on one language through the single placeholder and drops PRODUCT and EVENT rows by
	 * comparing type against their ordinals, which are embedded as literals.
	 */
	public static final String MEDIA_ONLY_CLAUSE = RootQueryConst.C_LANGUAGE_ID + "=? AND " + RootQueryConst.C_TYPE + "!=" + ItemType.PRODUCT.ordinal() + " AND " + RootQueryConst.C_TYPE + "!=" + ItemType.EVENT.ordinal();

    public RootQuery(Cursor cursor) {
        setContent(cursor);
    }

    public RootQuery(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    public RootQuery() { }
}
