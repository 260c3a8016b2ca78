/*
 * Holds one row of item-query data across twenty-two columns and converts it between Java fields
 * and database forms. The write paths (getContentValues, getValues, bindInsertStatement,
 * bindUpdateStatement) emit the columns in one fixed order. They store the item type as its enum
 * ordinal, the downloadable flag as 0 or 1, and the event timestamp as a long produced by
 * DBToolsThreeTenFormatter. The two setContent overloads rebuild every field from a content-values
 * map or from the current cursor row, decoding those same encodings. The primary-key hooks return
 * null or 0 and ignore their input, so isNewRecord reports true for this class, and copy produces
 * an ItemQuery carrying the same field values.
 */
package org.valnoria.media.domain.catalog.itemquery;

import android.database.Cursor;

import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;
import org.threeten.bp.LocalDateTime;

public abstract class ItemQueryBaseRecord extends AndroidBaseRecord {

    /**
     * Written as the "_id" column, but not reported by getPrimaryKeyId, which stays 0 whatever
     * this field holds; only setId and the setContent overloads change it.
     */
    private long id = 0L;
    private long languageId = 0L;
    /**
     * Stored as its ordinal, so the number in the database depends on the declaration order of
     * ItemType constants; reordering or inserting constants changes what existing rows decode to.
     */
    private ItemType type = ItemType.UNKNOWN;
    private long collectionId = 0L;
    private String collectionTitle = null;
    private String title = null;
    private String subtitle = null;
    private String description = null;
    private String author = null;
    private String brightcoveId = null;
    private String youtubeUrl = null;
    private String alternateUrl1 = null;
    private String alternateUrl2 = null;
    private String shareUrl = null;
    /**
     * Boxed so a missing image can be held as null and bound as SQL NULL, unlike the primitive id
     * and sort columns, which default to 0.
     */
    private Long imageId = null;
    private String imageRenditions = null;
    /**
     * Three states: null, true or false. The write paths treat null differently: getContentValues
     * and getValues turn it into 0, while the bind methods bind NULL.
     */
    private Boolean downloadable = null;
    private String liveStreamMetaUrl = null;
    private long sort = 0L;
    /**
     * Kept as a boxed Float so an unknown duration stays null instead of reading as 0.
     */
    private Float duration = null;
    private String storeId = null;
    /**
     * Persisted as a long through DBToolsThreeTenFormatter and converted back with the same helper
     * when read.
     */
    private LocalDateTime eventTimestamp = null;

    public ItemQueryBaseRecord() {
        super();
    }

    /**
     * Returning null here, together with the fixed 0 from getPrimaryKeyId, means this record does
     * not expose a key column to the base class.
     */
    @Override
    public String getIdColumnName() {
        return null;
    }

    /**
     * Always 0 regardless of the id field, which is why isNewRecord below evaluates to true.
     */
    @Override
    public long getPrimaryKeyId() {
        return 0;
    }

    /**
     * The argument is discarded, so a key assigned after an insert is not stored anywhere in this
     * record.
     */
    @Override
    public void setPrimaryKeyId(long id) {

    }

    /**
     * Cloning gives each caller its own array, so changes a caller makes cannot alter the shared
     * constant seen by other records.
     */
    @Override
    public String[] getAllColumns() {
        return ItemQueryConst.ALL_COLUMNS.clone();
    }

    /**
     * Cloned for the same reason as getAllColumns, so the shared ALL_COLUMNS_FULL array is never
     * handed out directly.
     */
    public String[] getAllColumnsFull() {
        return ItemQueryConst.ALL_COLUMNS_FULL.clone();
    }

    /**
     * Each field goes under its column name; type is written as ordinal(), so type must be
     * non-null when this runs.
     */
    @Override
    public void getContentValues(DBToolsContentValues values) {
        values.put("_id", id);
        values.put("language_id", languageId);
        values.put("type", type.ordinal());
        values.put("collection_id", collectionId);
        values.put("collection_title", collectionTitle);
        values.put("title", title);
        values.put("subtitle", subtitle);
        values.put("description", description);
        values.put("author", author);
        values.put("brightcove_id", brightcoveId);
        values.put("youtube_url", youtubeUrl);
        values.put("alternate_url_1", alternateUrl1);
        values.put("alternate_url_2", alternateUrl2);
        values.put("share_url", shareUrl);
        values.put("image_id", imageId);
        values.put("image_renditions", imageRenditions);
        // Both false and null collapse to 0 here, so a row written this way reads back as false,
        // never as null.
        values.put("downloadable", downloadable != null && downloadable ? 1 : 0);
        values.put("live_stream_meta_url", liveStreamMetaUrl);
        values.put("sort", sort);
        values.put("duration", duration);
        values.put("store_id", storeId);
        // The encoding is left to DBToolsThreeTenFormatter, the helper setContent uses in reverse,
        // so both directions stay consistent only while that helper is shared.
        values.put("event_timestamp", DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
    }

    /**
     * The array is positional and lists the same twenty-two values, with the same encodings, in
     * the order getContentValues writes its keys. Adding or moving a field means updating this
     * list, getContentValues and both bind methods together.
     */
    @Override
    public Object[] getValues() {
        return new Object[]{
            id,
            languageId,
            type.ordinal(),
            collectionId,
            collectionTitle,
            title,
            subtitle,
            description,
            author,
            brightcoveId,
            youtubeUrl,
            alternateUrl1,
            alternateUrl2,
            shareUrl,
            imageId,
            imageRenditions,
            downloadable != null && downloadable ? 1 : 0,
            liveStreamMetaUrl,
            sort,
            duration,
            storeId,
            DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp)
        };
    }

    /**
     * Each field is passed through its setter. All of them are primitives, boxed values, Strings
     * or a threeten LocalDateTime, which are all immutable, so later changes to either record do
     * not show up in the other.
     */
    public ItemQuery copy() {
        ItemQuery copy = new ItemQuery();

        copy.setId(id);
        copy.setLanguageId(languageId);
        copy.setType(type);
        copy.setCollectionId(collectionId);
        copy.setCollectionTitle(collectionTitle);
        copy.setTitle(title);
        copy.setSubtitle(subtitle);
        copy.setDescription(description);
        copy.setAuthor(author);
        copy.setBrightcoveId(brightcoveId);
        copy.setYoutubeUrl(youtubeUrl);
        copy.setAlternateUrl1(alternateUrl1);
        copy.setAlternateUrl2(alternateUrl2);
        copy.setShareUrl(shareUrl);
        copy.setImageId(imageId);
        copy.setImageRenditions(imageRenditions);
        copy.setDownloadable(downloadable);
        copy.setLiveStreamMetaUrl(liveStreamMetaUrl);
        copy.setSort(sort);
        copy.setDuration(duration);
        copy.setStoreId(storeId);
        copy.setEventTimestamp(eventTimestamp);

        return copy;
    }

    /**
     * Binds positions 1 to 22 in the same column order as getValues, so the statement's
     * placeholders must follow that order. Each nullable field is tested first, so a null becomes
     * an explicit bindNull instead of being passed to a typed bind call.
     */
    @Override
    public void bindInsertStatement(StatementWrapper sw) {
        sw.bindLong(1, id);
        sw.bindLong(2, languageId);
        sw.bindLong(3, type.ordinal());
        sw.bindLong(4, collectionId);
        if (collectionTitle != null) {
            sw.bindString(5, collectionTitle);
        } else {
            sw.bindNull(5);
        }
        if (title != null) {
            sw.bindString(6, title);
        } else {
            sw.bindNull(6);
        }
        if (subtitle != null) {
            sw.bindString(7, subtitle);
        } else {
            sw.bindNull(7);
        }
        if (description != null) {
            sw.bindString(8, description);
        } else {
            sw.bindNull(8);
        }
        if (author != null) {
            sw.bindString(9, author);
        } else {
            sw.bindNull(9);
        }
        if (brightcoveId != null) {
            sw.bindString(10, brightcoveId);
        } else {
            sw.bindNull(10);
        }
        if (youtubeUrl != null) {
            sw.bindString(11, youtubeUrl);
        } else {
            sw.bindNull(11);
        }
        if (alternateUrl1 != null) {
            sw.bindString(12, alternateUrl1);
        } else {
            sw.bindNull(12);
        }
        if (alternateUrl2 != null) {
            sw.bindString(13, alternateUrl2);
        } else {
            sw.bindNull(13);
        }
        if (shareUrl != null) {
            sw.bindString(14, shareUrl);
        } else {
            sw.bindNull(14);
        }
        if (imageId != null) {
            sw.bindLong(15, imageId);
        } else {
            sw.bindNull(15);
        }
        if (imageRenditions != null) {
            sw.bindString(16, imageRenditions);
        } else {
            sw.bindNull(16);
        }
        // true binds 1, false binds 0, and null binds NULL; this keeps the three states apart,
        // unlike getContentValues.
        if (downloadable != null) {
            sw.bindLong(17, downloadable != null ? downloadable ? 1 : 0 : 0L);
        } else {
            sw.bindNull(17);
        }
        if (liveStreamMetaUrl != null) {
            sw.bindString(18, liveStreamMetaUrl);
        } else {
            sw.bindNull(18);
        }
        // sort is a primitive, so it is always bound as a number and never as NULL.
        sw.bindLong(19, sort);
        if (duration != null) {
            // The Float is widened to a double for binding, for example 12.5f binds as 12.5.
            sw.bindDouble(20, duration);
        } else {
            sw.bindNull(20);
        }
        if (storeId != null) {
            sw.bindString(21, storeId);
        } else {
            sw.bindNull(21);
        }
        if (eventTimestamp != null) {
            sw.bindLong(22, DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
        } else {
            sw.bindNull(22);
        }
    }

    /**
     * Binds exactly the same twenty-two positions and null handling as bindInsertStatement, so a
     * change to one method must be mirrored in the other.
     */
    @Override
    public void bindUpdateStatement(StatementWrapper sw) {
        sw.bindLong(1, id);
        sw.bindLong(2, languageId);
        sw.bindLong(3, type.ordinal());
        sw.bindLong(4, collectionId);
        if (collectionTitle != null) {
            sw.bindString(5, collectionTitle);
        } else {
            sw.bindNull(5);
        }
        if (title != null) {
            sw.bindString(6, title);
        } else {
            sw.bindNull(6);
        }
        if (subtitle != null) {
            sw.bindString(7, subtitle);
        } else {
            sw.bindNull(7);
        }
        if (description != null) {
            sw.bindString(8, description);
        } else {
            sw.bindNull(8);
        }
        if (author != null) {
            sw.bindString(9, author);
        } else {
            sw.bindNull(9);
        }
        if (brightcoveId != null) {
            sw.bindString(10, brightcoveId);
        } else {
            sw.bindNull(10);
        }
        if (youtubeUrl != null) {
            sw.bindString(11, youtubeUrl);
        } else {
            sw.bindNull(11);
        }
        if (alternateUrl1 != null) {
            sw.bindString(12, alternateUrl1);
        } else {
            sw.bindNull(12);
        }
        if (alternateUrl2 != null) {
            sw.bindString(13, alternateUrl2);
        } else {
            sw.bindNull(13);
        }
        if (shareUrl != null) {
            sw.bindString(14, shareUrl);
        } else {
            sw.bindNull(14);
        }
        if (imageId != null) {
            sw.bindLong(15, imageId);
        } else {
            sw.bindNull(15);
        }
        if (imageRenditions != null) {
            sw.bindString(16, imageRenditions);
        } else {
            sw.bindNull(16);
        }
        if (downloadable != null) {
            sw.bindLong(17, downloadable != null ? downloadable ? 1 : 0 : 0L);
        } else {
            sw.bindNull(17);
        }
        if (liveStreamMetaUrl != null) {
            sw.bindString(18, liveStreamMetaUrl);
        } else {
            sw.bindNull(18);
        }
        sw.bindLong(19, sort);
        if (duration != null) {
            sw.bindDouble(20, duration);
        } else {
            sw.bindNull(20);
        }
        if (storeId != null) {
            sw.bindString(21, storeId);
        } else {
            sw.bindNull(21);
        }
        if (eventTimestamp != null) {
            sw.bindLong(22, DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
        } else {
            sw.bindNull(22);
        }
    }

    /**
     * Reads the same keys getContentValues writes; type is decoded from its stored ordinal through
     * EnumUtil with UNKNOWN supplied as the fallback.
     */
    @Override
    public void setContent(DBToolsContentValues values) {
        id = values.getAsLong("_id");
        languageId = values.getAsLong("language_id");
        type = EnumUtil.ordinalToEnum(ItemType.class, values.getAsInteger("type"), ItemType.UNKNOWN);
        collectionId = values.getAsLong("collection_id");
        collectionTitle = values.getAsString("collection_title");
        title = values.getAsString("title");
        subtitle = values.getAsString("subtitle");
        description = values.getAsString("description");
        author = values.getAsString("author");
        brightcoveId = values.getAsString("brightcove_id");
        youtubeUrl = values.getAsString("youtube_url");
        alternateUrl1 = values.getAsString("alternate_url_1");
        alternateUrl2 = values.getAsString("alternate_url_2");
        shareUrl = values.getAsString("share_url");
        imageId = values.getAsLong("image_id");
        imageRenditions = values.getAsString("image_renditions");
        // Read back with getAsBoolean, whereas the cursor path below converts a stored integer by
        // testing it against zero.
        downloadable = values.getAsBoolean("downloadable");
        liveStreamMetaUrl = values.getAsString("live_stream_meta_url");
        sort = values.getAsLong("sort");
        duration = values.getAsFloat("duration");
        storeId = values.getAsString("store_id");
        // Reverses the long encoding used on write through the same formatter.
        eventTimestamp = DBToolsThreeTenFormatter.longToLocalDateTime(values.getAsLong("event_timestamp"));
    }

    /**
     * getColumnIndexOrThrow throws if a column is missing, so the cursor must be positioned on a
     * row and its projection must include all twenty-two column names.
     */
    @Override
    public void setContent(Cursor c) {
        // id, languageId, type, collectionId and sort are read without a null check, matching the
        // primitive fields they fill.
        id = c.getLong(c.getColumnIndexOrThrow("_id"));
        languageId = c.getLong(c.getColumnIndexOrThrow("language_id"));
        type = EnumUtil.ordinalToEnum(ItemType.class, c.getInt(c.getColumnIndexOrThrow("type")), ItemType.UNKNOWN);
        collectionId = c.getLong(c.getColumnIndexOrThrow("collection_id"));
        // Each nullable column is tested with isNull before reading, so a SQL NULL becomes a Java
        // null rather than whatever the typed getter returns for it.
        collectionTitle = c.isNull(c.getColumnIndexOrThrow("collection_title")) ? null : c.getString(c.getColumnIndexOrThrow("collection_title"));
        title = c.isNull(c.getColumnIndexOrThrow("title")) ? null : c.getString(c.getColumnIndexOrThrow("title"));
        subtitle = c.isNull(c.getColumnIndexOrThrow("subtitle")) ? null : c.getString(c.getColumnIndexOrThrow("subtitle"));
        description = c.isNull(c.getColumnIndexOrThrow("description")) ? null : c.getString(c.getColumnIndexOrThrow("description"));
        author = c.isNull(c.getColumnIndexOrThrow("author")) ? null : c.getString(c.getColumnIndexOrThrow("author"));
        brightcoveId = c.isNull(c.getColumnIndexOrThrow("brightcove_id")) ? null : c.getString(c.getColumnIndexOrThrow("brightcove_id"));
        youtubeUrl = c.isNull(c.getColumnIndexOrThrow("youtube_url")) ? null : c.getString(c.getColumnIndexOrThrow("youtube_url"));
        alternateUrl1 = c.isNull(c.getColumnIndexOrThrow("alternate_url_1")) ? null : c.getString(c.getColumnIndexOrThrow("alternate_url_1"));
        alternateUrl2 = c.isNull(c.getColumnIndexOrThrow("alternate_url_2")) ? null : c.getString(c.getColumnIndexOrThrow("alternate_url_2"));
        shareUrl = c.isNull(c.getColumnIndexOrThrow("share_url")) ? null : c.getString(c.getColumnIndexOrThrow("share_url"));
        imageId = c.isNull(c.getColumnIndexOrThrow("image_id")) ? null : c.getLong(c.getColumnIndexOrThrow("image_id"));
        imageRenditions = c.isNull(c.getColumnIndexOrThrow("image_renditions")) ? null : c.getString(c.getColumnIndexOrThrow("image_renditions"));
        // A non-zero integer gives true, for example 1 becomes true, 0 becomes false and NULL
        // becomes null.
        downloadable = c.isNull(c.getColumnIndexOrThrow("downloadable")) ? null : c.getInt(c.getColumnIndexOrThrow("downloadable")) != 0;
        liveStreamMetaUrl = c.isNull(c.getColumnIndexOrThrow("live_stream_meta_url")) ? null : c.getString(c.getColumnIndexOrThrow("live_stream_meta_url"));
        sort = c.getLong(c.getColumnIndexOrThrow("sort"));
        duration = c.isNull(c.getColumnIndexOrThrow("duration")) ? null : c.getFloat(c.getColumnIndexOrThrow("duration"));
        storeId = c.isNull(c.getColumnIndexOrThrow("store_id")) ? null : c.getString(c.getColumnIndexOrThrow("store_id"));
        // A NULL timestamp stays null; otherwise the stored long is turned back into a
        // LocalDateTime by the formatter.
        eventTimestamp = c.isNull(c.getColumnIndexOrThrow("event_timestamp")) ? null : DBToolsThreeTenFormatter.longToLocalDateTime(c.getLong(c.getColumnIndexOrThrow("event_timestamp")));
    }

    /**
     * getPrimaryKeyId returns 0 in this class, so 0 <= 0 holds and every record reports itself as
     * new, unless a subclass overrides getPrimaryKeyId.
     */
    @Override
    public boolean isNewRecord() {
        return getPrimaryKeyId() <= 0L;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    /**
     * The field starts as UNKNOWN and becomes null only through setType(null); the write methods
     * call ordinal() on it, so it needs a value again before any of them runs.
     */
    public @Nullable ItemType getType() {
        return type;
    }

    public void setType(@Nullable ItemType type) {
        this.type = type;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public @Nullable String getCollectionTitle() {
        return collectionTitle;
    }

    public void setCollectionTitle(@Nullable String collectionTitle) {
        this.collectionTitle = collectionTitle;
    }

    public @Nullable String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public @Nullable String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public @Nullable String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public @Nullable String getAuthor() {
        return author;
    }

    public void setAuthor(@Nullable String author) {
        this.author = author;
    }

    public @Nullable String getBrightcoveId() {
        return brightcoveId;
    }

    public void setBrightcoveId(@Nullable String brightcoveId) {
        this.brightcoveId = brightcoveId;
    }

    public @Nullable String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(@Nullable String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public @Nullable String getAlternateUrl1() {
        return alternateUrl1;
    }

    public void setAlternateUrl1(@Nullable String alternateUrl1) {
        this.alternateUrl1 = alternateUrl1;
    }

    public @Nullable String getAlternateUrl2() {
        return alternateUrl2;
    }

    public void setAlternateUrl2(@Nullable String alternateUrl2) {
        this.alternateUrl2 = alternateUrl2;
    }

    public @Nullable String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(@Nullable String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public @Nullable Long getImageId() {
        return imageId;
    }

    public void setImageId(@Nullable Long imageId) {
        this.imageId = imageId;
    }

    public @Nullable String getImageRenditions() {
        return imageRenditions;
    }

    public void setImageRenditions(@Nullable String imageRenditions) {
        this.imageRenditions = imageRenditions;
    }

    /**
     * Returns the raw three-state value; callers must handle null separately from false.
     */
    public @Nullable Boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(@Nullable Boolean downloadable) {
        this.downloadable = downloadable;
    }

    public @Nullable String getLiveStreamMetaUrl() {
        return liveStreamMetaUrl;
    }

    public void setLiveStreamMetaUrl(@Nullable String liveStreamMetaUrl) {
        this.liveStreamMetaUrl = liveStreamMetaUrl;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    /**
     * null means no duration is known; a present value is bound to the database as a double.
     */
    public @Nullable Float getDuration() {
        return duration;
    }

    public void setDuration(@Nullable Float duration) {
        this.duration = duration;
    }

    public @Nullable String getStoreId() {
        return storeId;
    }

    public void setStoreId(@Nullable String storeId) {
        this.storeId = storeId;
    }

    /**
     * The value round-trips through DBToolsThreeTenFormatter, so it comes back with whatever
     * precision that long encoding keeps.
     */
    public @Nullable LocalDateTime getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(@Nullable LocalDateTime eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

}
