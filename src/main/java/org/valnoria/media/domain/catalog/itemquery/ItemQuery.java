/*
 * Holds one catalog item row joined with its collection placement, plus the SQL fragments that
 * produce such rows. QUERY selects item columns with the collection title and mapping sort order.
 * ITEM_QUERY, COLLECTION_QUERY and ITEM_COLLECTION_QUERY each join a different Image subquery to
 * fill image_renditions, and SEARCH_QUERY joins a constant row instead. The clause constants
 * append bound parameters for filtering. Records are filled from a Cursor or content values by the
 * inherited setContent, or by newSimpleInstance from SIMPLE_QUERY rows. Equality and hashing
 * combine item id and collection id, so the same item under two collections gives two distinct
 * records.
 */
package org.valnoria.media.domain.catalog.itemquery;

import android.database.Cursor;
import android.net.Uri;
import android.support.v17.leanback.database.CursorMapper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.date.DBToolsThreeTenFormatter;
import org.dalrevio.query.sql.SQLQueryBuilder;
import org.valnoria.media.domain.catalog.image.Image;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.util.FileUtil;
import org.valnoria.media.util.ItemTypeUtil;

public class ItemQuery extends ItemQueryBaseRecord {

    /**
     * hashCode shifts the collection id left by this many bits, and MEDIA_MASK keeps only the low
     * 16 bits of the item id, so item ids that differ only above bit 15 share those bits.
     */
    private static final int COLLECTION_SHIFT = 16;
    private static final long MEDIA_MASK = 0xFFFF;

    public static final String DESCENDING = "DESC";
    public static final String ASCENDING = "ASC";

    /**
     * Each sort string is an ORDER BY fragment naming a column alias that QUERY selects: sort
     * comes from item_collection_map.sort and title from item.title.
     */
    public static final String DEFAULT_SORT = "sort ASC";
    public static final String MOST_RECENT_SORT = "sort ASC";
    public static final String CHRONOLOGICAL_SORT = "sort DESC";
    public static final String ALPHABETICAL_SORT = "title ASC";

    /**
     * Column aliases match the names the record and newSimpleInstance read, and item.gid is
     * exposed as _id. The item_collection_map join yields one row per collection an item belongs
     * to. The image_renditions expression needs one of the image joins that the derived queries
     * append after this text.
     */
    public static final String QUERY = "SELECT item.gid AS _id, item.language_id AS language_id, item.type AS type, collection.gid AS collection_id, collection.title AS collection_title, item.title AS title, item.subtitle AS subtitle, item.description AS description, item.author AS author, item.share_url AS share_url, item.image_id AS image_id,  "
            + Image.FULL_SUB_QUERY_C_RENDITIONS
            + " AS image_renditions, item.downloadable AS downloadable, item.alternate_url_1 AS alternate_url_1, item.alternate_url_2 AS alternate_url_2, item.youtube_url AS youtube_url, item.brightcove_id AS brightcove_id, item.live_stream_meta_url AS live_stream_meta_url, item_collection_map.sort AS sort, item.duration AS duration, item.store_id AS store_id, item.event_timestamp AS event_timestamp FROM item\n CROSS JOIN item_collection_map ON item.gid=item_collection_map.item_id\n JOIN collection ON collection.gid=item_collection_map.collection_id\n AND collection.language_id=item.language_id\n";

    /**
     * Reads only the item table, with no collection or rendition columns, and includes every
     * column newSimpleInstance reads.
     */
    public static final String SIMPLE_QUERY = new SQLQueryBuilder()
            .field("item.gid", "_id")
            .field("item.language_id", "language_id")
            .field("item.type", "type")
            .field("item.title", "title")
            .field("item.subtitle", "subtitle")
            .field("item.description", "description")
            .field("item.author", "author")
            .field("item.youtube_url", "youtube_url")
            .field("item.share_url", "share_url")
            .field("item.image_id", "image_id")
            .field("item.brightcove_id", "brightcove_id")
            .field("item.downloadable", "downloadable")
            .field("item.alternate_url_1", "alternate_url_1")
            .field("item.alternate_url_2", "alternate_url_2")
            .field("item.live_stream_meta_url", "live_stream_meta_url")
            .field("item.duration", "duration")
            .field("item.store_id", "store_id")
            .field("item.event_timestamp", "event_timestamp")
            .table("item")
            .buildQuery();

    /**
     * These three differ only in the Image subquery joined. The plain JOIN drops any item whose
     * image_id finds no row in that subquery.
     */
    public static final String ITEM_QUERY = QUERY + " JOIN " + Image.ITEM_SUB_QUERY + " ON item.image_id=" + Image.FULL_C_RENDITIONS_ID + "\n";
    public static final String COLLECTION_QUERY = QUERY + " JOIN " + Image.COLLECTION_SUB_QUERY + " ON item.image_id=" + Image.FULL_C_RENDITIONS_ID + "\n";
    public static final String ITEM_COLLECTION_QUERY = QUERY + " JOIN " + Image.ITEM_COLLECTION_SUB_QUERY + " ON item.image_id=" + Image.FULL_C_RENDITIONS_ID + "\n";

    /**
     * Supplies the Image.SUB_QUERY_TABLE alias as a single constant row, so search results need no
     * image lookup and no item is dropped for lacking an image.
     */
    public static final String SEARCH_QUERY = QUERY + " JOIN (SELECT '' AS renditions) AS " + Image.SUB_QUERY_TABLE;

    /**
     * Both forms bind language id first, then collection id; the AND form is for text that already
     * has a WHERE.
     */
    public static final String DEFAULT_AND_CLAUSE = " AND item.language_id=? AND item_collection_map.collection_id=?";
    public static final String DEFAULT_WHERE_CLAUSE = " WHERE item.language_id=? AND item_collection_map.collection_id=?";
    /**
     * Binds four values in order: language id, collection id, start and end timestamps, both ends
     * inclusive. item.type is compared with the enum ordinal, so reordering ItemType changes which
     * rows match. Because it ends in ORDER BY, no further conditions can be appended.
     */
    public static final String EVENT_WHERE_CLAUSE = DEFAULT_WHERE_CLAUSE + " AND item.type=" + ItemType.EVENT.ordinal()
            + " AND item.event_timestamp>=? AND item.event_timestamp<=? ORDER BY item.event_timestamp";

    /**
     * Selects one item by language id and gid without the collection mapping, so the result is not
     * repeated per collection.
     */
    public static final String DOWNLOAD_QUERY = "SELECT item.type AS type, item.title AS title, " +
            Image.FULL_SUB_QUERY_C_RENDITIONS + " AS image_renditions" +
            " FROM item" +
            " JOIN " + Image.ITEM_SUB_QUERY + " ON item.image_id=" + Image.FULL_C_RENDITIONS_ID +
            " WHERE item.language_id=? AND item.gid=?";

    /**
     * Unlike DOWNLOAD_QUERY this joins the collection mapping, so an item in two collections
     * returns two rows, one per collection title.
     */
    public static final String HISTORY_QUERY = "SELECT item.type AS type, item.title AS title, " +
            Image.FULL_SUB_QUERY_C_RENDITIONS + " AS image_renditions, collection.title AS collection_title" +
            " FROM item\n" +
            " CROSS JOIN item_collection_map ON item.gid=item_collection_map.item_id\n" +
            " JOIN collection ON collection.gid=item_collection_map.collection_id\n" +
            " AND collection.language_id=item.language_id\n" +
            " JOIN " + Image.ITEM_SUB_QUERY + " ON item.image_id=" + Image.FULL_C_RENDITIONS_ID +
            " WHERE item.language_id=? AND item.gid=?";

    /**
     * Binds item gid, then language id and collection id from DEFAULT_AND_CLAUSE, giving the
     * item's sort value within that collection.
     */
    public static final String PLAY_POSITION_QUERY = "SELECT sort FROM item" +
            " JOIN item_collection_map ON item.gid=item_collection_map.item_id" +
            " WHERE item.gid=?" + DEFAULT_AND_CLAUSE;

    /**
     * Binds seven values: language id, three LIKE patterns for the filter, then the same three
     * again for ordering. A NOT LIKE that matches evaluates to 0, so title matches sort first,
     * then description matches, then author matches.
     */
    public static final String SEARCH_QUERY_CLAUSE = " WHERE item.language_id=?" +
            " AND (item.title LIKE ? OR item.description LIKE ? OR item.author LIKE ?)" +
            " ORDER BY item.title NOT LIKE ?, item.description NOT LIKE ?, item.author NOT LIKE ?";

    /**
     * Same as SEARCH_QUERY_CLAUSE with the item type bound first, so eight values in all.
     */
    public static final String TV_SEARCH_QUERY_CLAUSE = " WHERE item.type=?" +
            " AND item.language_id=?" +
            " AND (item.title LIKE ? OR item.description LIKE ? OR item.author LIKE ?)" +
            " ORDER BY item.title NOT LIKE ?, item.description NOT LIKE ?, item.author NOT LIKE ?";

    /**
     * Counts event items with start <= timestamp < end in one collection; the end bound is
     * exclusive here, unlike EVENT_WHERE_CLAUSE.
     */
    public static final String TODAY_POSITION_QUERY = "SELECT COUNT(1)" +
            " FROM item" +
            " JOIN item_collection_map ON item.gid=item_collection_map.item_id" +
            " WHERE item.language_id=?" +
            " AND item_collection_map.collection_id=?" +
            " AND item.type=" + ItemType.EVENT.ordinal() +
            " AND item.event_timestamp>=?" +
            " AND item.event_timestamp<?" +
            " ORDER BY item.event_timestamp";

    /**
     * Captures lazily from the first "v=" up to the next "&" or the end, so "watch?v=abc123&t=10"
     * yields "abc123".
     */
    private static final Pattern YOUTUBE_ID_PATTERN = Pattern.compile("v=(.*?)(&|$)");

    public ItemQuery(Cursor cursor) {
        setContent(cursor);
    }

    public ItemQuery(DBToolsContentValues values) {
        setContent(values);
    }

    public ItemQuery() {
    }

    /**
     * Every column is looked up by name, so a cursor lacking one makes getColumnIndexOrThrow
     * throw. Nullable columns are tested with isNull first, so SQL NULL becomes null instead of 0
     * or a default. Collection id is set to -1 because SIMPLE_QUERY has no collection columns; two
     * simple instances with the same id are therefore equal.
     */
    public static ItemQuery newSimpleInstance(Cursor cursor) {
        ItemQuery recordInstance = new ItemQuery();
        recordInstance.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
        recordInstance.setLanguageId(cursor.getLong(cursor.getColumnIndexOrThrow("language_id")));
        recordInstance.setType(ItemType.getType(cursor.getLong(cursor.getColumnIndexOrThrow("type"))));
        recordInstance.setTitle(!cursor.isNull(cursor.getColumnIndexOrThrow("title")) ? cursor.getString(cursor.getColumnIndexOrThrow("title")) : null);
        recordInstance.setSubtitle(!cursor.isNull(cursor.getColumnIndexOrThrow("subtitle")) ? cursor.getString(cursor.getColumnIndexOrThrow("subtitle")) : null);
        recordInstance.setDescription(!cursor.isNull(cursor.getColumnIndexOrThrow("description")) ? cursor.getString(cursor.getColumnIndexOrThrow("description")) : null);
        recordInstance.setAuthor(!cursor.isNull(cursor.getColumnIndexOrThrow("author")) ? cursor.getString(cursor.getColumnIndexOrThrow("author")) : null);
        recordInstance.setYoutubeUrl(!cursor.isNull(cursor.getColumnIndexOrThrow("youtube_url")) ? cursor.getString(cursor.getColumnIndexOrThrow("youtube_url")) : null);
        recordInstance.setShareUrl(!cursor.isNull(cursor.getColumnIndexOrThrow("share_url")) ? cursor.getString(cursor.getColumnIndexOrThrow("share_url")) : null);
        recordInstance.setImageId(!cursor.isNull(cursor.getColumnIndexOrThrow("image_id")) ? cursor.getLong(cursor.getColumnIndexOrThrow("image_id")) : null);
        recordInstance.setBrightcoveId(!cursor.isNull(cursor.getColumnIndexOrThrow("brightcove_id")) ? cursor.getString(cursor.getColumnIndexOrThrow("brightcove_id")) : null);
        // The column holds an integer; any nonzero value means true.
        recordInstance.setDownloadable(!cursor.isNull(cursor.getColumnIndexOrThrow("downloadable")) ? (cursor.getInt(cursor.getColumnIndexOrThrow("downloadable")) != 0) : null);
        recordInstance.setAlternateUrl1(!cursor.isNull(cursor.getColumnIndexOrThrow("alternate_url_1")) ? cursor.getString(cursor.getColumnIndexOrThrow("alternate_url_1")) : null);
        recordInstance.setLiveStreamMetaUrl(!cursor.isNull(cursor.getColumnIndexOrThrow("live_stream_meta_url")) ? cursor.getString(cursor.getColumnIndexOrThrow("live_stream_meta_url")) : null);
        recordInstance.setDuration(!cursor.isNull(cursor.getColumnIndexOrThrow("duration")) ? cursor.getFloat(cursor.getColumnIndexOrThrow("duration")) : null);
        recordInstance.setStoreId(!cursor.isNull(cursor.getColumnIndexOrThrow("store_id")) ? cursor.getString(cursor.getColumnIndexOrThrow("store_id")) : null);
        // The stored long is converted to a LocalDateTime, so bound timestamp parameters must use
        // the same long form.
        recordInstance.setEventTimestamp(!cursor.isNull(cursor.getColumnIndexOrThrow("event_timestamp")) ? DBToolsThreeTenFormatter.longToLocalDateTime(cursor.getLong(cursor.getColumnIndexOrThrow("event_timestamp"))) : null);
        recordInstance.setCollectionId(-1L);

        return recordInstance;
    }

    public boolean isPlayable() {
        return isAudio() || isVideo();
    }

    public boolean isAudio() {
        return ItemTypeUtil.isAudio(getType());
    }

    public boolean isAudioLiveStream() {
        return getType() == ItemType.AUDIO_LIVE_STREAM;
    }

    public boolean isVideo() {
        return ItemTypeUtil.isVideo(getType());
    }

    public boolean isVideoLiveStream() {
        return getType() == ItemType.VIDEO_LIVE_STREAM;
    }

    /**
     * Joins with ": ", for example "Season One: Pilot"; by Java string concatenation a null part
     * appears as the text "null".
     */
    public String getFullTitle() {
        return getCollectionTitle() + ": " + getTitle();
    }

    /**
     * A downloaded item resolves to a local file from the language and item ids; otherwise
     * alternate_url_1 is parsed as the stream address.
     */
    public Uri getUri(FileUtil fileUtil, boolean isDownloaded) {
        return (isDownloaded)
                ? fileUtil.getDownloadedFileUri(getLanguageId(), getId())
                : Uri.parse(getAlternateUrl1());
    }

    /**
     * Returns null when there is no YouTube URL or the pattern finds no "v=" parameter.
     */
    public String getYoutubeId() {
        String youtubeId = null;

        String youtubeUrl = getYoutubeUrl();
        if (youtubeUrl != null) {
            Matcher matcher = YOUTUBE_ID_PATTERN.matcher(youtubeUrl);
            if (matcher.find()) {
                youtubeId = matcher.group(1);
            }
        }

        return youtubeId;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the same two ids hashCode uses, keeping equal records' hashes equal.
        if (o instanceof ItemQuery) {
            ItemQuery that = (ItemQuery) o;
            return this.getId() == that.getId() && this.getCollectionId() == that.getCollectionId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: collection 3 and item 70000 (0x11170) give 0x30000 | 0x1170 = 201072.
        // Collisions are possible and equals settles them.
        return (int) ((getCollectionId() << COLLECTION_SHIFT) | (getId() & MEDIA_MASK));
    }

    /**
     * bindColumns caches nothing because newSimpleInstance resolves column indexes by name on
     * every row passed to bind.
     */
    public static class ItemQueryCursorMapper extends CursorMapper {
        @Override
        protected void bindColumns(Cursor cursor) {

        }

        @Override
        protected Object bind(Cursor cursor) {
            return newSimpleInstance(cursor);
        }
    }
}
