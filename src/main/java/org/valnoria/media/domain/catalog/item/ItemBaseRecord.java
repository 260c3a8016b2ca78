/*
 * Maps one item row between a Java object and its database column form, in both directions. On the
 * way out, getContentValues and getValues emit the fields under fixed column names, and
 * bindInsertStatement and bindUpdateStatement bind the same 19 values by position to prepared
 * statements. On the way in, the two setContent overloads rebuild every field from content values
 * or from the cursor's current row. On all these paths, type travels as its enum ordinal,
 * downloadable as 1 or 0, and eventTimestamp as a long, so every writer and reader must keep the
 * same encoding. The id field is the primary key, and a record counts as new while it is zero or
 * below.
 */
package org.valnoria.media.domain.catalog.item;

import android.database.Cursor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;
import org.threeten.bp.LocalDateTime;

public abstract class ItemBaseRecord extends AndroidBaseRecord {

    /**
     * Starts at 0, so a freshly built record reports isNewRecord() as true until a positive key is
     * set.
     */
    private long id = 0L;
    private long gid = 0L;
    /**
     * Persisted as ordinal(), so reordering or inserting ItemType constants changes the meaning of
     * rows already stored.
     */
    private ItemType type = ItemType.UNKNOWN;
    private long languageId = 0L;
    /**
     * Defaults to an empty string rather than null, because the bind methods pass title to
     * bindString with no null branch.
     */
    private String title = "";
    private String subtitle = null;
    private String description = null;
    private String author = null;
    private String brightcoveId = null;
    private String youtubeUrl = null;
    private String alternateUrl1 = null;
    private String alternateUrl2 = null;
    private String shareUrl = null;
    private String liveStreamMetaUrl = null;
    private long imageId = 0L;
    private boolean downloadable = false;
    /**
     * Boxed so that "no duration" (null, bound as SQL NULL) stays distinct from a duration of 0.
     */
    private Float duration = null;
    private String storeId = null;
    /**
     * Stored in the database as a long produced by DBToolsThreeTenFormatter, and read back through
     * the matching longToLocalDateTime.
     */
    private LocalDateTime eventTimestamp = null;

	@Override
    public String getIdColumnName() {
        return "_id";
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long id) {
        this.id = id;
    }

    @Override
    public String[] getAllColumns() {
        // Returns a clone, so a caller that edits the array cannot alter the shared
        // ItemConst.ALL_COLUMNS used by every record.
        return ItemConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return ItemConst.ALL_COLUMNS_FULL.clone();
    }

    // *****  Content Values Methods *****
    @Override
    public void getContentValues(DBToolsContentValues values) {
        // Puts all 19 fields under their column names, including "_id", so the values carry the
        // primary key along with the data.
        values.put("_id", id);
        values.put("gid", gid);
        // The enum is written as its position; if type has been set to null, this throws
        // NullPointerException.
        values.put("type", type.ordinal());
        values.put("language_id", languageId);
        values.put("title", title);
        values.put("subtitle", subtitle);
        values.put("description", description);
        values.put("author", author);
        values.put("brightcove_id", brightcoveId);
        values.put("youtube_url", youtubeUrl);
        values.put("alternate_url_1", alternateUrl1);
        values.put("alternate_url_2", alternateUrl2);
        values.put("share_url", shareUrl);
        values.put("live_stream_meta_url", liveStreamMetaUrl);
        values.put("image_id", imageId);
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as true for
        // any non-zero value.
        values.put("downloadable", downloadable ? 1 : 0);
        values.put("duration", duration);
        values.put("store_id", storeId);
        // Unlike the bind methods, this passes eventTimestamp to the formatter without checking it
        // for null first.
        values.put("event_timestamp", DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
    }

    /** Returns the values of the current record */
    @Override
    public Object[] getValues() {
        // The array holds the same 19 values as getContentValues, in the same column order, with
        // the same ordinal, 1/0 and long encodings.
        return new Object[]{
                id,
                gid,
                type.ordinal(),
                languageId,
                title,
                subtitle,
                description,
                author,
                brightcoveId,
                youtubeUrl,
                alternateUrl1,
                alternateUrl2,
                shareUrl,
                liveStreamMetaUrl,
                imageId,
                downloadable ? 1 : 0,
                duration,
                storeId,
                DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp)
        };
    }

    /** Returns a copy of the object */
    public Item copy() {
        // Copies each field through the setters. String, Float and LocalDateTime are immutable, so
        // sharing their references lets neither record change the other's values; the copy keeps
        // the same id.
        Item copy = new Item();
        copy.setId(id);
        copy.setGid(gid);
        copy.setType(type);
        copy.setLanguageId(languageId);
        copy.setTitle(title);
        copy.setSubtitle(subtitle);
        copy.setDescription(description);
        copy.setAuthor(author);
        copy.setBrightcoveId(brightcoveId);
        copy.setYoutubeUrl(youtubeUrl);
        copy.setAlternateUrl1(alternateUrl1);
        copy.setAlternateUrl2(alternateUrl2);
        copy.setShareUrl(shareUrl);
        copy.setLiveStreamMetaUrl(liveStreamMetaUrl);
        copy.setImageId(imageId);
        copy.setDownloadable(downloadable);
        copy.setDuration(duration);
        copy.setStoreId(storeId);
        copy.setEventTimestamp(eventTimestamp);
        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper stmt) {
        // Statement parameters are numbered from 1. Each bind increments index, so the fields end
        // at 19, matching the order of getValues.
        int index = 1;
        stmt.bindLong(index++, id);
        stmt.bindLong(index++, gid);
        stmt.bindLong(index++, type.ordinal());
        stmt.bindLong(index++, languageId);
        stmt.bindString(index++, title);
        // Nullable strings get an explicit bindNull when absent; this keeps every later field at
        // its fixed position, because index advances on both branches.
        if (subtitle != null) {
            stmt.bindString(index++, subtitle);
        } else {
            stmt.bindNull(index++);
        }
        if (description != null) {
            stmt.bindString(index++, description);
        } else {
            stmt.bindNull(index++);
        }
        if (author != null) {
            stmt.bindString(index++, author);
        } else {
            stmt.bindNull(index++);
        }
        if (brightcoveId != null) {
            stmt.bindString(index++, brightcoveId);
        } else {
            stmt.bindNull(index++);
        }
        if (youtubeUrl != null) {
            stmt.bindString(index++, youtubeUrl);
        } else {
            stmt.bindNull(index++);
        }
        if (alternateUrl1 != null) {
            stmt.bindString(index++, alternateUrl1);
        } else {
            stmt.bindNull(index++);
        }
        if (alternateUrl2 != null) {
            stmt.bindString(index++, alternateUrl2);
        } else {
            stmt.bindNull(index++);
        }
        if (shareUrl != null) {
            stmt.bindString(index++, shareUrl);
        } else {
            stmt.bindNull(index++);
        }
        if (liveStreamMetaUrl != null) {
            stmt.bindString(index++, liveStreamMetaUrl);
        } else {
            stmt.bindNull(index++);
        }
        stmt.bindLong(index++, imageId);
        stmt.bindLong(index++, downloadable ? 1 : 0);
        // The Float is widened to double for bindDouble; for example, 90.5f is bound as 90.5.
        if (duration != null) {
            stmt.bindDouble(index++, duration);
        } else {
            stmt.bindNull(index++);
        }
        if (storeId != null) {
            stmt.bindString(index++, storeId);
        } else {
            stmt.bindNull(index++);
        }
        // A null timestamp becomes SQL NULL here instead of being passed to the formatter.
        if (eventTimestamp != null) {
            stmt.bindLong(index++, DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
        } else {
            stmt.bindNull(index++);
        }
    }

    @Override
    public void bindUpdateStatement(StatementWrapper stmt) {
        // Binds the same 19 values, in the same order, as bindInsertStatement; any column added to
        // one method must be added to the other.
        int index = 1;
        stmt.bindLong(index++, id);
        stmt.bindLong(index++, gid);
        stmt.bindLong(index++, type.ordinal());
        stmt.bindLong(index++, languageId);
        stmt.bindString(index++, title);
        if (subtitle != null) {
            stmt.bindString(index++, subtitle);
        } else {
            stmt.bindNull(index++);
        }
        if (description != null) {
            stmt.bindString(index++, description);
        } else {
            stmt.bindNull(index++);
        }
        if (author != null) {
            stmt.bindString(index++, author);
        } else {
            stmt.bindNull(index++);
        }
        if (brightcoveId != null) {
            stmt.bindString(index++, brightcoveId);
        } else {
            stmt.bindNull(index++);
        }
        if (youtubeUrl != null) {
            stmt.bindString(index++, youtubeUrl);
        } else {
            stmt.bindNull(index++);
        }
        if (alternateUrl1 != null) {
            stmt.bindString(index++, alternateUrl1);
        } else {
            stmt.bindNull(index++);
        }
        if (alternateUrl2 != null) {
            stmt.bindString(index++, alternateUrl2);
        } else {
            stmt.bindNull(index++);
        }
        if (shareUrl != null) {
            stmt.bindString(index++, shareUrl);
        } else {
            stmt.bindNull(index++);
        }
        if (liveStreamMetaUrl != null) {
            stmt.bindString(index++, liveStreamMetaUrl);
        } else {
            stmt.bindNull(index++);
        }
        stmt.bindLong(index++, imageId);
        stmt.bindLong(index++, downloadable ? 1 : 0);
        if (duration != null) {
            stmt.bindDouble(index++, duration);
        } else {
            stmt.bindNull(index++);
        }
        if (storeId != null) {
            stmt.bindString(index++, storeId);
        } else {
            stmt.bindNull(index++);
        }
        if (eventTimestamp != null) {
            stmt.bindLong(index++, DBToolsThreeTenFormatter.localDateTimeToLong(eventTimestamp));
        } else {
            stmt.bindNull(index++);
        }
        // The id is bound a second time, as parameter 20, after the 19 column values, so the
        // update SQL needs a 20th placeholder after its SET list, where the key is matched.
        stmt.bindLong(index++, id);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void setContent(DBToolsContentValues values) {
        // getAsLong returns a boxed Long that is unboxed into a primitive field, so a missing or
        // null "_id", "gid", "language_id" or "image_id" throws NullPointerException here.
        id = values.getAsLong("_id");
        gid = values.getAsLong("gid");
        // Converts the stored ordinal back into a constant, passing ItemType.UNKNOWN as the
        // default argument. Unboxing a null "type" value throws before the call is made.
        type = EnumUtil.ordinalToEnum(ItemType.class, values.getAsInteger("type"), ItemType.UNKNOWN);
        languageId = values.getAsLong("language_id");
        title = values.getAsString("title");
        subtitle = values.getAsString("subtitle");
        description = values.getAsString("description");
        author = values.getAsString("author");
        brightcoveId = values.getAsString("brightcove_id");
        youtubeUrl = values.getAsString("youtube_url");
        alternateUrl1 = values.getAsString("alternate_url_1");
        alternateUrl2 = values.getAsString("alternate_url_2");
        shareUrl = values.getAsString("share_url");
        liveStreamMetaUrl = values.getAsString("live_stream_meta_url");
        imageId = values.getAsLong("image_id");
        // Reads the flag with getAsBoolean and unboxes it, so a null "downloadable" entry throws
        // NullPointerException.
        downloadable = values.getAsBoolean("downloadable");
        duration = values.getAsFloat("duration");
        storeId = values.getAsString("store_id");
        // The long is handed to longToLocalDateTime without a null check, unlike the cursor
        // overload, which maps a NULL column to a null field.
        eventTimestamp = DBToolsThreeTenFormatter.longToLocalDateTime(values.getAsLong("event_timestamp"));
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void setContent(Cursor cursor) {
            // Each column is looked up by name with getColumnIndexOrThrow, so a projection missing
            // any of these columns fails with IllegalArgumentException instead of reading the
            // wrong index.
            id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            gid = cursor.getLong(cursor.getColumnIndexOrThrow("gid"));
            type = EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow("type")), ItemType.UNKNOWN);
            languageId = cursor.getLong(cursor.getColumnIndexOrThrow("language_id"));
            title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null
            // instead of whatever the cursor returns for a NULL cell.
            subtitle = !cursor.isNull(cursor.getColumnIndexOrThrow("subtitle")) ? cursor.getString(cursor.getColumnIndexOrThrow("subtitle")) : null;
            description = !cursor.isNull(cursor.getColumnIndexOrThrow("description")) ? cursor.getString(cursor.getColumnIndexOrThrow("description")) : null;
            author = !cursor.isNull(cursor.getColumnIndexOrThrow("author")) ? cursor.getString(cursor.getColumnIndexOrThrow("author")) : null;
            brightcoveId = !cursor.isNull(cursor.getColumnIndexOrThrow("brightcove_id")) ? cursor.getString(cursor.getColumnIndexOrThrow("brightcove_id")) : null;
            youtubeUrl = !cursor.isNull(cursor.getColumnIndexOrThrow("youtube_url")) ? cursor.getString(cursor.getColumnIndexOrThrow("youtube_url")) : null;
            alternateUrl1 = !cursor.isNull(cursor.getColumnIndexOrThrow("alternate_url_1")) ? cursor.getString(cursor.getColumnIndexOrThrow("alternate_url_1")) : null;
            alternateUrl2 = !cursor.isNull(cursor.getColumnIndexOrThrow("alternate_url_2")) ? cursor.getString(cursor.getColumnIndexOrThrow("alternate_url_2")) : null;
            shareUrl = !cursor.isNull(cursor.getColumnIndexOrThrow("share_url")) ? cursor.getString(cursor.getColumnIndexOrThrow("share_url")) : null;
            liveStreamMetaUrl = !cursor.isNull(cursor.getColumnIndexOrThrow("live_stream_meta_url")) ? cursor.getString(cursor.getColumnIndexOrThrow("live_stream_meta_url")) : null;
            imageId = cursor.getLong(cursor.getColumnIndexOrThrow("image_id"));
            // Any non-zero stored value counts as true, matching the 1/0 written by
            // getContentValues and the bind methods.
            downloadable = cursor.getInt(cursor.getColumnIndexOrThrow("downloadable")) != 0;
            // A NULL duration stays null here, rather than being read as a number.
            duration = !cursor.isNull(cursor.getColumnIndexOrThrow("duration")) ? cursor.getFloat(cursor.getColumnIndexOrThrow("duration")) : null;
            storeId = !cursor.isNull(cursor.getColumnIndexOrThrow("store_id")) ? cursor.getString(cursor.getColumnIndexOrThrow("store_id")) : null;
            // A NULL column leaves eventTimestamp null; otherwise the stored long is converted
            // back with the same formatter used to write it.
            eventTimestamp = !cursor.isNull(cursor.getColumnIndexOrThrow("event_timestamp")) ? DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("event_timestamp"))) : null;
    }

	@Override 
    public boolean isNewRecord(){ 
        // Treats zero and negative keys as unsaved; for example, the default id 0 gives true, and
        // after setId(42) it gives false.
        return getPrimaryKeyId() <= 0L;
    }
    // *****  Accessor Methods *****
    
    public long getId() {
        return id;
    }

    public void setId(long id) {
        // Writes the same field as setPrimaryKeyId, so either setter changes the key that
        // isNewRecord and the update binding use.
        this.id = id;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    @Nullable
    public ItemType getType() {
        return type;
    }

    /**
     * A null passed here is stored as given, and every later write path then throws
     * NullPointerException at type.ordinal().
     */
    public void setType(@Nullable ItemType type) {
        this.type = type;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    @Nonnull
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nonnull String title) {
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
    public String getAuthor() {
        return author;
    }

    public void setAuthor(@Nullable String author) {
        this.author = author;
    }

    @Nullable
    public String getBrightcoveId() {
        return brightcoveId;
    }

    public void setBrightcoveId(@Nullable String brightcoveId) {
        this.brightcoveId = brightcoveId;
    }

    @Nullable
    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(@Nullable String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    @Nullable
    public String getAlternateUrl1() {
        return alternateUrl1;
    }

    public void setAlternateUrl1(@Nullable String alternateUrl1) {
        this.alternateUrl1 = alternateUrl1;
    }

    @Nullable
    public String getAlternateUrl2() {
        return alternateUrl2;
    }

    public void setAlternateUrl2(@Nullable String alternateUrl2) {
        this.alternateUrl2 = alternateUrl2;
    }

    @Nullable
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(@Nullable String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Nullable
    public String getLiveStreamMetaUrl() {
        return liveStreamMetaUrl;
    }

    public void setLiveStreamMetaUrl(@Nullable String liveStreamMetaUrl) {
        this.liveStreamMetaUrl = liveStreamMetaUrl;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    @Nullable
    public Float getDuration() {
        return duration;
    }

    /**
     * Passing null makes the bind methods store SQL NULL, and the cursor read keeps it null,
     * unlike 0f.
     */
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

    @Nullable
    public LocalDateTime getEventTimestamp() {
        return eventTimestamp;
    }

    /**
     * Setting null makes the bind methods write SQL NULL, and a cursor read of that row restores
     * null.
     */
    public void setEventTimestamp(@Nullable LocalDateTime eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

}
