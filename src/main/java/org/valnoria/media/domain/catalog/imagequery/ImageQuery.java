/*
 * Holds one row of a join between image and item: the image id as _id, the referencing item's gid
 * as item_id, and the image's renditions text.
 */
package org.valnoria.media.domain.catalog.imagequery;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

/**
 * A conveniece query for accessing image meta data (including renditions)
 */
public class ImageQuery extends ImageQueryBaseRecord {
    /**
     * This is an inner join, so an image used by two items yields two rows with the same _id, and
     * an unused image yields none.
     */
    public static final String QUERY = "SELECT " +
            "image.image_id AS _id, " +
            "item.gid AS item_id, " +
            "renditions " +
            "FROM image " +
            "JOIN item ON image.image_id=item.image_id";

    public ImageQuery(Cursor cursor) {
        super();
        setContent(cursor);
    }

    public ImageQuery(DBToolsContentValues values) {
        super();
        setContent(values);
    }

    public ImageQuery() {
        super();
    }
}
