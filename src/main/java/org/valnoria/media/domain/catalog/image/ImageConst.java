/*
 * Names and SQL for the image table in the catalog database, in bare and table-qualified forms,
 * plus cursor readers that look up each column by name. The other image classes take their table
 * metadata from here, so a column change has to update the arrays, the statements and the readers
 * together.
 */
package org.valnoria.media.domain.catalog.image;

import android.database.Cursor;

public class ImageConst {
	public static final String DATABASE = "catalog";
	public static final String TABLE = "image";
	public static final String FULL_TABLE = "catalog.image";
	public static final String PRIMARY_KEY_COLUMN = "_id";

	public static final String C_ID = "_id";
	public static final String C_IMAGE_ID = "image_id";
	public static final String C_RENDITIONS = "renditions";

	public static final String FULL_C_ID = "image._id";
	public static final String FULL_C_IMAGE_ID = "image.image_id";
	public static final String FULL_C_RENDITIONS = "image.renditions";

	public static final String[] ALL_COLUMNS = {
			"_id", "image_id", "renditions"
	};

	public static final String[] ALL_COLUMNS_FULL = {
			"image._id", "image.image_id", "image.renditions"
	};

	/**
	 * Two statements in one string: the first creates the table and the second adds an index on
	 * image_id for lookups and joins by that id.
	 */
	public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS image (_id INTEGER PRIMARY KEY  AUTOINCREMENT,image_id INTEGER NOT NULL,renditions TEXT NOT NULL);CREATE INDEX IF NOT EXISTS imageimage_id_IDX ON image (image_id);";
	public static final String DROP_TABLE = "DROP TABLE IF EXISTS image;";
	/**
	 * _id is omitted so SQLite assigns it, and the binds are image_id then renditions.
	 */
	public static final String INSERT_STATEMENT = "INSERT INTO image (image_id,renditions) VALUES (?,?)";
	public static final String UPDATE_STATEMENT = "UPDATE image SET image_id=?, renditions=? WHERE _id = ?";

	public static long getId(Cursor cursor) {
		// getColumnIndexOrThrow fails when the cursor lacks the column, so a column's position in
		// the cursor does not matter but its presence does.
		return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
	}

	public static long getImageId(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndexOrThrow(C_IMAGE_ID));
	}

	public static String getRenditions(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndexOrThrow(C_RENDITIONS));
	}

}
