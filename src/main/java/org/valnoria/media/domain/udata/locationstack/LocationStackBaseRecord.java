/*
 * Holds the six columns of one location_stack row and converts them to and from the forms the base
 * record works with: content values, positional statement parameters, plain value arrays and
 * cursor rows. The two enum fields are stored by ordinal and turned back through EnumUtil with a
 * fallback, so reordering LayerType or ItemType constants changes the meaning of rows already
 * saved. Null stack ids are kept as SQL NULL in each conversion. The id is also the primary key
 * and decides whether a record counts as new.
 */
package org.valnoria.media.domain.udata.locationstack;

import android.database.Cursor;

import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.domain.types.LayerType;

@SuppressWarnings("all")
public abstract class LocationStackBaseRecord extends AndroidBaseRecord {
    /**
     * Zero until the row is stored or read; isNewRecord treats any value of zero or less as
     * unsaved.
     */
    private long id = 0;
    private long layer = 0;
    private Long stackId = null;
    private Long secondaryStackId = null;
    private LayerType layerType = LayerType.COLLECTION;
    private ItemType mediaType = ItemType.UNKNOWN;

    @Override
    public String getIdColumnName() {
        return LocationStackConst.PRIMARY_KEY_COLUMN;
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
        // Returns a clone so a caller that edits the array cannot change the shared constant.
        return LocationStackConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return LocationStackConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues cv) {
        // The id is not written here; content values carry only the five data columns.
        cv.put(LocationStackConst.C_LAYER, layer);
        cv.put(LocationStackConst.C_STACK_ID, stackId);
        cv.put(LocationStackConst.C_SECONDARY_STACK_ID, secondaryStackId);
        cv.put(LocationStackConst.C_LAYER_TYPE, layerType.ordinal());
        cv.put(LocationStackConst.C_MEDIA_TYPE, mediaType.ordinal());
    }

    @Override
    public Object[] getValues() {
        // Order matches ALL_COLUMNS: id, layer, stack_id, secondary_stack_id, layer_type,
        // media_type, with both enums as ordinals.
        Object[] data = {id, layer, stackId, secondaryStackId, layerType.ordinal(), mediaType.ordinal()};
        return data;
    }

    public LocationStack copy() {
        LocationStack record = new LocationStack();

        // The id is copied too, so the copy gives the same isNewRecord answer as the original.
        record.setId(id);
        record.setLayer(layer);
        record.setStackId(stackId);
        record.setSecondaryStackId(secondaryStackId);
        record.setLayerType(layerType);
        record.setMediaType(mediaType);
        return record;
    }


    @Override
    public void bindInsertStatement(StatementWrapper stmt) {
        // Parameter positions follow the column list of INSERT_STATEMENT; _id is not bound, so the
        // AUTOINCREMENT key is left to the table.
        stmt.bindLong(1, layer);
        if (stackId != null) {
            stmt.bindLong(2, stackId);
        } else {
            stmt.bindNull(2);
        }
        if (secondaryStackId != null) {
            stmt.bindLong(3, secondaryStackId);
        } else {
            stmt.bindNull(3);
        }
        stmt.bindLong(4, layerType.ordinal());
        stmt.bindLong(5, mediaType.ordinal());

    }

    @Override
    public void bindUpdateStatement(StatementWrapper stmt) {
        stmt.bindLong(1, layer);
        if (stackId != null) {
            stmt.bindLong(2, stackId);
        } else {
            stmt.bindNull(2);
        }
        if (secondaryStackId != null) {
            stmt.bindLong(3, secondaryStackId);
        } else {
            stmt.bindNull(3);
        }
        stmt.bindLong(4, layerType.ordinal());
        stmt.bindLong(5, mediaType.ordinal());
        // Position 6 is the _id in the WHERE clause of UPDATE_STATEMENT, after the five SET
        // columns.
        stmt.bindLong(6, id);

    }

    @Override
    public void setContent(DBToolsContentValues cv) {
        // The id is not read from content values, so it keeps whatever value the record already
        // had.
        layer = cv.getAsLong(LocationStackConst.C_LAYER);
        stackId = cv.getAsLong(LocationStackConst.C_STACK_ID);
        secondaryStackId = cv.getAsLong(LocationStackConst.C_SECONDARY_STACK_ID);
        // The stored ordinal is mapped back with COLLECTION as the fallback argument, the same
        // value the field starts with.
        layerType = EnumUtil.ordinalToEnum(LayerType.class, cv.getAsInteger(LocationStackConst.C_LAYER_TYPE), LayerType.COLLECTION);
        mediaType = EnumUtil.ordinalToEnum(ItemType.class, cv.getAsInteger(LocationStackConst.C_MEDIA_TYPE), ItemType.UNKNOWN);
    }

    @Override
    public void setContent(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(LocationStackConst.C_ID));
        layer = cursor.getLong(cursor.getColumnIndexOrThrow(LocationStackConst.C_LAYER));
        // Checks isNull first so a SQL NULL comes back as a null Long rather than a number.
        stackId = cursor.isNull(cursor.getColumnIndexOrThrow(LocationStackConst.C_STACK_ID)) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(LocationStackConst.C_STACK_ID));
        secondaryStackId = cursor.isNull(cursor.getColumnIndexOrThrow(LocationStackConst.C_SECONDARY_STACK_ID)) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(LocationStackConst.C_SECONDARY_STACK_ID));
        layerType = EnumUtil.ordinalToEnum(LayerType.class, cursor.getInt(cursor.getColumnIndexOrThrow(LocationStackConst.C_LAYER_TYPE)), LayerType.COLLECTION);
        mediaType = EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(LocationStackConst.C_MEDIA_TYPE)), ItemType.UNKNOWN);
    }

    @Override
    public boolean isNewRecord () {
        return getPrimaryKeyId() <= 0;
    }

    

    // -----------------------------------------

    public long getId() {
        return id;
    }

    public void setId(long value) {
        id = value;
    }
    public long getLayer() {
        return layer;
    }

    public void setLayer(long value) {
        layer = value;
    }
    public @Nullable Long getStackId() {
        return stackId;
    }

    public void setStackId(@Nullable Long value) {
        stackId = value;
    }
    public @Nullable Long getSecondaryStackId() {
        return secondaryStackId;
    }

    public void setSecondaryStackId(@Nullable Long value) {
        secondaryStackId = value;
    }
    public @Nullable LayerType getLayerType() {
        return layerType;
    }

    public void setLayerType(@Nullable LayerType value) {
        layerType = value;
    }
    public @Nullable ItemType getMediaType() {
        return mediaType;
    }

    public void setMediaType(@Nullable ItemType value) {
        mediaType = value;
    }

}
