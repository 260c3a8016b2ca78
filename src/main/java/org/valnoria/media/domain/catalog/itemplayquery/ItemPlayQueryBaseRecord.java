/*
 * Maps one row of the item play query to typed fields and back. Rows come in through setContent
 * from a Cursor or DBToolsContentValues. They go out through getContentValues, getValues and the
 * two bind methods, which all follow the eleven-column order of ALL_COLUMNS and store type as its
 * ItemType ordinal. The record has no primary key: getIdColumnName returns null and
 * getPrimaryKeyId returns 0. Nullable columns are kept in boxed or reference fields so that SQL
 * NULL survives a round trip.
 */
package org.valnoria.media.domain.catalog.itemplayquery;

import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.ALL_COLUMNS;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.ALL_COLUMNS_FULL;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_BRIGHTCOVE_ID;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_COLLECTION_ID;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_ID;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_IMAGE_RENDITIONS;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_LANGUAGE_ID;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_LIVE_STREAM_META_URL;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_MEDIA_URL;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_SORT;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_TITLE;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_TYPE;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_YOUTUBE_URL;

import android.database.Cursor;

import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;

/**
 * Object for ItemPlayQuery
 */
public abstract class ItemPlayQueryBaseRecord extends AndroidBaseRecord {

    /**
     * No id column is named; the _id value lives in the plain id field instead.
     */
    @Override
    public String getIdColumnName() {
        return null;
    }

    @Override
    public long getPrimaryKeyId() {
        return 0;
    }

    /**
     * Discards the argument, so getPrimaryKeyId stays 0.
     */
    @Override
    public void setPrimaryKeyId(long primaryKeyId) {
    }

    @Override
    public String[] getAllColumns() {
        // Returns a copy, so a caller that changes the array cannot alter the shared static
        // ALL_COLUMNS that other records and the manager also read.
        return ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        // Copy of the item_play_query-qualified names, in the same order as getAllColumns.
        return ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues values) {
        // Puts all eleven columns under their plain names. Type must be non-null here because its
        // ordinal is written; for example, the third ItemType constant is stored as 2.
        values.put(C_ID, Long.valueOf(id));
        values.put(C_LANGUAGE_ID, Long.valueOf(languageId));
        values.put(C_COLLECTION_ID, collectionId);
        values.put(C_SORT, sort);
        values.put(C_TYPE, Integer.valueOf(type.ordinal()));
        values.put(C_MEDIA_URL, mediaUrl);
        values.put(C_YOUTUBE_URL, youtubeUrl);
        values.put(C_BRIGHTCOVE_ID, brightcoveId);
        values.put(C_LIVE_STREAM_META_URL, liveStreamMetaUrl);
        values.put(C_TITLE, title);
        values.put(C_IMAGE_RENDITIONS, imageRenditions);
    }

    @Override
    public Object[] getValues() {
        // Elements follow ALL_COLUMNS position by position, so index 4 holds the type ordinal and
        // index 10 holds imageRenditions. id and languageId are autoboxed to Long.
        return new Object[]{
                id,
                languageId,
                collectionId,
                sort,
                type.ordinal(),
                mediaUrl,
                youtubeUrl,
                brightcoveId,
                liveStreamMetaUrl,
                title,
                imageRenditions};
    }

    public ItemPlayQuery copy() {
        // Copies each field into a new ItemPlayQuery. The strings and the enum constant are shared
        // references, and both are immutable.
        ItemPlayQuery newRecord = new ItemPlayQuery();
        newRecord.setId(id);
        newRecord.setLanguageId(languageId);
        newRecord.setCollectionId(collectionId);
        newRecord.setSort(sort);
        newRecord.setType(type);
        newRecord.setMediaUrl(mediaUrl);
        newRecord.setYoutubeUrl(youtubeUrl);
        newRecord.setBrightcoveId(brightcoveId);
        newRecord.setLiveStreamMetaUrl(liveStreamMetaUrl);
        newRecord.setTitle(title);
        newRecord.setImageRenditions(imageRenditions);
        return newRecord;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        // Binds in ALL_COLUMNS order with 1-based indices, from id at 1 through imageRenditions at
        // 11. Each nullable field binds NULL when it is null instead of skipping its index.
        statement.bindLong(1, id);
        statement.bindLong(2, languageId);
        if (collectionId != null) {
            statement.bindLong(3, collectionId);
        } else {
            statement.bindNull(3);
        }
        if (sort != null) {
            statement.bindLong(4, sort);
        } else {
            statement.bindNull(4);
        }
        // Only the ordinal is stored, so reordering the ItemType constants changes what stored
        // numbers mean. A null type throws here.
        statement.bindLong(5, type.ordinal());
        if (mediaUrl != null) {
            statement.bindString(6, mediaUrl);
        } else {
            statement.bindNull(6);
        }
        if (youtubeUrl != null) {
            statement.bindString(7, youtubeUrl);
        } else {
            statement.bindNull(7);
        }
        if (brightcoveId != null) {
            statement.bindString(8, brightcoveId);
        } else {
            statement.bindNull(8);
        }
        if (liveStreamMetaUrl != null) {
            statement.bindString(9, liveStreamMetaUrl);
        } else {
            statement.bindNull(9);
        }
        if (title != null) {
            statement.bindString(10, title);
        } else {
            statement.bindNull(10);
        }
        if (imageRenditions != null) {
            statement.bindString(11, imageRenditions);
        } else {
            statement.bindNull(11);
        }
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        // Uses the same bindings and index order as bindInsertStatement, so a column change has to
        // be made in both methods to keep their positions aligned.
        statement.bindLong(1, id);
        statement.bindLong(2, languageId);
        if (collectionId != null) {
            statement.bindLong(3, collectionId);
        } else {
            statement.bindNull(3);
        }
        if (sort != null) {
            statement.bindLong(4, sort);
        } else {
            statement.bindNull(4);
        }
        statement.bindLong(5, type.ordinal());
        if (mediaUrl != null) {
            statement.bindString(6, mediaUrl);
        } else {
            statement.bindNull(6);
        }
        if (youtubeUrl != null) {
            statement.bindString(7, youtubeUrl);
        } else {
            statement.bindNull(7);
        }
        if (brightcoveId != null) {
            statement.bindString(8, brightcoveId);
        } else {
            statement.bindNull(8);
        }
        if (liveStreamMetaUrl != null) {
            statement.bindString(9, liveStreamMetaUrl);
        } else {
            statement.bindNull(9);
        }
        if (title != null) {
            statement.bindString(10, title);
        } else {
            statement.bindNull(10);
        }
        if (imageRenditions != null) {
            statement.bindString(11, imageRenditions);
        } else {
            statement.bindNull(11);
        }
    }

    @Override
    public void setContent(DBToolsContentValues values) {
        // id and languageId are unboxed from the Long that getAsLong returns, so a null for either
        // throws NullPointerException.
        id = values.getAsLong(C_ID);
        languageId = values.getAsLong(C_LANGUAGE_ID);
        collectionId = values.getAsLong(C_COLLECTION_ID);
        sort = values.getAsLong(C_SORT);
        // Turns the stored ordinal back into an ItemType, passing ItemType.UNKNOWN as the
        // fallback.
        type = EnumUtil.ordinalToEnum(ItemType.class, values.getAsInteger(C_TYPE), ItemType.UNKNOWN);
        mediaUrl = values.getAsString(C_MEDIA_URL);
        youtubeUrl = values.getAsString(C_YOUTUBE_URL);
        brightcoveId = values.getAsString(C_BRIGHTCOVE_ID);
        liveStreamMetaUrl = values.getAsString(C_LIVE_STREAM_META_URL);
        title = values.getAsString(C_TITLE);
        imageRenditions = values.getAsString(C_IMAGE_RENDITIONS);
    }

    @Override
    public void setContent(Cursor cursor) {
        // Columns are looked up by name, so the query's column order does not matter. A missing
        // column makes getColumnIndexOrThrow throw IllegalArgumentException.
        id = cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
        // Each nullable column is checked with isNull first, so SQL NULL becomes Java null instead
        // of being read as a number. id and languageId above are read without that check.
        collectionId = cursor.isNull(cursor.getColumnIndexOrThrow(C_COLLECTION_ID)) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(C_COLLECTION_ID));
        sort = cursor.isNull(cursor.getColumnIndexOrThrow(C_SORT)) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT));
        type = EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(C_TYPE)), ItemType.UNKNOWN);
        mediaUrl = cursor.isNull(cursor.getColumnIndexOrThrow(C_MEDIA_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_MEDIA_URL));
        youtubeUrl = cursor.isNull(cursor.getColumnIndexOrThrow(C_YOUTUBE_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_YOUTUBE_URL));
        brightcoveId = cursor.isNull(cursor.getColumnIndexOrThrow(C_BRIGHTCOVE_ID)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_BRIGHTCOVE_ID));
        liveStreamMetaUrl = cursor.isNull(cursor.getColumnIndexOrThrow(C_LIVE_STREAM_META_URL)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_LIVE_STREAM_META_URL));
        title = cursor.isNull(cursor.getColumnIndexOrThrow(C_TITLE)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_TITLE));
        imageRenditions = cursor.isNull(cursor.getColumnIndexOrThrow(C_IMAGE_RENDITIONS)) ? null : cursor.getString(cursor.getColumnIndexOrThrow(C_IMAGE_RENDITIONS));
    }

    @Override
    public boolean isNewRecord() {
        // getPrimaryKeyId returns 0 in this class, so this is true for every instance unless a
        // subclass overrides it.
        return getPrimaryKeyId() <= 0;
    }

    //region Columns
    private long id = 0;
    private long languageId = 0;
    /**
     * Starts at 0 rather than null, unlike sort and the string columns, so a new record carries
     * collectionId 0 until it is set.
     */
    private Long collectionId = 0L;
    private Long sort = null;
    /**
     * Starts as UNKNOWN. If setType stores null, getContentValues, getValues and both bind methods
     * throw when they call ordinal().
     */
    private ItemType type = ItemType.UNKNOWN;
    private String mediaUrl = null;
    private String youtubeUrl = null;
    private String brightcoveId = null;
    private String liveStreamMetaUrl = null;
    private String title = null;
    /**
     * Holds the text of the image_renditions column exactly as the image sub-query returns it,
     * without parsing.
     */
    private String imageRenditions = null;
    //endregion Columns

    //region Getters/Setters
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

    @Nullable
    public Long getCollectionId() {
        return collectionId;
    }
    /**
     * getContentValues stores a null here as null, and the bind methods bind it as SQL NULL at
     * index 3.
     */
    public void setCollectionId(@Nullable Long collectionId) {
        this.collectionId = collectionId;
    }

    @Nullable
    public Long getSort() {
        return sort;
    }
    public void setSort(@Nullable Long sort) {
        this.sort = sort;
    }

    @Nullable
    public ItemType getType() {
        return type;
    }
    public void setType(@Nullable ItemType type) {
        this.type = type;
    }

    @Nullable
    public String getMediaUrl() {
        return mediaUrl;
    }
    public void setMediaUrl(@Nullable String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Nullable
    public String getYoutubeUrl() {
        return youtubeUrl;
    }
    public void setYoutubeUrl(@Nullable String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    @Nullable
    public String getBrightcoveId() {
        return brightcoveId;
    }
    public void setBrightcoveId(@Nullable String brightcoveId) {
        this.brightcoveId = brightcoveId;
    }

    @Nullable
    public String getLiveStreamMetaUrl() {
        return liveStreamMetaUrl;
    }
    public void setLiveStreamMetaUrl(@Nullable String liveStreamMetaUrl) {
        this.liveStreamMetaUrl = liveStreamMetaUrl;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getImageRenditions() {
        return imageRenditions;
    }
    public void setImageRenditions(@Nullable String imageRenditions) {
        this.imageRenditions = imageRenditions;
    }
    //endregion Getters/Setters
}
