/*
 * Names the feature query's columns in two spellings: bare aliases for reading cursor rows, and
 * names prefixed with feature_query for use with a table qualifier. ALL_COLUMNS fixes the column
 * order that the record's getValues and bind methods follow, and the manager reports it as its
 * column list. The static readers take a single value from the cursor's current row without
 * building a whole record. They handle type, null and boolean values the same way
 * FeatureQueryBaseRecord.setContent(Cursor) does.
 */
package org.valnoria.media.domain.catalog.featurequery;

import android.database.Cursor;

import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;
import org.threeten.bp.LocalDateTime;

@SuppressWarnings("unused")
public class FeatureQueryConst {

    /**
     * Name of the database the manager reports to its base class.
     */
    public static final String DATABASE = "catalog";
    /**
     * Each bare name must equal an alias in FeatureQuery.QUERY, because rows are looked up by
     * name; _id is the alias given to feature.item_id.
     */
    public static final String C_ID = "_id";
    public static final String C_TYPE = "type";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_COLLECTION_ID = "collection_id";
    public static final String C_COLLECTION_TITLE = "collection_title";
    public static final String C_TITLE = "title";
    public static final String C_SUBTITLE = "subtitle";
    public static final String C_DESCRIPTION = "description";
    public static final String C_SHARE_URL = "share_url";
    public static final String C_IMAGE_RENDITIONS = "image_renditions";
    public static final String C_SORT = "sort";
    public static final String C_DOWNLOADABLE = "downloadable";
    public static final String C_DURATION = "duration";
    public static final String C_STORE_ID = "store_id";
    public static final String C_EVENT_TIMESTAMP = "event_timestamp";

    // These are used by using full table names, like <table>.<field>
    public static final String FULL_C_ID = "feature_query._id";
    public static final String FULL_C_TYPE = "feature_query.type";
    public static final String FULL_C_LANGUAGE_ID = "feature_query.language_id";
    public static final String FULL_C_COLLECTION_ID = "feature_query.collection_id";
    public static final String FULL_C_COLLECTION_TITLE = "feature_query.collection_title";
    public static final String FULL_C_TITLE = "feature_query.title";
    public static final String FULL_C_SUBTITLE = "feature_query.subtitle";
    public static final String FULL_C_DESCRIPTION = "feature_query.description";
    public static final String FULL_C_SHARE_URL = "feature_query.share_url";
    public static final String FULL_C_IMAGE_RENDITIONS = "feature_query.image_renditions";
    public static final String FULL_C_SORT = "feature_query.sort";
    public static final String FULL_C_DOWNLOADABLE = "feature_query.downloadable";
    public static final String FULL_C_DURATION = "feature_query.duration";
    public static final String FULL_C_STORE_ID = "feature_query.store_id";
    public static final String FULL_C_EVENT_TIMESTAMP = "feature_query.event_timestamp";

    /**
     * Order matters here: C_SORT sits at index 10, which is also index 10 in getValues and bind
     * position 11.
     */
    public static final String[] ALL_COLUMNS = {
        C_ID,
        C_TYPE,
        C_LANGUAGE_ID,
        C_COLLECTION_ID,
        C_COLLECTION_TITLE,
        C_TITLE,
        C_SUBTITLE,
        C_DESCRIPTION,
        C_SHARE_URL,
        C_IMAGE_RENDITIONS,
        C_SORT,
        C_DOWNLOADABLE,
        C_DURATION,
        C_STORE_ID,
        C_EVENT_TIMESTAMP
    };

    /**
     * Same order as ALL_COLUMNS, with each name qualified by feature_query.
     */
    public static final String[] ALL_COLUMNS_FULL = {
        FULL_C_ID,
        FULL_C_TYPE,
        FULL_C_LANGUAGE_ID,
        FULL_C_COLLECTION_ID,
        FULL_C_COLLECTION_TITLE,
        FULL_C_TITLE,
        FULL_C_SUBTITLE,
        FULL_C_DESCRIPTION,
        FULL_C_SHARE_URL,
        FULL_C_IMAGE_RENDITIONS,
        FULL_C_SORT,
        FULL_C_DOWNLOADABLE,
        FULL_C_DURATION,
        FULL_C_STORE_ID,
        FULL_C_EVENT_TIMESTAMP
    };

    /**
     * Reads from the cursor's current row and throws IllegalArgumentException if the column is
     * absent.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_ID));
    }

    /**
     * Converts the stored ordinal back to an ItemType, passing UNKNOWN as the fallback.
     */
    public static ItemType getType(Cursor cursor) {
        return EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_TYPE)), ItemType.UNKNOWN);
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_LANGUAGE_ID));
    }

    public static long getCollectionId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_COLLECTION_ID));
    }

    /**
     * Returns null for a SQL NULL rather than reading it as text; the string readers below follow
     * the same pattern.
     */
    public static String getCollectionTitle(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_COLLECTION_TITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_COLLECTION_TITLE)) : null;
    }

    public static String getTitle(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_TITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_TITLE)) : null;
    }

    public static String getSubtitle(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SUBTITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SUBTITLE)) : null;
    }

    public static String getDescription(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DESCRIPTION)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DESCRIPTION)) : null;
    }

    public static String getShareUrl(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SHARE_URL)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SHARE_URL)) : null;
    }

    public static String getImageRenditions(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_IMAGE_RENDITIONS)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_IMAGE_RENDITIONS)) : null;
    }

    /**
     * Boxed so that NULL stays distinct from 0.
     */
    public static Long getSort(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SORT)) ? cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SORT)) : null;
    }

    /**
     * Any non-zero integer means true; NULL gives null rather than false.
     */
    public static Boolean isDownloadable(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DOWNLOADABLE)) ? cursor.getInt(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DOWNLOADABLE)) != 0 : null;
    }

    /**
     * Read as a float, so precision beyond float is lost even if the column holds more.
     */
    public static Float getDuration(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DURATION)) ? cursor.getFloat(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DURATION)) : null;
    }

    public static String getStoreId(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_STORE_ID)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_STORE_ID)) : null;
    }

    /**
     * Converts the stored long with DBToolsThreeTenFormatter only when the column is not NULL.
     */
    public static LocalDateTime getEventTimestamp(Cursor cursor) {
        return !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_EVENT_TIMESTAMP)) ? DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_EVENT_TIMESTAMP))) : null;
    }
}
