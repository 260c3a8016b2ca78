/*
 * Defines the item table of the catalog database: its column names, table-qualified column names,
 * create and drop SQL, insert and update SQL, and static readers that each pull one column from
 * the current cursor row. The plain and qualified arrays list the same nineteen columns in the
 * same order. That order also matches the column list of INSERT_STATEMENT and the SET list of
 * UPDATE_STATEMENT, so a position in one maps to the same position in the others. Each reader
 * finds its column by name with getColumnIndexOrThrow, so it throws when the cursor's projection
 * lacks that column.
 */
package org.valnoria.media.domain.catalog.item;

import android.database.Cursor;

import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;
import org.threeten.bp.LocalDateTime;

public class ItemConst {
    public static final String DATABASE = "catalog";
    public static final String TABLE = "item";
    /**
     * Joins database and table names with a dot, giving catalog.item.
     */
    public static final String FULL_TABLE = DATABASE + '.' + TABLE;

    public static final String C_ID = "_id";
    public static final String C_GID = "gid";
    public static final String C_TYPE = "type";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_TITLE = "title";
    public static final String C_SUBTITLE = "subtitle";
    public static final String C_DESCRIPTION = "description";
    public static final String C_AUTHOR = "author";
    public static final String C_BRIGHTCOVE_ID = "brightcove_id";
    public static final String C_YOUTUBE_URL = "youtube_url";
    public static final String C_ALTERNATE_URL1 = "alternate_url_1";
    public static final String C_ALTERNATE_URL2 = "alternate_url_2";
    public static final String C_SHARE_URL = "share_url";
    public static final String C_LIVE_STREAM_META_URL = "live_stream_meta_url";
    public static final String C_IMAGE_ID = "image_id";
    public static final String C_DOWNLOADABLE = "downloadable";
    public static final String C_DURATION = "duration";
    public static final String C_STORE_ID = "store_id";
    public static final String C_EVENT_TIMESTAMP = "event_timestamp";

    /**
     * Qualified names prefix each column with item., for queries that join other tables with
     * clashing names such as _id.
     */
    public static final String FULL_C_ID = "item._id";
    public static final String FULL_C_GID = "item.gid";
    public static final String FULL_C_TYPE = "item.type";
    public static final String FULL_C_LANGUAGE_ID = "item.language_id";
    public static final String FULL_C_TITLE = "item.title";
    public static final String FULL_C_SUBTITLE = "item.subtitle";
    public static final String FULL_C_DESCRIPTION = "item.description";
    public static final String FULL_C_AUTHOR = "item.author";
    public static final String FULL_C_BRIGHTCOVE_ID = "item.brightcove_id";
    public static final String FULL_C_YOUTUBE_URL = "item.youtube_url";
    public static final String FULL_C_ALTERNATE_URL1 = "item.alternate_url_1";
    public static final String FULL_C_ALTERNATE_URL2 = "item.alternate_url_2";
    public static final String FULL_C_SHARE_URL = "item.share_url";
    public static final String FULL_C_LIVE_STREAM_META_URL = "item.live_stream_meta_url";
    public static final String FULL_C_IMAGE_ID = "item.image_id";
    public static final String FULL_C_DOWNLOADABLE = "item.downloadable";
    public static final String FULL_C_DURATION = "item.duration";
    public static final String FULL_C_STORE_ID = "item.store_id";
    public static final String FULL_C_EVENT_TIMESTAMP = "item.event_timestamp";
    /**
     * The item key is _id.
     */
    public static final String PRIMARY_KEY_COLUMN = ItemConst.C_ID;

    /**
     * Order here is the order of the INSERT column list and the UPDATE SET list below; keep them
     * in step when adding a column.
     */
    public static final String[] ALL_COLUMNS = { C_ID, C_GID, C_TYPE, C_LANGUAGE_ID, C_TITLE, C_SUBTITLE, C_DESCRIPTION, C_AUTHOR, C_BRIGHTCOVE_ID, C_YOUTUBE_URL, C_ALTERNATE_URL1, C_ALTERNATE_URL2, C_SHARE_URL, C_LIVE_STREAM_META_URL, C_IMAGE_ID, C_DOWNLOADABLE, C_DURATION, C_STORE_ID, C_EVENT_TIMESTAMP };
    public static final String[] ALL_COLUMNS_FULL = { FULL_C_ID, FULL_C_GID, FULL_C_TYPE, FULL_C_LANGUAGE_ID, FULL_C_TITLE, FULL_C_SUBTITLE, FULL_C_DESCRIPTION, FULL_C_AUTHOR, FULL_C_BRIGHTCOVE_ID, FULL_C_YOUTUBE_URL, FULL_C_ALTERNATE_URL1, FULL_C_ALTERNATE_URL2, FULL_C_SHARE_URL, FULL_C_LIVE_STREAM_META_URL, FULL_C_IMAGE_ID, FULL_C_DOWNLOADABLE, FULL_C_DURATION, FULL_C_STORE_ID, FULL_C_EVENT_TIMESTAMP };

    /**
     * Holds several statements separated by semicolons: the table, then indexes on gid,
     * language_id and image_id. gid and language_id are the pair that findItem in ItemManager
     * filters on. _id is a plain INTEGER PRIMARY KEY that INSERT_STATEMENT supplies explicitly.
     * downloadable is NOT NULL with default 0, which isDownloadable reads as false.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS item (_id INTEGER NOT NULL PRIMARY KEY,gid INTEGER NOT NULL,type INTEGER,language_id INTEGER NOT NULL,title TEXT NOT NULL,subtitle TEXT,description TEXT,author TEXT,brightcove_id TEXT,youtube_url TEXT,alternate_url_1 TEXT,alternate_url_2 TEXT,share_url TEXT,live_stream_meta_url TEXT,image_id INTEGER NOT NULL,downloadable INTEGER DEFAULT 0 NOT NULL,duration null,store_id TEXT,event_timestamp INTEGER);CREATE INDEX IF NOT EXISTS itemgid_IDX ON item (gid);CREATE INDEX IF NOT EXISTS itemlanguage_id_IDX ON item (language_id);CREATE INDEX IF NOT EXISTS itemimage_id_IDX ON item (image_id);";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS item;";

    /**
     * Columns declared NOT NULL in CREATE_TABLE are read directly without an isNull check.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getGid(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_GID));
    }

    public static ItemType getType(Cursor cursor) {
        // The stored integer is passed to EnumUtil.ordinalToEnum with ItemType.UNKNOWN as the
        // default argument.
        return EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(C_TYPE)), ItemType.UNKNOWN);
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    public static String getTitle(Cursor cursor) {
        // title is NOT NULL in the schema, so no null check is made.
        return cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE));
    }

    /** Nullable */
    public static String getSubtitle(Cursor cursor) {
        // Checks isNull first and returns null rather than reading the column; the index is looked
        // up twice, once for the check and once for the read. The other nullable readers follow
        // the same pattern.
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_SUBTITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_SUBTITLE)) : null;
    }

    /** Nullable */
    public static String getDescription(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_DESCRIPTION)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_DESCRIPTION)) : null;
    }

    /** Nullable */
    public static String getAuthor(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_AUTHOR)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_AUTHOR)) : null;
    }

    /** Nullable */
    public static String getBrightcoveId(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_BRIGHTCOVE_ID)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_BRIGHTCOVE_ID)) : null;
    }

    /** Nullable */
    public static String getYoutubeUrl(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_YOUTUBE_URL)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_YOUTUBE_URL)) : null;
    }

    /** Nullable */
    public static String getAlternateUrl1(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_ALTERNATE_URL1)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_ALTERNATE_URL1)) : null;
    }

    /** Nullable */
    public static String getAlternateUrl2(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_ALTERNATE_URL2)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_ALTERNATE_URL2)) : null;
    }

    /** Nullable */
    public static String getShareUrl(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_SHARE_URL)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_SHARE_URL)) : null;
    }

    /** Nullable */
    public static String getLiveStreamMetaUrl(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_LIVE_STREAM_META_URL)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_LIVE_STREAM_META_URL)) : null;
    }

    public static long getImageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_IMAGE_ID));
    }

    public static boolean isDownloadable(Cursor cursor) {
        // Any nonzero stored value counts as true, for example 1 gives true and the default 0
        // gives false.
        return cursor.getInt(cursor.getColumnIndexOrThrow(C_DOWNLOADABLE)) != 0;
    }

    /** Nullable */
    public static Float getDuration(Cursor cursor) {
        // Returns a boxed Float so that a missing duration reads as null rather than 0.0.
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_DURATION)) ? cursor.getFloat(cursor.getColumnIndexOrThrow(C_DURATION)) : null;
    }

    /** Nullable */
    public static String getStoreId(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_STORE_ID)) ? cursor.getString(cursor.getColumnIndexOrThrow(C_STORE_ID)) : null;
    }

    /** Nullable */
    public static LocalDateTime getEventTimestamp(Cursor cursor) {
        // The timestamp is stored as an integer and converted with
        // DBToolsThreeTenFormatter.longToLocalDateTime. The null check keeps a missing value from
        // being converted as 0.
        return !cursor.isNull(cursor.getColumnIndexOrThrow(C_EVENT_TIMESTAMP)) ? DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(C_EVENT_TIMESTAMP))) : null;
    }
    /**
     * Sets all nineteen columns, including _id, and takes the row's current _id as a twentieth
     * parameter in the WHERE clause. A caller therefore binds 20 values, the last one selecting
     * the row.
     */
    public static final String UPDATE_STATEMENT = "UPDATE item SET _id=?, gid=?, type=?, language_id=?, title=?, subtitle=?, description=?, author=?, brightcove_id=?, youtube_url=?, alternate_url_1=?, alternate_url_2=?, share_url=?, live_stream_meta_url=?, image_id=?, downloadable=?, duration=?, store_id=?, event_timestamp=? WHERE _id = ?";
    /**
     * Supplies _id explicitly and takes nineteen parameters in ALL_COLUMNS order.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO item (_id,gid,type,language_id,title,subtitle,description,author,brightcove_id,youtube_url,alternate_url_1,alternate_url_2,share_url,live_stream_meta_url,image_id,downloadable,duration,store_id,event_timestamp) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
}
