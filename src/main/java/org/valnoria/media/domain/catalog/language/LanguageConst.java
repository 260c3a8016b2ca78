/*
 * Holds the names and SQL text for the language table in the catalog database, used by the record,
 * the manager and callers that read cursors. The column constants, the ALL_COLUMNS order and the
 * placeholder order in INSERT_STATEMENT and UPDATE_STATEMENT must stay aligned, because the record
 * binds values by position. The static getters read single columns from a cursor by name.
 */
package org.valnoria.media.domain.catalog.language;

import android.database.Cursor;

public class LanguageConst {
    public static final String DATABASE = "catalog";

    // table name
    public static final String TABLE = "language";
    public static final String FULL_TABLE = "catalog.language";

    // Columns
    public static final String C_ID = "_id";
    public static final String C_NAME = "name";
    public static final String C_LDS_CODE = "lds_code";
    public static final String C_ISO6393 = "iso639_3";
    public static final String C_BCP47 = "bcp47";

    // Column names with tablename (i.e. table_name.col1)
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    /**
     * These are qualified with the bare table name, giving for example language.name, not the
     * database-qualified form used by FULL_TABLE.
     */
    public static final String FULL_C_NAME = TABLE + "." + C_NAME;
    public static final String FULL_C_LDS_CODE = TABLE + "." + C_LDS_CODE;
    public static final String FULL_C_ISO6393 = TABLE + "." + C_ISO6393;
    public static final String FULL_C_BCP47 = TABLE + "." + C_BCP47;

    // Create Statements
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS language (_id INTEGER NOT NULL PRIMARY KEY,name TEXT NOT NULL,lds_code TEXT NOT NULL,iso639_3 TEXT NOT NULL,bcp47 TEXT NOT NULL);";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS language;";
    /**
     * Five placeholders, bound in order as 1 id, 2 name, 3 lds_code, 4 iso639_3 and 5 bcp47.
     */
    public static final String INSERT_STATEMENT = "INSERT INTO language (_id,name,lds_code,iso639_3,bcp47) VALUES (?,?,?,?,?)";
    /**
     * The sixth placeholder, in the WHERE clause, is filled with the same id as the first.
     */
    public static final String UPDATE_STATEMENT = "UPDATE language SET _id=?, name=?, lds_code=?, iso639_3=?, bcp47=? WHERE _id = ?";

    // All Columns Array
    public static final String[] ALL_COLUMNS = new String[] {
        C_ID,
        C_NAME,
        C_LDS_CODE,
        C_ISO6393,
        C_BCP47,
    };

    public static final String[] ALL_COLUMNS_FULL = new String[] {
        FULL_C_ID,
        FULL_C_NAME,
        FULL_C_LDS_CODE,
        FULL_C_ISO6393,
        FULL_C_BCP47,
    };

    public static final String PRIMARY_KEY_COLUMN = "_id";

    /**
     * Throws if the cursor lacks the column, as getColumnIndexOrThrow does for any unknown name.
     */
    public static long getId(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_ID));
    }

    public static String getName(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_NAME));
    }

    public static String getLdsCode(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_LDS_CODE));
    }

    public static String getIso6393(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_ISO6393));
    }

    public static String getBcp47(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndexOrThrow(C_BCP47));
    }

}
