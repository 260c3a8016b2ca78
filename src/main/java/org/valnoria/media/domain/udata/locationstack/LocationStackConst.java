/*
 * Schema constants for the location_stack table in the udata database, plus static readers that
 * pull a single column from a cursor row. The record and manager classes bind to these column
 * arrays, SQL strings and readers, so a column change must be made in all of them together.
 */
package org.valnoria.media.domain.udata.locationstack;

import android.database.Cursor;

import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.domain.types.LayerType;

@SuppressWarnings("all")
public class LocationStackConst {
    @SuppressWarnings("WeakerAccess")
    public static final String DATABASE = "udata";
    public static final String TABLE = "location_stack";
    /**
     * Qualified by database, giving udata.location_stack, unlike the FULL_C_ names below, which
     * are qualified by table only.
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;

    public static final String C_ID = "_id";
    public static final String C_LAYER = "layer";
    public static final String C_STACK_ID = "stack_id";
    public static final String C_SECONDARY_STACK_ID = "secondary_stack_id";
    public static final String C_LAYER_TYPE = "layer_type";
    public static final String C_MEDIA_TYPE = "media_type";

    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_LAYER = TABLE + "." + C_LAYER;
    public static final String FULL_C_STACK_ID = TABLE + "." + C_STACK_ID;
    public static final String FULL_C_SECONDARY_STACK_ID = TABLE + "." + C_SECONDARY_STACK_ID;
    public static final String FULL_C_LAYER_TYPE = TABLE + "." + C_LAYER_TYPE;
    public static final String FULL_C_MEDIA_TYPE = TABLE + "." + C_MEDIA_TYPE;

    public static final String PRIMARY_KEY_COLUMN = C_ID;
    /**
     * Order matches LocationStackBaseRecord.getValues; ALL_COLUMNS_FULL lists the same columns in
     * the same order, each prefixed with the table name.
     */
    public static final String[] ALL_COLUMNS = {C_ID, C_LAYER, C_STACK_ID, C_SECONDARY_STACK_ID, C_LAYER_TYPE, C_MEDIA_TYPE};
    public static final String[] ALL_COLUMNS_FULL = {FULL_C_ID, FULL_C_LAYER, FULL_C_STACK_ID, FULL_C_SECONDARY_STACK_ID, FULL_C_LAYER_TYPE, FULL_C_MEDIA_TYPE};

    /**
     * _id is left out so the table assigns it; bindInsertStatement binds the five placeholders in
     * this order.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO location_stack (layer,stack_id,secondary_stack_id,layer_type,media_type) VALUES (?,?,?,?,?)";
    public static final String UPDATE_STATEMENT = "UPDATE location_stack SET layer=?, stack_id=?, secondary_stack_id=?, layer_type=?, media_type=? WHERE _id = ?";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS location_stack;";
    /**
     * UNIQUE(layer) allows only one row per layer, and NOT NULL requires every row to have one;
     * push picks the next layer as the current highest plus one. layer_type and media_type hold
     * enum ordinals.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS location_stack (_id INTEGER PRIMARY KEY  AUTOINCREMENT,layer INTEGER NOT NULL,stack_id INTEGER,secondary_stack_id INTEGER,layer_type INTEGER,media_type INTEGER,UNIQUE(layer));";

    // Column getters
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getLayer(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LAYER));
    }

    public static Long getStackId(Cursor cursor) {
        // A SQL NULL is returned as null instead of a number.
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_STACK_ID)) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(C_STACK_ID));
    }

    public static Long getSecondaryStackId(Cursor cursor) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(C_SECONDARY_STACK_ID)) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(C_SECONDARY_STACK_ID));
    }

    public static LayerType getLayerType(Cursor cursor) {
        // The stored ordinal is turned back into a LayerType with COLLECTION as the fallback
        // argument.
        return EnumUtil.ordinalToEnum(LayerType.class, cursor.getInt(cursor.getColumnIndexOrThrow(C_LAYER_TYPE)), LayerType.COLLECTION);
    }

    public static ItemType getMediaType(Cursor cursor) {
        return EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(C_MEDIA_TYPE)), ItemType.UNKNOWN);
    }

    
}
