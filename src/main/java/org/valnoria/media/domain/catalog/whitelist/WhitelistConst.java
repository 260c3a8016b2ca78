/*
 * Holds the names and SQL for the whitelist table in the catalog database, with bare and
 * table-qualified column names plus two cursor helpers. The SQL strings are built from the column
 * constants, so renaming a column here changes every statement and lookup that uses it.
 */
package org.valnoria.media.domain.catalog.whitelist;

import android.database.Cursor;

/**
 *
 * Constants for Whitelist and WhitelistManager
 */
public class WhitelistConst {

    public static final String DATABASE = "catalog";

    public static final String TABLE = "whitelist";
    public static final String FULL_TABLE = DATABASE + "." + TABLE;

    public static final String PRIMARY_KEY_COLUMN = "_id";

    // Columns
    public static final String C_ID = "_id";
    public static final String C_DOMAIN = "domain";

    // qualified/full columns
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_DOMAIN = TABLE + "." + C_DOMAIN;

    /**
     * Only the domain is supplied; the _id value comes from AUTOINCREMENT.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO " + TABLE + " (" + C_DOMAIN + ") VALUES (?)";
    public static final String UPDATE_STATEMENT = "UPDATE " + TABLE + " SET " + C_DOMAIN + "=? WHERE " + C_ID + " = ?";

    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
        + C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT,"
        + C_DOMAIN + " TEXT NOT NULL"
        + ");";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

    /**
     * The order is id then domain, the same order the record's getValues returns.
     */
    public static final String[] ALL_COLUMNS =  { C_ID, C_DOMAIN };
    public static final String[] ALL_COLUMNS_FULL =  { FULL_C_ID, FULL_C_DOMAIN };

    /**
     * @param cursor cursor object
     * @return value of _id from cursor
     */
    public static long getId(Cursor cursor){
        // Throws IllegalArgumentException when the cursor has no _id column, as
        // getColumnIndexOrThrow does.
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }
    /**
     * @param cursor cursor object
     * @return value of domain from cursor
     */
    public static String getDomain(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_DOMAIN));
    }

}
