/*
 * Names the eleven output columns of the item play query and reads single values straight from a
 * Cursor. The C_* constants match the aliases in ItemPlayQuery's SQL, and the FULL_C_* constants
 * prefix them with item_play_query. ALL_COLUMNS and ALL_COLUMNS_FULL fix the column order that
 * ItemPlayQueryBaseRecord uses for getValues and statement binding. The static getters mirror the
 * record's Cursor setContent one column at a time, without building a record.
 */
package org.valnoria.media.domain.catalog.itemplayquery;

import android.database.Cursor;

import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;

public class ItemPlayQueryConst {
    /**
     * Name the manager returns from getDatabaseName.
     */
    public static final String DATABASE = "catalog";
    /**
     * Matches the alias item.gid AS _id in both queries; _id is the column name Android's
     * CursorAdapter requires.
     */
    public static final String C_ID = "_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_COLLECTION_ID = "collection_id";
    public static final String C_SORT = "sort";
    public static final String C_TYPE = "type";
    /**
     * Alias for item.alternate_url_1 in both queries, not a column of that name in item.
     */
    public static final String C_MEDIA_URL = "media_url";
    public static final String C_YOUTUBE_URL = "youtube_url";
    public static final String C_BRIGHTCOVE_ID = "brightcove_id";
    public static final String C_LIVE_STREAM_META_URL = "live_stream_meta_url";
    public static final String C_TITLE = "title";
    public static final String C_IMAGE_RENDITIONS = "image_renditions";

    /**
     * Qualified form; for example, FULL_C_ID is item_play_query._id. ALL_COLUMNS_FULL lists these
     * names in the same order as ALL_COLUMNS.
     */
    public static final String FULL_C_ID = "item_play_query." + C_ID;
    public static final String FULL_C_LANGUAGE_ID = "item_play_query." + C_LANGUAGE_ID;
    public static final String FULL_C_COLLECTION_ID = "item_play_query." + C_COLLECTION_ID;
    public static final String FULL_C_SORT = "item_play_query." + C_SORT;
    public static final String FULL_C_TYPE = "item_play_query." + C_TYPE;
    public static final String FULL_C_MEDIA_URL = "item_play_query." + C_MEDIA_URL;
    public static final String FULL_C_YOUTUBE_URL = "item_play_query." + C_YOUTUBE_URL;
    public static final String FULL_C_BRIGHTCOVE_ID = "item_play_query." + C_BRIGHTCOVE_ID;
    public static final String FULL_C_LIVE_STREAM_META_URL = "item_play_query." + C_LIVE_STREAM_META_URL;
    public static final String FULL_C_TITLE = "item_play_query." + C_TITLE;
    public static final String FULL_C_IMAGE_RENDITIONS = "item_play_query." + C_IMAGE_RENDITIONS;

    /**
     * This order sets positions elsewhere: entry i here is getValues element i and bind index i+1,
     * so adding a name in the middle shifts every later binding.
     */
    public static final String[] ALL_COLUMNS = new String[]{
            C_ID,
            C_LANGUAGE_ID,
            C_COLLECTION_ID,
            C_SORT,
            C_TYPE,
            C_MEDIA_URL,
            C_YOUTUBE_URL,
            C_BRIGHTCOVE_ID,
            C_LIVE_STREAM_META_URL,
            C_TITLE,
            C_IMAGE_RENDITIONS
    };

    public static final String[] ALL_COLUMNS_FULL = new String[]{
            FULL_C_ID,
            FULL_C_LANGUAGE_ID,
            FULL_C_COLLECTION_ID,
            FULL_C_SORT,
            FULL_C_TYPE,
            FULL_C_MEDIA_URL,
            FULL_C_YOUTUBE_URL,
            FULL_C_BRIGHTCOVE_ID,
            FULL_C_LIVE_STREAM_META_URL,
            FULL_C_TITLE,
            FULL_C_IMAGE_RENDITIONS
    };

    public static long getId(Cursor cursor) {
        // Reads by name; getColumnIndexOrThrow throws IllegalArgumentException when the cursor
        // lacks the column.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    public static Long getCollectionId(Cursor cursor) {
        // Checks isNull first, so a NULL collection_id comes back as null instead of a number.
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_COLLECTION_ID)) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(C_COLLECTION_ID));
    }

    public static Long getSort(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_SORT)) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT));
    }

    public static ItemType getType(Cursor cursor) {
        // Has no null check; the stored integer goes through EnumUtil with ItemType.UNKNOWN passed
        // as the fallback.
        return EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(C_TYPE)), ItemType.UNKNOWN);
    }

    public static String getMediaUrl(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_MEDIA_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_MEDIA_URL));
    }

    public static String getYoutubeUrl(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_YOUTUBE_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_YOUTUBE_URL));
    }

    public static String getBrightcoveId(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_BRIGHTCOVE_ID)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_BRIGHTCOVE_ID));
    }

    public static String getLiveStreamMetaUrl(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_LIVE_STREAM_META_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_LIVE_STREAM_META_URL));
    }

    public static String getTitle(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_TITLE)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE));
    }

    public static String getImageRenditions(Cursor cursor) {
        // Returns the renditions text as stored, or null when the column is NULL.
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_RENDITIONS)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_IMAGE_RENDITIONS));
    }
}
