/*
 * Holds one meta row, a schema version and a catalog version, and converts it to and from content
 * values, cursor rows, positional statement binds and value arrays. The schema version serves as
 * the primary key, so isNewRecord and the WHERE clause of the update both depend on it. Bind
 * positions follow the column order of the insert and update statements in MetaConst.
 */
package org.valnoria.media.domain.catalog.meta;

import android.database.Cursor;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class MetaBaseRecord extends AndroidBaseRecord {
    /**
     * Also serves as the primary key. The default of 0 marks the record as new until a version is
     * set or loaded.
     */
    private long schemaVersion = 0;

    private long catalogVersion = 0;

    @Override
    public String getIdColumnName() {
        return MetaConst.C_SCHEMA_VERSION;
    }

    @Override
    public long getPrimaryKeyId() {
        return schemaVersion;
    }

    @Override
    public void setPrimaryKeyId(long newId) {
        schemaVersion = newId;
    }

    @Override
    public String[] getAllColumns() {
        return MetaConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return MetaConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues cv) {
        cv.put(MetaConst.C_SCHEMA_VERSION, schemaVersion);
        cv.put(MetaConst.C_CATALOG_VERSION, catalogVersion);
    }

    @Override
    public Object[] getValues() {
        return new Object[] {
            this.schemaVersion,
            this.catalogVersion,
        };
    }

    public Meta copy() {
        Meta copy = new Meta();
        copy.setSchemaVersion(this.schemaVersion);
        copy.setCatalogVersion(this.catalogVersion);
        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper stmt) {
        stmt.bindLong(1, this.schemaVersion);
        stmt.bindLong(2, this.catalogVersion);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper stmt) {
        stmt.bindLong(1, this.schemaVersion);
        stmt.bindLong(2, this.catalogVersion);
        // The third bind fills WHERE schema_version = ?. Position 1 uses the same value, so an
        // update can change catalog_version but leaves the schema version as it was.
        stmt.bindLong(3, this.schemaVersion);
    }

    /**
     * @param cv The content values that will be applied to this record
     */
    @Override
    public void setContent(DBToolsContentValues cv) {
        this.schemaVersion = cv.getAsLong(MetaConst.C_SCHEMA_VERSION);
        this.catalogVersion = cv.getAsLong(MetaConst.C_CATALOG_VERSION);
    }

    /**
     * @param cursor cursor to read values from
     */
    @Override
    public void setContent(Cursor cursor) {
        // Both columns are found by name and must exist in the cursor, or getColumnIndexOrThrow
        // throws.
        this.schemaVersion = cursor.getLong(cursor.getColumnIndexOrThrow(MetaConst.C_SCHEMA_VERSION));
        this.catalogVersion = cursor.getLong(cursor.getColumnIndexOrThrow(MetaConst.C_CATALOG_VERSION));
    }

    @Override
    public boolean isNewRecord() {
        // A schema version of 0 or below counts as new; a loaded row with schema version 3 returns
        // false.
        return getPrimaryKeyId() <= 0;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    public long getCatalogVersion() {
        return catalogVersion;
    }

    public void setCatalogVersion(long catalogVersion) {
        this.catalogVersion = catalogVersion;
    }

}
