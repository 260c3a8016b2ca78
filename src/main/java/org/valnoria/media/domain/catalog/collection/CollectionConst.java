/*
 * Defines the collection table's schema in the catalog database. It holds the column names, the
 * table-qualified names, the column arrays, and the SQL that the manager and record classes use to
 * drop, create, insert and update rows. Its static getters read a single column from the cursor's
 * current row using the same rules as CollectionBaseRecord.setContent, so callers can pull one
 * value without building a record.
 */
package org.valnoria.media.domain.catalog.collection;

import android.database.Cursor;

public class CollectionConst {
    public static final String DATABASE = "catalog";
    public static final String TABLE = "collection";

    public static final String C_ID = "_id";
    public static final String C_GID = "gid";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_TITLE = "title";
    public static final String C_SUBTITLE = "subtitle";
    public static final String C_DESCRIPTION = "description";
    public static final String C_IMAGE_ID = "image_id";
    public static final String C_SORTABLE = "sortable";
    public static final String C_ITEM = "item";

    /**
     * Gives catalog.collection, for SQL that names the database as well as the table.
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;

    /**
     * These names are prefixed with the table only, as in collection.title, not with the database.
     */
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_GID = TABLE + "." + C_GID;
    public static final String FULL_C_LANGUAGE_ID = TABLE + "." + C_LANGUAGE_ID;
    public static final String FULL_C_TITLE = TABLE + "." + C_TITLE;
    public static final String FULL_C_SUBTITLE = TABLE + "." + C_SUBTITLE;
    public static final String FULL_C_DESCRIPTION = TABLE + "." + C_DESCRIPTION;
    public static final String FULL_C_IMAGE_ID = TABLE + "." + C_IMAGE_ID;
    public static final String FULL_C_SORTABLE = TABLE + "." + C_SORTABLE;
    public static final String FULL_C_ITEM = TABLE + "." + C_ITEM;

    /**
     * These arrays must keep the same column order as getValues and the statement bindings; a new
     * column needs a matching position in every one of them.
     */
    public static final String[] ALL_COLUMNS = { C_ID, C_GID, C_LANGUAGE_ID, C_TITLE, C_SUBTITLE, C_DESCRIPTION, C_IMAGE_ID, C_SORTABLE, C_ITEM
    };
    public static final String[] ALL_COLUMNS_FULL = { FULL_C_ID, FULL_C_GID, FULL_C_LANGUAGE_ID, FULL_C_TITLE, FULL_C_SUBTITLE, FULL_C_DESCRIPTION,
            FULL_C_IMAGE_ID, FULL_C_SORTABLE, FULL_C_ITEM
    };

    public static final String PRIMARY_KEY_COLUMN = C_ID;
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + CollectionConst.TABLE + ";";
    /**
     * Holds one CREATE TABLE and three CREATE INDEX statements in a single string, separated by
     * semicolons. _id is the INTEGER PRIMARY KEY, and only subtitle and description may be NULL.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + CollectionConst.TABLE + " (_id INTEGER NOT NULL PRIMARY KEY,gid INTEGER NOT NULL,language_id INTEGER NOT NULL,title TEXT NOT NULL,subtitle TEXT,description TEXT,image_id INTEGER NOT NULL,sortable INTEGER DEFAULT 0 NOT NULL,item INTEGER DEFAULT 0 NOT NULL);CREATE INDEX IF NOT EXISTS collectiongid_IDX ON collection (gid);CREATE INDEX IF NOT EXISTS collectionlanguage_id_IDX ON collection (language_id);CREATE INDEX IF NOT EXISTS collectionimage_id_IDX ON collection (image_id);";
    /**
     * The nine placeholders map in order to the columns listed here and are filled by
     * bindInsertStatement.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO " + CollectionConst.TABLE + " (_id,gid,language_id,title,subtitle,description,image_id,sortable,item) VALUES (?,?,?,?,?,?,?,?,?)";
    /**
     * Ten placeholders: nine for SET in column order and a tenth for the WHERE clause, all filled
     * by bindUpdateStatement.
     */
    public static final String UPDATE_STATEMENT = "UPDATE " + CollectionConst.TABLE + " SET _id=?, gid=?, language_id=?, title=?, subtitle=?, description=?, image_id=?, sortable=?, item=? WHERE _id = ?";

    /**
     * Each getter throws IllegalArgumentException if the cursor has no such column.
     */
    public static long getId(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndexOrThrow(CollectionConst.C_ID));
	}

	public static long getGid(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndexOrThrow(CollectionConst.C_GID));
	}

	public static long getLanguageId(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndexOrThrow(CollectionConst.C_LANGUAGE_ID));
	}

	public static String getTitle(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow(CollectionConst.C_TITLE));
	}

	/**
	 * Returns null for SQL NULL; the index is looked up twice, once for the check and once for the
	 * read.
	 */
	public static String getSubtitle(Cursor cursor) {
		return cursor.isNull(cursor.getColumnIndexOrThrow(CollectionConst.C_SUBTITLE))
                ? null
                : cursor.getString(cursor.getColumnIndexOrThrow(CollectionConst.C_SUBTITLE));
	}

	public static String getDescription(Cursor cursor) {
		return cursor.isNull(cursor.getColumnIndexOrThrow(CollectionConst.C_DESCRIPTION))
                ? null
                : cursor.getString(cursor.getColumnIndexOrThrow(CollectionConst.C_DESCRIPTION));
	}

	public static long getImageId(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndexOrThrow(CollectionConst.C_IMAGE_ID));
	}

	/**
	 * Any non-zero stored value counts as true, so a stored 2 reads as true even though the record
	 * only ever writes 1.
	 */
	public static boolean isSortable(Cursor cursor) {
		// 0 = false, 1 = true
		return cursor.getInt(cursor.getColumnIndexOrThrow(CollectionConst.C_SORTABLE)) != 0;
	}

	public static boolean isItem(Cursor cursor) {
		// 0 = false, 1 = true
		return cursor.getInt(cursor.getColumnIndexOrThrow(CollectionConst.C_ITEM)) != 0;
	}

}
