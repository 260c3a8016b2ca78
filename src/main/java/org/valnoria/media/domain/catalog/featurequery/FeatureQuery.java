/*
 * Maps one row of a joined item, feature, collection and image query onto a record. QUERY holds
 * the SELECT and joins but no WHERE, and the two clause constants are written to be appended to
 * it, each with one placeholder for a language id. A row is then loaded through the inherited
 * setContent, and the helpers here derive values from the loaded fields.
 */
package org.valnoria.media.domain.catalog.featurequery;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.valnoria.media.domain.catalog.image.Image;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.util.ItemTypeUtil;

@SuppressWarnings("unused")
public class FeatureQuery extends FeatureQueryBaseRecord {

    /**
     * Each column is aliased to a FeatureQueryConst name so setContent(Cursor) can find it by
     * name. The feature and collection rows must share the item's language_id. In SQLite a CROSS
     * JOIN with ON filters like an inner join but keeps item first in the join order. The final
     * inner join drops any item whose image_id has no match in the image subquery.
     */
    public static final String QUERY =
                    "SELECT feature.item_id AS _id, " +
                         "item.type AS type, " +
                         "item.language_id AS language_id, " +
                         "feature.collection_id AS collection_id, " +
                         "collection.title AS collection_title, " +
                         "item.title AS title, " +
                         "item.subtitle AS subtitle, " +
                         "item.description AS description, " +
                         "item.share_url AS share_url, " +
                         Image.FULL_SUB_QUERY_C_RENDITIONS + " AS image_renditions, " +
                         "feature.sort AS sort, " +
                         "item.downloadable AS downloadable, " +
                         "item.duration AS duration, " +
                         "item.store_id AS store_id, " +
                         "item.event_timestamp AS event_timestamp " +
                    "FROM item " +
                         "CROSS JOIN feature ON feature.item_id=item.gid AND feature.language_id=item.language_id " +
                         "JOIN collection ON feature.collection_id=collection.gid AND collection.language_id=item.language_id " +
                         "JOIN " + Image.FEATURE_SUB_QUERY + " ON item.image_id=" + Image.FULL_C_RENDITIONS_ID;

    /**
     * One placeholder for the language id; rows come back in feature.sort order.
     */
    public static final String DEFAULT_WHERE_CLAUSE = " WHERE item.language_id=? ORDER BY feature.sort";
    /**
     * Excludes product and event items by comparing the stored type with enum ordinals, so
     * reordering the ItemType constants would change which rows match.
     */
    public static final String MEDIA_ONLY_CLAUSE = " WHERE item.language_id=? AND item.type!=" + ItemType.PRODUCT.ordinal() + " AND item.type!=" + ItemType.EVENT.ordinal() + " ORDER BY feature.sort";

    /**
     * Reads the row the cursor is currently positioned on, so every column named in
     * FeatureQueryConst must be present.
     */
    public FeatureQuery(@Nonnull Cursor cursor) {
        setContent(cursor);
    }

    public FeatureQuery(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    public FeatureQuery() { }

    public boolean isAudio() {
        return ItemTypeUtil.isAudio(getType());
    }

    public boolean isVideo() {
        return ItemTypeUtil.isVideo(getType());
    }

    /**
     * Joins with a colon and a space: collection "Season 2" and title "Pilot" give "Season 2:
     * Pilot". String concatenation turns a null part into the text null.
     */
    public String getFullTitle() {
        return getCollectionTitle() + ": " + getTitle();
    }
}
