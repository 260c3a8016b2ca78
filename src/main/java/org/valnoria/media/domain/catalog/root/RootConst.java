/*
 * Collects the names and SQL texts for the root table in the catalog database, together with
 * static helpers that read single columns from a cursor. The manager and record classes take their
 * column lists and their CREATE, DROP, INSERT and UPDATE texts from here. The order of
 * ALL_COLUMNS, the INSERT column list and the UPDATE SET list must stay aligned with the record's
 * bind methods.
 */
package org.valnoria.media.domain.catalog.root;

import android.database.Cursor;

import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;

public class RootConst {
    public static final String DATABASE = "catalog";
    public static final String TABLE = "root";

    public static final String PRIMARY_KEY_COLUMN = "_id";

    public static final String C_ID = "_id";
    public static final String C_LANGUAGE_ID = "language_id";
    public static final String C_TYPE = "type";
    public static final String C_COLLECTION_ID = "collection_id";
    public static final String C_SORT = "sort";

    public static final String[] ALL_COLUMNS = new String[] {
            C_ID,
            C_LANGUAGE_ID,
            C_TYPE,
            C_COLLECTION_ID,
            C_SORT
    };

    /**
     * Qualified by database, e.g. catalog.root; the FULL_C_ names below are qualified by table
     * only, e.g. root.sort.
     */
    public static final String FULL_TABLE = DATABASE + "." + TABLE;
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_LANGUAGE_ID = TABLE + "." + C_LANGUAGE_ID;
    public static final String FULL_C_TYPE = TABLE + "." + C_TYPE;
    public static final String FULL_C_COLLECTION_ID = TABLE + "." + C_COLLECTION_ID;
    public static final String FULL_C_SORT = TABLE + "." + C_SORT;

    /**
     * Same order as ALL_COLUMNS.
     */
    public static final String[] ALL_COLUMNS_FULL = new String[] {
            FULL_C_ID,
            FULL_C_LANGUAGE_ID,
            FULL_C_TYPE,
            FULL_C_COLLECTION_ID,
            FULL_C_SORT
    };


    /**
     * One string that holds the table and three index statements separated by semicolons; each
     * index name joins root, the column and _IDX with no separator, e.g. rootlanguage_id_IDX. Only
     * type may be NULL.
     */
    public static final String CREATE_TABLE =
                    "CREATE TABLE IF NOT EXISTS root (" +
                        C_ID + " INTEGER NOT NULL PRIMARY KEY," +
                        C_LANGUAGE_ID + " INTEGER NOT NULL," +
                        C_TYPE + " INTEGER," +
                        C_COLLECTION_ID + " INTEGER NOT NULL," +
                        C_SORT + " INTEGER NOT NULL" +
                    ");" +
                    "CREATE INDEX IF NOT EXISTS root" + C_LANGUAGE_ID + "_IDX ON root (" + C_LANGUAGE_ID + ");" +
                    "CREATE INDEX IF NOT EXISTS root" + C_COLLECTION_ID + "_IDX ON root (" + C_COLLECTION_ID + ");" +
                    "CREATE INDEX IF NOT EXISTS root" + C_SORT + "_IDX ON root (" + C_SORT + ");";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

    /**
     * Five placeholders in ALL_COLUMNS order; the caller supplies _id explicitly.
     */
    public static final String INSERT_STATEMENT =
                    "INSERT INTO root (" + C_ID + "," + C_LANGUAGE_ID + "," + C_TYPE + "," + C_COLLECTION_ID + "," + C_SORT + ") VALUES (?,?,?,?,?)";

    /**
     * Six placeholders: five in the SET list, then the current id in the WHERE clause.
     */
    public static final String UPDATE_STATEMENT =
                    "UPDATE root SET " + C_ID + "=?, " + C_LANGUAGE_ID + "=?, " + C_TYPE + "=?, " + C_COLLECTION_ID + "=?, " + C_SORT + "=? WHERE " + C_ID + " = ?";


    /**
     * Each helper looks the column up by name and throws IllegalArgumentException when the cursor
     * lacks it.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static long getLanguageId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_LANGUAGE_ID));
    }

    public static ItemType getType(Cursor cursor) {
        // Reads the type ordinal and maps it through EnumUtil, with UNKNOWN as the fallback.
        return EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(C_TYPE)), ItemType.UNKNOWN);
    }

    public static long getCollectionId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_COLLECTION_ID));
    }

    public static long getSort(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_SORT));
    }

}
