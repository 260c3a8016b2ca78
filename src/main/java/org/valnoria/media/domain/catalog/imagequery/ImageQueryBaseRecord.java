package org.valnoria.media.domain.catalog.imagequery;

import android.database.Cursor;

import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

/**
 * No primary column (or id) exists for this query. The id field is simply populated from the image_id.
 */

/**
 * Abstract Wrapper class mapping to the "image_query" table.
 */
public abstract class ImageQueryBaseRecord extends AndroidBaseRecord {

    private long id = 0;
    private long itemId = 0;
    private String renditions = null;

    @Override
    public String getIdColumnName() {
        // Returns null because the query has no id column. The _id value is only the image_id
        // copied into a field.
        return null;
    }
    /**
     * Hands back a copy so callers can't change the shared constant array.
     */
    @Override
    public String[] getAllColumns() {
        //noinspection Java8ArraysApi
        return ImageQueryConst.ALL_COLUMNS.clone(); // clone array logic (or use Arrays.copyOf(...))
    }
    public String[] getAllColumnsFull() {
        //noinspection Java8ArraysApi
        return ImageQueryConst.ALL_COLUMNS_FULL.clone();  // clone array logic (or use Arrays.copyOf(...))
    }

    /*
     * Methods used for creating SQL statements (e.g. insert)
     */
    @Override
    public void getContentValues(DBToolsContentValues values) {
        values.put(ImageQueryConst.C_ID, id);
        values.put(ImageQueryConst.C_ITEM_ID, itemId);
        values.put(ImageQueryConst.C_RENDITIONS, renditions);
    }
    @Override
    public Object[] getValues() {
        Object[] values = {id, itemId, renditions};
        return values;
    }

    // Method used to copy fields from one Model to another
    public ImageQuery copy() {
        ImageQuery copy = new ImageQuery();
        copy.setId(id);
        copy.setItemId(itemId);
        copy.setRenditions(renditions);

        return copy;
    }

    /**
     * Binds in ALL_COLUMNS order (_id, item_id, renditions), and the placeholder positions must
     * follow that order. A null renditions value is bound as SQL NULL.
     */
    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        int columnIndex = 1;
        statement.bindLong(columnIndex++, id);
        statement.bindLong(columnIndex++, itemId);
        if (renditions != null) {
            statement.bindString(columnIndex++, renditions);
        } else {
            statement.bindNull(columnIndex++);
        }
    }
    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        int columnIndex = 1;
        statement.bindLong(columnIndex++, id);
        statement.bindLong(columnIndex++, itemId);
        if (renditions != null) {
            statement.bindString(columnIndex++, renditions);
        } else {
            statement.bindNull(columnIndex++);
        }
    }

    /*
     * Methods used for reading from a database.
     */
    @Override
    public void setContent(DBToolsContentValues values) {
        // If a key is absent getAsLong returns null, and unboxing it into the long field throws.
        id = values.getAsLong(ImageQueryConst.C_ID);
        itemId = values.getAsLong(ImageQueryConst.C_ITEM_ID);
        renditions = values.getAsString(ImageQueryConst.C_RENDITIONS);
    }
    @Override
    public void setContent(Cursor cursor) {
        id = ImageQueryConst.getId(cursor);
        itemId = ImageQueryConst.getItemId(cursor);
        renditions = ImageQueryConst.getRenditions(cursor);
    }

    /**
     * Always 0, so isNewRecord is always true. Getting the image id needs getId.
     */
    @Override
    public long getPrimaryKeyId() {
        return 0;
    }

    /**
     * Ignored, because the query has no primary key to set.
     */
    @Override
    public void setPrimaryKeyId(long id) {
        // No primary key
    }

    @Override
    public boolean isNewRecord() {
        return getPrimaryKeyId() <= 0;
    }

    /*
     * Column value methods for column "_id"
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /*
     * Column value methods for column "item_id"
     */
    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /*
     * Column value methods for column "renditions"
     */
    @Nullable
    public String getRenditions() {
        return renditions;
    }

    public void setRenditions(@Nullable String renditions) {
        this.renditions = renditions;
    }

}
