/*
 * Single source of the android_download schema: the database and table names, bare and
 * table-qualified column names, the DDL, and the insert and update SQL that the record binds by
 * position. The static cursor readers take one column by name from the current row. Code can use
 * them to read a cursor without building a full record.
 */
package org.valnoria.media.domain.udata.androiddownload;

import android.database.Cursor;

public class AndroidDownloadConst {
    public static final String DATABASE = "udata";

    public static final String TABLE = "android_download";
    public static final String FULL_TABLE = "udata.android_download";
    public static final String PRIMARY_KEY_COLUMN = "_id";

    public static final String C_ID = "_id";
    public static final String C_DOWNLOAD_ID = "download_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_ITEM_ID = "item_id";

    /**
     * Table-qualified names tell these columns apart in joins where another table has a column of
     * the same name, such as _id.
     */
    public static final String FULL_C_ID = "android_download._id";
    public static final String FULL_C_DOWNLOAD_ID = "android_download.download_id";
    public static final String FULL_C_LANGUAGE_ID = "android_download.language_id";
    public static final String FULL_C_ITEM_ID = "android_download.item_id";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS android_download;";
    /**
     * Creates the table and one index on each foreign id column. IF NOT EXISTS lets the script run
     * again against an existing schema without error.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS android_download (_id INTEGER PRIMARY KEY  AUTOINCREMENT,download_id INTEGER NOT NULL,language_id INTEGER NOT NULL,item_id INTEGER NOT NULL);CREATE INDEX IF NOT EXISTS android_downloaddownload_id_IDX ON android_download (download_id);CREATE INDEX IF NOT EXISTS android_downloadlanguage_id_IDX ON android_download (language_id);CREATE INDEX IF NOT EXISTS android_downloaditem_id_IDX ON android_download (item_id);";

    /**
     * Leaves out _id so SQLite assigns it through AUTOINCREMENT; the three placeholders are bound
     * by bindInsertStatement.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO android_download (download_id,language_id,item_id) VALUES (?,?,?)";
    public static final String UPDATE_STATEMENT = "UPDATE android_download SET download_id=?, language_id=?, item_id=? WHERE _id = ?";

    /**
     * The order matches getValues in the record: key first, then download, language and item ids.
     */
    public static final String[] ALL_COLUMNS = {
            PRIMARY_KEY_COLUMN,
            AndroidDownloadConst.C_DOWNLOAD_ID,
            AndroidDownloadConst.C_LANGUAGE_ID,
            AndroidDownloadConst.C_ITEM_ID,
    };

    public static final String[] ALL_COLUMNS_FULL = {
            FULL_C_ID,
            FULL_C_DOWNLOAD_ID,
            FULL_C_LANGUAGE_ID,
            FULL_C_ITEM_ID,
    };

    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(AndroidDownloadConst.C_ID));
    }

    public static long getDownloadId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(AndroidDownloadConst.C_DOWNLOAD_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(AndroidDownloadConst.C_LANGUAGE_ID));
    }

    public static long getItemId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(AndroidDownloadConst.C_ITEM_ID));
    }
}
