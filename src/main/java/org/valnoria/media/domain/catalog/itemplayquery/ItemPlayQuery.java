/*
 * Holds the two SQL texts that produce item play rows and gives the record its constructors. Each
 * query joins item to item_collection_map and to an image sub-query, and renames columns to the
 * names ItemPlayQueryConst reads. The join is wrapped in an outer SELECT * so callers can append
 * WHERE and ORDER BY clauses on those output names. The Cursor and DBToolsContentValues
 * constructors fill the fields through setContent in ItemPlayQueryBaseRecord.
 */
package org.valnoria.media.domain.catalog.itemplayquery;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.valnoria.media.domain.catalog.image.Image;

/**
 * Table for ItemPlayQuery Objects
 */
public class ItemPlayQuery extends ItemPlayQueryBaseRecord {

    /**
     * Inner JOINs keep only items that have both a collection mapping and a matching image row. An
     * item mapped to two collections yields two rows, one for each collection_id and sort pair.
     */
    public static final String QUERY_SINGLE_ITEM =
        "SELECT * FROM (" +
            "SELECT " +
                "item.gid AS _id, " +
                "item.language_id AS language_id, " +
                "item.type AS type, " +
                "item.alternate_url_1 AS media_url, " +
                "item.youtube_url AS youtube_url, " +
                "item.brightcove_id AS brightcove_id, " +
                "item.live_stream_meta_url AS live_stream_meta_url, " +
                "item.title AS title, " +
                "item_collection_map.collection_id AS collection_id, " +
                "item_collection_map.sort AS sort, " +
                Image.FULL_SUB_QUERY_C_RENDITIONS + " AS image_renditions " +
                " FROM item\n" +
                " JOIN item_collection_map ON item.gid=item_collection_map.item_id\n" +
                " JOIN " + Image.ITEM_SUB_QUERY + " ON item.image_id=" + Image.FULL_C_RENDITIONS_ID +
            ")";

    /**
     * Differs from QUERY_SINGLE_ITEM only in the image sub-query it joins and in listing
     * brightcove_id before youtube_url. That order has no effect, because rows are read by column
     * name.
     */
    public static final String QUERY_COLLECTION_ITEMS =
        "SELECT * FROM (" +
            "SELECT " +
                "item.gid AS _id, " +
                "item.language_id AS language_id, " +
                "item.type AS type, " +
                "item.alternate_url_1 AS media_url, " +
                "item.brightcove_id AS brightcove_id, " +
                "item.youtube_url AS youtube_url, " +
                "item.live_stream_meta_url AS live_stream_meta_url, " +
                "item.title AS title, " +
                "item_collection_map.collection_id AS collection_id, " +
                "item_collection_map.sort AS sort, " +
                Image.FULL_SUB_QUERY_C_RENDITIONS + " AS image_renditions " +
                " FROM item\n" +
                " JOIN item_collection_map ON item.gid=item_collection_map.item_id\n" +
                " JOIN " + Image.ITEM_SUB_QUERY_COLLECTION + " ON item.image_id=" + Image.FULL_C_RENDITIONS_ID +
            ")";

    //region Constructors
    public ItemPlayQuery(Cursor cursor) {
        // Reads the cursor's current row, and throws if any column in ALL_COLUMNS is absent from
        // the result.
        setContent(cursor);
    }

    public ItemPlayQuery(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    /**
     * Leaves every field at its declared default: type is UNKNOWN, collectionId is 0 and the other
     * reference fields are null.
     */
    public ItemPlayQuery() {
    }
    //endregion Constructors
}
