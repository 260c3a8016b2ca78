/*
 * Image record type plus SQL fragments that select image rows as a derived table aliased "images",
 * each giving image_id under the alias renditions_id next to its renditions text. The fragments
 * differ in which images they keep: all images, images of featured items, one item's image, images
 * referenced by any item, images of one parent's child collections, or images of items in one
 * collection. Fragments with a ? placeholder need one bound argument from the caller. The
 * constructors load state through the inherited setContent methods.
 */
package org.valnoria.media.domain.catalog.image;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class Image extends ImageBaseRecord {
    // Alias used for the image sub queries
    public static final String SUB_QUERY_TABLE = "images";
    /**
     * Qualified with the alias so outer queries can refer to images.renditions.
     */
    public static final String FULL_SUB_QUERY_C_RENDITIONS = SUB_QUERY_TABLE + "." + ImageConst.C_RENDITIONS;

    /**
     * Column alias for the image id inside every subquery below; outer queries reach it through
     * FULL_C_RENDITIONS_ID.
     */
    public static final String C_RENDITIONS_ID = "renditions_id";
    public static final String FULL_C_RENDITIONS_ID = SUB_QUERY_TABLE + "." + C_RENDITIONS_ID;

    // Sub query queries
    public static final String SUB_QUERY = "(SELECT " + ImageConst.C_IMAGE_ID + " AS " + C_RENDITIONS_ID + ", " + ImageConst.C_RENDITIONS + " FROM image GROUP BY image_id) AS " + SUB_QUERY_TABLE;
    /**
     * The nested select keeps only images whose id belongs to an item referenced by a feature row,
     * and GROUP BY image_id collapses duplicate image rows to one per id.
     */
    public static final String FEATURE_SUB_QUERY = "(SELECT " + ImageConst.C_IMAGE_ID + " AS " + C_RENDITIONS_ID + ", " + ImageConst.C_RENDITIONS + " FROM image WHERE image_id IN (" +
                                                             "SELECT item.image_id FROM feature JOIN item ON feature.item_id=item.gid) GROUP BY image_id) AS " + SUB_QUERY_TABLE;

    /**
     * The single ? is matched against item.gid, so the caller binds one item id.
     */
    public static final String ITEM_SUB_QUERY = "(SELECT image.image_id AS " + C_RENDITIONS_ID + ", renditions FROM image " +
                                                        "JOIN item ON image.image_id=item.image_id " +
                                                        "WHERE item.gid=? " +
                                                        "GROUP BY image.image_id) AS " + SUB_QUERY_TABLE;

    /**
     * Same join as ITEM_SUB_QUERY but with no filter, so it yields every image that at least one
     * item points to.
     */
    public static final String ITEM_SUB_QUERY_COLLECTION = "(SELECT image.image_id AS " + C_RENDITIONS_ID + ", renditions FROM image " +
                                                                   "JOIN item ON image.image_id=item.image_id " +
                                                                   "GROUP BY image.image_id) AS " + SUB_QUERY_TABLE;

    /**
     * The ? binds a parent collection gid, and the images come from that parent's child
     * collections through collection_map.
     */
    public static final String COLLECTION_SUB_QUERY = "(SELECT image.image_id AS " + C_RENDITIONS_ID + ", renditions FROM image " +
                                                              "JOIN collection ON image.image_id=collection.image_id " +
                                                              "JOIN collection_map ON collection_map.child_collection=collection.gid " +
                                                              "WHERE collection_map.parent_collection=? " +
                                                              "GROUP BY image.image_id) AS " + SUB_QUERY_TABLE;

    /**
     * The ? binds a collection id, and the images come from the items mapped to it in
     * item_collection_map.
     */
    public static final String ITEM_COLLECTION_SUB_QUERY = "(SELECT image.image_id AS " + C_RENDITIONS_ID + ", renditions FROM image " +
                                                                   "JOIN item ON image.image_id=item.image_id " +
                                                                   "JOIN item_collection_map ON item_collection_map.item_id=item.gid " +
                                                                   "WHERE item_collection_map.collection_id=? " +
                                                                   "GROUP BY image.image_id) AS " + SUB_QUERY_TABLE;


    /**
     * @param cursor cursor containing _id and all record fields
     */
    public Image(Cursor cursor) {
        setContent(cursor);
    }


    public Image(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    /**
     * Leaves the base defaults (id 0, image id 0, empty renditions), so isNewRecord() reports
     * true.
     */
    public Image() {
    }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }
}
