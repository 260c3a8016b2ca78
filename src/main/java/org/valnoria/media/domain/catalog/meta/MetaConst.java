/*
 * Holds the names and SQL text for the meta table in the catalog database, used by the meta record
 * and manager. schema_version is both a column and the primary key, so the table holds at most one
 * row per schema version. The placeholder order in the insert and update statements must match the
 * bind order in the record.
 */
package org.valnoria.media.domain.catalog.meta;

import android.database.Cursor;

public class MetaConst {
    public static final String DATABASE = "catalog";

    // table name
    public static final String TABLE = "meta";
    public static final String FULL_TABLE = "catalog.meta";

    // Columns
    public static final String C_SCHEMA_VERSION = "schema_version";
    public static final String C_CATALOG_VERSION = "catalog_version";

    // Column names with tablename (i.e. table_name.col1)
    public static final String FULL_C_SCHEMA_VERSION = TABLE + "." + C_SCHEMA_VERSION;
    public static final String FULL_C_CATALOG_VERSION = TABLE + "." + C_CATALOG_VERSION;

    // Create Statements
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS meta (schema_version INTEGER NOT NULL PRIMARY KEY,catalog_version INTEGER NOT NULL);";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS meta;";
    public static final String INSERT_STATEMENT = "INSERT INTO meta (schema_version,catalog_version) VALUES (?,?)";
    /**
     * The third placeholder repeats the schema version to select the row to change.
     */
    public static final String UPDATE_STATEMENT = "UPDATE meta SET schema_version=?, catalog_version=? WHERE schema_version = ?";

    // All Columns Array
    public static final String[] ALL_COLUMNS = new String[] {
        C_SCHEMA_VERSION,
        C_CATALOG_VERSION,
    };

    public static final String[] ALL_COLUMNS_FULL = new String[] {
        FULL_C_SCHEMA_VERSION,
        FULL_C_CATALOG_VERSION,
    };

    public static final String PRIMARY_KEY_COLUMN = "schema_version";

    /**
     * Reads by column name and throws if the cursor does not include that column.
     */
    public static long getSchemaVersion(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_SCHEMA_VERSION));
    }

    public static long getCatalogVersion(Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(C_CATALOG_VERSION));
    }

}
