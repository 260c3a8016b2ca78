/*
 * Names the columns of the item_query result set and reads one row of it from an Android Cursor.
 * Each column has a short name and an "item_query."-qualified form, and the two arrays list the
 * same 22 columns in the same order, so index i of one matches index i of the other. Every getter
 * finds its column by short name with getColumnIndexOrThrow and reads the cursor's current row.
 * The cursor must already sit on a row and must expose that exact name, or the lookup throws
 * IllegalArgumentException. Nullable getters test isNull first and return boxed values; the others
 * return primitives with no null test.
 */
package org.valnoria.media.domain.catalog.itemquery;

import android.database.Cursor;

import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;
import org.threeten.bp.LocalDateTime;

public class ItemQueryConst {
    /**
     * Name of the database that these column names belong to.
     */
    public static final String DATABASE = "catalog";

    /**
     * Short column names are what every getter below looks up, so each must match the result set's
     * column name exactly; renaming one here without the query breaks its getter at runtime.
     */
    public static final String C_ID = "_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_TYPE = "type";
    public static final String C_COLLECTION_ID = "collection_id";
    public static final String C_COLLECTION_TITLE = "collection_title";
    public static final String C_TITLE = "title";
    public static final String C_SUBTITLE = "subtitle";
    public static final String C_DESCRIPTION = "description";
    public static final String C_AUTHOR = "author";
    public static final String C_BRIGHTCOVE_ID = "brightcove_id";
    public static final String C_YOUTUBE_URL = "youtube_url";
    public static final String C_ALTERNATE_URL1 = "alternate_url_1";
    public static final String C_ALTERNATE_URL2 = "alternate_url_2";
    public static final String C_SHARE_URL = "share_url";
    public static final String C_IMAGE_ID = "image_id";
    public static final String C_IMAGE_RENDITIONS = "image_renditions";
    public static final String C_DOWNLOADABLE = "downloadable";
    public static final String C_LIVE_STREAM_META_URL = "live_stream_meta_url";
    public static final String C_SORT = "sort";
    public static final String C_DURATION = "duration";
    public static final String C_STORE_ID = "store_id";
    public static final String C_EVENT_TIMESTAMP = "event_timestamp";

    /**
     * Qualified forms for SQL where a bare name would be ambiguous between joined tables; for
     * example FULL_C_ID is "item_query._id".
     */
    public static final String FULL_C_ID = "item_query."+C_ID;
    public static final String FULL_C_LANGUAGE_ID = "item_query."+C_LANGUAGE_ID;
    public static final String FULL_C_TYPE = "item_query."+C_TYPE;
    public static final String FULL_C_COLLECTION_ID = "item_query."+C_COLLECTION_ID;
    public static final String FULL_C_COLLECTION_TITLE = "item_query."+C_COLLECTION_TITLE;
    public static final String FULL_C_TITLE = "item_query."+C_TITLE;
    public static final String FULL_C_SUBTITLE = "item_query."+C_SUBTITLE;
    public static final String FULL_C_DESCRIPTION = "item_query."+C_DESCRIPTION;
    public static final String FULL_C_AUTHOR = "item_query."+C_AUTHOR;
    public static final String FULL_C_BRIGHTCOVE_ID = "item_query."+C_BRIGHTCOVE_ID;
    public static final String FULL_C_YOUTUBE_URL = "item_query."+C_YOUTUBE_URL;
    public static final String FULL_C_ALTERNATE_URL1 = "item_query."+C_ALTERNATE_URL1;
    public static final String FULL_C_ALTERNATE_URL2 = "item_query."+C_ALTERNATE_URL2;
    public static final String FULL_C_SHARE_URL = "item_query."+C_SHARE_URL;
    public static final String FULL_C_IMAGE_ID = "item_query."+C_IMAGE_ID;
    public static final String FULL_C_IMAGE_RENDITIONS = "item_query."+C_IMAGE_RENDITIONS;
    public static final String FULL_C_DOWNLOADABLE = "item_query."+C_DOWNLOADABLE;
    public static final String FULL_C_LIVE_STREAM_META_URL = "item_query."+C_LIVE_STREAM_META_URL;
    public static final String FULL_C_SORT = "item_query."+C_SORT;
    public static final String FULL_C_DURATION = "item_query."+C_DURATION;
    public static final String FULL_C_STORE_ID = "item_query."+C_STORE_ID;
    public static final String FULL_C_EVENT_TIMESTAMP = "item_query."+C_EVENT_TIMESTAMP;

    /**
     * Projection of all 22 short names. When adding or removing a column, keep this in step with
     * ALL_COLUMNS_FULL, entry for entry and in the same order, and add a matching getter.
     */
    public static final String[] ALL_COLUMNS = {
                    C_ID,
                    C_LANGUAGE_ID,
                    C_TYPE,
                    C_COLLECTION_ID,
                    C_COLLECTION_TITLE,
                    C_TITLE,
                    C_SUBTITLE,
                    C_DESCRIPTION,
                    C_AUTHOR,
                    C_BRIGHTCOVE_ID,
                    C_YOUTUBE_URL,
                    C_ALTERNATE_URL1,
                    C_ALTERNATE_URL2,
                    C_SHARE_URL,
                    C_IMAGE_ID,
                    C_IMAGE_RENDITIONS,
                    C_DOWNLOADABLE,
                    C_LIVE_STREAM_META_URL,
                    C_SORT,
                    C_DURATION,
                    C_STORE_ID,
                    C_EVENT_TIMESTAMP
    };

    /**
     * Qualified twin of ALL_COLUMNS, with the same columns in the same order.
     */
    public static final String[] ALL_COLUMNS_FULL = {
                    FULL_C_ID,
                    FULL_C_LANGUAGE_ID,
                    FULL_C_TYPE,
                    FULL_C_COLLECTION_ID,
                    FULL_C_COLLECTION_TITLE,
                    FULL_C_TITLE,
                    FULL_C_SUBTITLE,
                    FULL_C_DESCRIPTION,
                    FULL_C_AUTHOR,
                    FULL_C_BRIGHTCOVE_ID,
                    FULL_C_YOUTUBE_URL,
                    FULL_C_ALTERNATE_URL1,
                    FULL_C_ALTERNATE_URL2,
                    FULL_C_SHARE_URL,
                    FULL_C_IMAGE_ID,
                    FULL_C_IMAGE_RENDITIONS,
                    FULL_C_DOWNLOADABLE,
                    FULL_C_LIVE_STREAM_META_URL,
                    FULL_C_SORT,
                    FULL_C_DURATION,
                    FULL_C_STORE_ID,
                    FULL_C_EVENT_TIMESTAMP
    };

    public static long getId(Cursor cursor) {
        // Read as a primitive long with no null test; for SQLite-backed cursors a NULL here comes
        // back as 0, which cannot be told apart from a real 0.
        return cursor.getLong(cursor.getColumnIndexOrThrow(ItemQueryConst.C_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        // Same primitive read as getId, so a NULL language comes back as the cursor's null value
        // rather than null.
        return cursor.getLong(cursor.getColumnIndexOrThrow(ItemQueryConst.C_LANGUAGE_ID));
    }

    /** Nullable <b>no</b> default: {@link ItemType#UNKNOWN} */
    public static ItemType getType(Cursor cursor) {
        // The stored integer is treated as an ItemType ordinal and given to EnumUtil.ordinalToEnum
        // with ItemType.UNKNOWN as the fallback. Reordering the ItemType constants therefore
        // changes how rows that are already stored decode. getInt runs without an isNull test.
        return EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(ItemQueryConst.C_TYPE)), ItemType.UNKNOWN);
    }

    public static long getCollectionId(Cursor cursor) {
        // Primitive read with no null test, like getId.
        return cursor.getLong(cursor.getColumnIndexOrThrow(ItemQueryConst.C_COLLECTION_ID));
    }

    /** Nullable */
    public static String getCollectionTitle(Cursor cursor) {
        // The column index is looked up twice, once for isNull and once for the read. SQL NULL
        // gives null, and any other value is returned by getString.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_COLLECTION_TITLE)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_COLLECTION_TITLE));
    }

    /** Nullable */
    public static String getTitle(Cursor cursor) {
        // Same null-then-read pattern as getCollectionTitle. Code that shows this value must
        // handle null.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_TITLE)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_TITLE));
    }

    /** Nullable */
    public static String getSubtitle(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_SUBTITLE)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_SUBTITLE));
    }

    /** Nullable */
    public static String getDescription(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_DESCRIPTION)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_DESCRIPTION));
    }

    /** Nullable */
    public static String getAuthor(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_AUTHOR)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_AUTHOR));
    }

    /** Nullable */
    public static String getBrightcoveId(Cursor cursor) {
        // Kept as text even though it is an id, so no numeric conversion happens here.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_BRIGHTCOVE_ID)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_BRIGHTCOVE_ID));
    }

    /** Nullable */
    public static String getYoutubeUrl(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_YOUTUBE_URL)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_YOUTUBE_URL));
    }

    /** Nullable */
    public static String getAlternateUrl1(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_ALTERNATE_URL1)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_ALTERNATE_URL1));
    }

    /** Nullable */
    public static String getAlternateUrl2(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_ALTERNATE_URL2)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_ALTERNATE_URL2));
    }

    /** Nullable */
    public static String getShareUrl(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_SHARE_URL)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_SHARE_URL));
    }

    /** Nullable */
    public static Long getImageId(Cursor cursor) {
        // Returned as a boxed Long so that a row without an image gives null instead of 0, letting
        // callers tell the two apart.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_IMAGE_ID)) ? null
               : cursor.getLong(cursor.getColumnIndexOrThrow(ItemQueryConst.C_IMAGE_ID));
    }

    /** Nullable */
    public static String getImageRenditions(Cursor cursor) {
        // Returned exactly as stored. Any parsing of the renditions text happens outside this
        // class.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_IMAGE_RENDITIONS)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_IMAGE_RENDITIONS));
    }

    /** Nullable */
    public static Boolean isDownloadable(Cursor cursor) {
        // Stored as an integer flag: 0 maps to false and any other value maps to true, so 1 and 2
        // both give true. A NULL gives null instead of false, so callers must unbox with care.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_DOWNLOADABLE)) ? null
               : cursor.getInt(cursor.getColumnIndexOrThrow(ItemQueryConst.C_DOWNLOADABLE)) != 0;
    }

    /** Nullable */
    public static String getLiveStreamMetaUrl(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_LIVE_STREAM_META_URL)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_LIVE_STREAM_META_URL));
    }

    public static long getSort(Cursor cursor) {
        // Primitive long with no null test. ItemQueryManager orders by this column for every Sort
        // except ALPHABETICAL.
        return cursor.getLong(cursor.getColumnIndexOrThrow(ItemQueryConst.C_SORT));
    }

    /** Nullable */
    public static Float getDuration(Cursor cursor) {
        // Read with getFloat and boxed, so the precision is that of a float even if the column
        // holds a wider number. A NULL gives null rather than 0.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_DURATION)) ? null
               : cursor.getFloat(cursor.getColumnIndexOrThrow(ItemQueryConst.C_DURATION));
    }

    /** Nullable */
    public static String getStoreId(Cursor cursor) {
        // Kept as text like the other external identifiers. SQL NULL gives null.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_STORE_ID)) ? null
               : cursor.getString(cursor.getColumnIndexOrThrow(ItemQueryConst.C_STORE_ID));
    }

    /** Nullable */
    public static LocalDateTime getEventTimestamp(Cursor cursor) {
        // The column holds a long, which DBToolsThreeTenFormatter.longToLocalDateTime turns into a
        // LocalDateTime. The isNull test runs first so that the conversion never receives a
        // missing value.
        return cursor.isNull(cursor.getColumnIndexOrThrow(ItemQueryConst.C_EVENT_TIMESTAMP)) ? null
               : DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(ItemQueryConst.C_EVENT_TIMESTAMP)));
    }
}
