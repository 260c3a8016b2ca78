/*
 * Holds the fifteen values of one feature-query row and converts them between Java fields and
 * three database forms: Cursor rows, DBToolsContentValues and positional statement bindings. Every
 * conversion follows the column order of FeatureQueryConst.ALL_COLUMNS, so bind positions 1 to 15
 * and getValues indexes 0 to 14 name the same columns. The item type is stored as its enum
 * ordinal, downloadable as 0 or 1, and the event timestamp as a long made by
 * DBToolsThreeTenFormatter. The record has no primary key of its own.
 */
package org.valnoria.media.domain.catalog.featurequery;

import android.database.Cursor;

import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;
import org.threeten.bp.LocalDateTime;

public abstract class FeatureQueryBaseRecord extends AndroidBaseRecord {

    /*
     * Variables
     */
    private long id = 0L;
    /**
     * Starts as UNKNOWN, the same value setContent passes as the fallback for the type column.
     */
    private ItemType type = ItemType.UNKNOWN;
    private long languageId = 0L;
    private long collectionId = 0L;
    /**
     * These reference fields stay null until loaded, and the bind methods write SQL NULL for any
     * that are still null.
     */
    private String collectionTitle = null;
    private String title = null;
    private String subtitle = null;
    private String description = null;
    private String shareUrl = null;
    private String imageRenditions = null;
    private Long sort = null;
    private Boolean downloadable = null;
    private Float duration = null;
    private String storeId = null;
    private LocalDateTime eventTimestamp = null;

    /*
     * Methods
     */
    @Override
    public String getIdColumnName() {
        // Query rows have no id column, so the key accessors report none and setPrimaryKeyId
        // ignores its argument.
        return null;
    }

    @Override
    public long getPrimaryKeyId() {
        return 0;
    }

    @Override
    public void setPrimaryKeyId(long id) {

    }

    @Override
    public String[] getAllColumns() {
        // Returns a copy, so a caller that changes the array cannot alter the shared constant.
        return FeatureQueryConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return FeatureQueryConst.ALL_COLUMNS_FULL.clone();
    }


    @Override
    public void getContentValues(DBToolsContentValues values) {
        values.put(FeatureQueryConst.C_ID, id);
        // The enum is written by ordinal, the same form MEDIA_ONLY_CLAUSE compares against.
        values.put(FeatureQueryConst.C_TYPE, type.ordinal());
        values.put(FeatureQueryConst.C_LANGUAGE_ID, languageId);
        values.put(FeatureQueryConst.C_COLLECTION_ID, collectionId);
        values.put(FeatureQueryConst.C_COLLECTION_TITLE, collectionTitle);
        values.put(FeatureQueryConst.C_TITLE, title);
        values.put(FeatureQueryConst.C_SUBTITLE, subtitle);
        values.put(FeatureQueryConst.C_DESCRIPTION, description);
        values.put(FeatureQueryConst.C_SHARE_URL, shareUrl);
        values.put(FeatureQueryConst.C_IMAGE_RENDITIONS, imageRenditions);
        values.put(FeatureQueryConst.C_SORT, sort);
        // Both null and false are written as 0 here, whereas the bind methods write SQL NULL for a
        // null value.
        values.put(FeatureQueryConst.C_DOWNLOADABLE, downloadable != null && downloadable ? 1 : 0);
        values.put(FeatureQueryConst.C_DURATION, duration);
        values.put(FeatureQueryConst.C_STORE_ID, storeId);
        values.put(FeatureQueryConst.C_EVENT_TIMESTAMP, DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
    }

    @Override
    public Object[] getValues() {
        // Fifteen slots in ALL_COLUMNS order. Slot 11 holds downloadable as 1 or 0, with null
        // counted as 0, and slot 14 holds the timestamp as a long.
        Object[] ret = new Object[15];
        ret[0] = id;
        ret[1] = type.ordinal();
        ret[2] = languageId;
        ret[3] = collectionId;
        ret[4] = collectionTitle;
        ret[5] = title;
        ret[6] = subtitle;
        ret[7] = description;
        ret[8] = shareUrl;
        ret[9] = imageRenditions;
        ret[10] = sort;
        ret[11] = downloadable != null && downloadable ? 1 : 0;
        ret[12] = duration;
        ret[13] = storeId;
        ret[14] = DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp);
        return ret;
    }

    public FeatureQuery copy() {
        // The new record gets the same field values. The strings, boxed numbers and LocalDateTime
        // it shares are immutable, so later setter calls on either record do not affect the other.
        FeatureQuery copy = new FeatureQuery();
        copy.setId(id);
        copy.setType(type);
        copy.setLanguageId(languageId);
        copy.setCollectionId(collectionId);
        copy.setCollectionTitle(collectionTitle);
        copy.setTitle(title);
        copy.setSubtitle(subtitle);
        copy.setDescription(description);
        copy.setShareUrl(shareUrl);
        copy.setImageRenditions(imageRenditions);
        copy.setSort(sort);
        copy.setDownloadable(downloadable);
        copy.setDuration(duration);
        copy.setStoreId(storeId);
        copy.setEventTimestamp(eventTimestamp);

        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper stmt) {
        // Parameter positions start at 1 and follow ALL_COLUMNS: position 6 is title and 15 is the
        // event timestamp. Each nullable field binds SQL NULL when null rather than a default.
        stmt.bindLong(1, id);
        stmt.bindLong(2, (long) type.ordinal());
        stmt.bindLong(3, languageId);
        stmt.bindLong(4, collectionId);
        if (collectionTitle != null) {
            stmt.bindString(5, collectionTitle);
        } else {
            stmt.bindNull(5);
        }
        if (title != null) {
            stmt.bindString(6, title);
        } else {
            stmt.bindNull(6);
        }
        if (subtitle != null) {
            stmt.bindString(7, subtitle);
        } else {
            stmt.bindNull(7);
        }
        if (description != null) {
            stmt.bindString(8, description);
        } else {
            stmt.bindNull(8);
        }
        if (shareUrl != null) {
            stmt.bindString(9, shareUrl);
        } else {
            stmt.bindNull(9);
        }
        if (imageRenditions != null) {
            stmt.bindString(10, imageRenditions);
        } else {
            stmt.bindNull(10);
        }
        if (sort != null) {
            // sort is unboxed only after the null check, so a null sort cannot throw here.
            stmt.bindLong(11, sort);
        } else {
            stmt.bindNull(11);
        }
        if (downloadable != null) {
            stmt.bindLong(12, downloadable ? 1L : 0L);
        } else {
            stmt.bindNull(12);
        }
        if (duration != null) {
            // The float duration widens to double for bindDouble.
            stmt.bindDouble(13, duration);
        } else {
            stmt.bindNull(13);
        }
        if (storeId != null) {
            stmt.bindString(14, storeId);
        } else {
            stmt.bindNull(14);
        }
        if (eventTimestamp != null) {
            // Converted only when present; a null timestamp binds NULL without going through the
            // formatter.
            stmt.bindLong(15, DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
        } else {
            stmt.bindNull(15);
        }
    }

    @Override
    public void bindUpdateStatement(StatementWrapper stmt) {
        // Binds the same positions and values as bindInsertStatement.
        stmt.bindLong(1, id);
        stmt.bindLong(2, (long) type.ordinal());
        stmt.bindLong(3, languageId);
        stmt.bindLong(4, collectionId);
        if (collectionTitle != null) {
            stmt.bindString(5, collectionTitle);
        } else {
            stmt.bindNull(5);
        }
        if (title != null) {
            stmt.bindString(6, title);
        } else {
            stmt.bindNull(6);
        }
        if (subtitle != null) {
            stmt.bindString(7, subtitle);
        } else {
            stmt.bindNull(7);
        }
        if (description != null) {
            stmt.bindString(8, description);
        } else {
            stmt.bindNull(8);
        }
        if (shareUrl != null) {
            stmt.bindString(9, shareUrl);
        } else {
            stmt.bindNull(9);
        }
        if (imageRenditions != null) {
            stmt.bindString(10, imageRenditions);
        } else {
            stmt.bindNull(10);
        }
        if (sort != null) {
            stmt.bindLong(11, sort);
        } else {
            stmt.bindNull(11);
        }
        if (downloadable != null) {
            stmt.bindLong(12, downloadable ? 1L : 0L);
        } else {
            stmt.bindNull(12);
        }
        if (duration != null) {
            stmt.bindDouble(13, duration);
        } else {
            stmt.bindNull(13);
        }
        if (storeId != null) {
            stmt.bindString(14, storeId);
        } else {
            stmt.bindNull(14);
        }
        if (eventTimestamp != null) {
            stmt.bindLong(15, DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
        } else {
            stmt.bindNull(15);
        }
    }

    @Override
    public void setContent(DBToolsContentValues values) {
        // id, languageId and collectionId are primitives, so the Long from getAsLong is unboxed
        // and must not be null.
        id =  values.getAsLong(FeatureQueryConst.C_ID);
        // Turns the stored ordinal back into an ItemType, with UNKNOWN passed as the fallback.
        type =  EnumUtil.ordinalToEnum(ItemType.class, values.getAsInteger(FeatureQueryConst.C_TYPE), ItemType.UNKNOWN);
        languageId =  values.getAsLong(FeatureQueryConst.C_LANGUAGE_ID);
        collectionId =  values.getAsLong(FeatureQueryConst.C_COLLECTION_ID);
        collectionTitle =  values.getAsString(FeatureQueryConst.C_COLLECTION_TITLE);
        title =  values.getAsString(FeatureQueryConst.C_TITLE);
        subtitle =  values.getAsString(FeatureQueryConst.C_SUBTITLE);
        description =  values.getAsString(FeatureQueryConst.C_DESCRIPTION);
        shareUrl =  values.getAsString(FeatureQueryConst.C_SHARE_URL);
        imageRenditions =  values.getAsString(FeatureQueryConst.C_IMAGE_RENDITIONS);
        sort =  values.getAsLong(FeatureQueryConst.C_SORT);
        // downloadable is read back as a Boolean here, while getContentValues writes it as the
        // integer 1 or 0.
        downloadable =  values.getAsBoolean(FeatureQueryConst.C_DOWNLOADABLE);
        duration =  values.getAsFloat(FeatureQueryConst.C_DURATION);
        storeId =  values.getAsString(FeatureQueryConst.C_STORE_ID);
        eventTimestamp =  DBToolsThreeTenFormatter.longToLocalDateTime(values.getAsLong(FeatureQueryConst.C_EVENT_TIMESTAMP));
    }

    @Override
    public void setContent(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
        // cursor must carry every ALL_COLUMNS name, as QUERY's aliases do.
        id =  cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_ID));
        type =  EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_TYPE)), ItemType.UNKNOWN);
        languageId =  cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_LANGUAGE_ID));
        collectionId =  cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_COLLECTION_ID));
        // Each nullable column is checked with isNull first, so a SQL NULL stays null in Java
        // instead of becoming a primitive default.
        collectionTitle =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_COLLECTION_TITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_COLLECTION_TITLE)) : null;
        title =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_TITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_TITLE)) : null;
        subtitle =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SUBTITLE)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SUBTITLE)) : null;
        description =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DESCRIPTION)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DESCRIPTION)) : null;
        shareUrl =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SHARE_URL)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SHARE_URL)) : null;
        imageRenditions =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_IMAGE_RENDITIONS)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_IMAGE_RENDITIONS)) : null;
        sort =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SORT)) ? cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_SORT)) : null;
        // Any non-zero integer reads as true: 1 or 2 give true and 0 gives false.
        downloadable =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DOWNLOADABLE)) ? cursor.getInt(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DOWNLOADABLE)) != 0 : null;
        duration =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DURATION)) ? cursor.getFloat(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_DURATION)) : null;
        storeId =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_STORE_ID)) ? cursor.getString(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_STORE_ID)) : null;
        // The long is turned back into a LocalDateTime only when the column is not NULL.
        eventTimestamp =  !cursor.isNull(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_EVENT_TIMESTAMP)) ? DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow(FeatureQueryConst.C_EVENT_TIMESTAMP))) : null;
    }

    @Override
    public boolean isNewRecord() {
        // getPrimaryKeyId always returns 0, so this is always true for these records.
        return this.getPrimaryKeyId() <= 0;
    }


    /*
     * Getters and Setters
     */

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Marked nullable because setType accepts null; the field itself starts as UNKNOWN.
     */
    @Nullable
    public ItemType getType() {
        return type;
    }

    public void setType(@Nullable ItemType type) {
        this.type = type;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    @Nullable
    public String getCollectionTitle() {
        return collectionTitle;
    }

    public void setCollectionTitle(@Nullable String collectionTitle) {
        this.collectionTitle = collectionTitle;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(@Nullable String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Nullable
    public String getImageRenditions() {
        return imageRenditions;
    }

    public void setImageRenditions(@Nullable String imageRenditions) {
        this.imageRenditions = imageRenditions;
    }

    /**
     * Null when the sort column was NULL, which is kept apart from 0.
     */
    @Nullable
    public Long getSort() {
        return sort;
    }

    public void setSort(@Nullable Long sort) {
        this.sort = sort;
    }

    /**
     * Three states: true, false, or null when the column was NULL or no value was set.
     */
    @Nullable
    public Boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(@Nullable Boolean downloadable) {
        this.downloadable = downloadable;
    }

    /**
     * Read with getFloat and bound with bindDouble, so the value only keeps float precision.
     */
    @Nullable
    public Float getDuration() {
        return duration;
    }

    public void setDuration(@Nullable Float duration) {
        this.duration = duration;
    }

    @Nullable
    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(@Nullable String storeId) {
        this.storeId = storeId;
    }

    /**
     * Built from the stored long by DBToolsThreeTenFormatter; null when the column was NULL.
     */
    @Nullable
    public LocalDateTime getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(@Nullable LocalDateTime eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }
}
