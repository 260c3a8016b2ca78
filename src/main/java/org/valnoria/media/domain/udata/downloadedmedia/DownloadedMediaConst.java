/*
 * Single source of the downloaded table's schema: database and table names, bare and qualified
 * columns, the DDL with its indexes, and the insert and update SQL that the record binds by
 * position. The static readers pull one column by name from a cursor's current row. They read
 * datetime back through the same formatter the record uses when writing.
 */
package org.valnoria.media.domain.udata.downloadedmedia;

import android.database.Cursor;

import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.threeten.bp.LocalDateTime;

public class DownloadedMediaConst {
    public static final String DATABASE = "udata";

    public static final String TABLE = "downloaded";
    public static final String FULL_TABLE = "udata.downloaded";
    public static final String PRIMARY_KEY_COLUMN = "_id";

    public static final String C_ID = "_id";
    public static final String C_ITEM_ID = "item_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_DATE = "date";
    public static final String C_DATETIME = "datetime";

    /**
     * Table-qualified names tell these columns apart in joins with tables that share names such as
     * _id or item_id.
     */
    public static final String FULL_C_ID = "downloaded._id";
    public static final String FULL_C_ITEM_ID = "downloaded.item_id";
    public static final String FULL_C_LANGUAGE_ID = "downloaded.language_id";
    public static final String FULL_C_DATE = "downloaded.date";
    public static final String FULL_C_DATETIME = "downloaded.datetime";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS downloaded;";
    /**
     * Creates the table and indexes item, language, date and datetime. IF NOT EXISTS lets the
     * script rerun against an existing schema without error.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS downloaded (_id INTEGER PRIMARY KEY  AUTOINCREMENT,item_id INTEGER NOT NULL,language_id INTEGER NOT NULL,date INTEGER NOT NULL,datetime INTEGER NOT NULL);CREATE INDEX IF NOT EXISTS downloadeditem_id_IDX ON downloaded (item_id);CREATE INDEX IF NOT EXISTS downloadedlanguage_id_IDX ON downloaded (language_id);CREATE INDEX IF NOT EXISTS downloadeddate_IDX ON downloaded (date);CREATE INDEX IF NOT EXISTS downloadeddatetime_IDX ON downloaded (datetime);";

    /**
     * Leaves out _id so SQLite assigns it through AUTOINCREMENT.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO downloaded (item_id,language_id,date,datetime) VALUES (?,?,?,?)";
    public static final String UPDATE_STATEMENT = "UPDATE downloaded SET item_id=?, language_id=?, date=?, datetime=? WHERE _id = ?";

    /**
     * The order matches getValues in the record: key, item, language, date, datetime.
     */
    public static final String[] ALL_COLUMNS = {
            PRIMARY_KEY_COLUMN,
            DownloadedMediaConst.C_ITEM_ID,
            DownloadedMediaConst.C_LANGUAGE_ID,
            DownloadedMediaConst.C_DATE,
            DownloadedMediaConst.C_DATETIME,
    };

    public static final String[] ALL_COLUMNS_FULL = {
            FULL_C_ID,
            FULL_C_ITEM_ID,
            FULL_C_LANGUAGE_ID,
            FULL_C_DATE,
            FULL_C_DATETIME,
    };

    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_ID));
    }

    public static long getItemId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_ITEM_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_LANGUAGE_ID));
    }

    public static int getDate(Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_DATE));
    }

    public static LocalDateTime getDatetime(Cursor cursor) {
        // Returns null for a NULL column instead of converting. Otherwise it turns the stored long
        // back into a LocalDateTime.
        return cursor.isNull(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_DATETIME)) ? null : DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(DownloadedMediaConst.C_DATETIME)));
    }
}
