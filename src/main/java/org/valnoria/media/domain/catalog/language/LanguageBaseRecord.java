/*
 * Holds one row of the language table as five fields and converts it to and from the forms the
 * persistence base uses: content values, cursor rows, positional statement binds and value arrays.
 * Bind positions 1 to 5 follow the column list in INSERT_STATEMENT, and the update adds a sixth
 * bind for its WHERE clause. The id is also the primary key, and an id of zero or below marks the
 * record as not yet stored.
 */
package org.valnoria.media.domain.catalog.language;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class LanguageBaseRecord extends AndroidBaseRecord {
    /**
     * Primary key. The default of 0 makes isNewRecord report true until a key is set or loaded.
     */
    private long id = 0;

    private String name = "";

    private String ldsCode = "";

    private String iso6393 = "";

    private String bcp47 = "";

    @Override
    public String getIdColumnName() {
        return LanguageConst.C_ID;
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long newId) {
        id = newId;
    }

    @Override
    public String[] getAllColumns() {
        // Returns a clone, so a caller that edits the array cannot change the shared constant
        // list.
        return LanguageConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return LanguageConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues cv) {
        cv.put(LanguageConst.C_ID, id);
        cv.put(LanguageConst.C_NAME, name);
        cv.put(LanguageConst.C_LDS_CODE, ldsCode);
        cv.put(LanguageConst.C_ISO6393, iso6393);
        cv.put(LanguageConst.C_BCP47, bcp47);
    }

    @Override
    public Object[] getValues() {
        return new Object[] {
            this.id,
            this.name,
            this.ldsCode,
            this.iso6393,
            this.bcp47,
        };
    }

    /**
     * Builds a separate Language with the same five values. Strings are immutable, so sharing
     * their references is enough.
     */
    public Language copy() {
        Language copy = new Language();
        copy.setId(this.id);
        copy.setName(this.name);
        copy.setLdsCode(this.ldsCode);
        copy.setIso6393(this.iso6393);
        copy.setBcp47(this.bcp47);
        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper stmt) {
        stmt.bindLong(1, this.id);
        stmt.bindString(2, this.name);
        stmt.bindString(3, this.ldsCode);
        stmt.bindString(4, this.iso6393);
        stmt.bindString(5, this.bcp47);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper stmt) {
        stmt.bindLong(1, this.id);
        stmt.bindString(2, this.name);
        stmt.bindString(3, this.ldsCode);
        stmt.bindString(4, this.iso6393);
        stmt.bindString(5, this.bcp47);
        // The sixth placeholder fills WHERE _id = ?. The same id also sets _id at position 1, so
        // the key is written back unchanged and only the other columns change.
        stmt.bindLong(6, this.id);
    }

    /**
     * @param cv The content values that will be applied to this record
     */
    @Override
    public void setContent(DBToolsContentValues cv) {
        this.id = cv.getAsLong(LanguageConst.C_ID);
        this.name = cv.getAsString(LanguageConst.C_NAME);
        this.ldsCode = cv.getAsString(LanguageConst.C_LDS_CODE);
        this.iso6393 = cv.getAsString(LanguageConst.C_ISO6393);
        this.bcp47 = cv.getAsString(LanguageConst.C_BCP47);
    }

    /**
     * @param cursor cursor to read values from
     */
    @Override
    public void setContent(Cursor cursor) {
        // Columns are looked up by name, so the cursor may list them in any order, but each one
        // must be present or getColumnIndexOrThrow throws.
        this.id = cursor.getLong(cursor.getColumnIndexOrThrow(LanguageConst.C_ID));
        this.name = cursor.getString(cursor.getColumnIndexOrThrow(LanguageConst.C_NAME));
        this.ldsCode = cursor.getString(cursor.getColumnIndexOrThrow(LanguageConst.C_LDS_CODE));
        this.iso6393 = cursor.getString(cursor.getColumnIndexOrThrow(LanguageConst.C_ISO6393));
        this.bcp47 = cursor.getString(cursor.getColumnIndexOrThrow(LanguageConst.C_BCP47));
    }

    @Override
    public boolean isNewRecord() {
        // Zero or negative counts as new: a freshly built Language with id 0 returns true, and one
        // loaded with id 7 returns false.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    public void setName(@Nonnull String name) {
        this.name = name;
    }

    @Nonnull
    public String getLdsCode() {
        return ldsCode;
    }

    public void setLdsCode(@Nonnull String ldsCode) {
        this.ldsCode = ldsCode;
    }

    @Nonnull
    public String getIso6393() {
        return iso6393;
    }

    public void setIso6393(@Nonnull String iso6393) {
        this.iso6393 = iso6393;
    }

    @Nonnull
    public String getBcp47() {
        return bcp47;
    }

    public void setBcp47(@Nonnull String bcp47) {
        this.bcp47 = bcp47;
    }

}
