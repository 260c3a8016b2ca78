/*
 * Holds one row of the collection table and converts it between Java fields, content values,
 * prepared statements and cursor rows. Every conversion uses the same nine columns in the order
 * id, gid, language id, title, subtitle, description, image id, sortable, item, which matches
 * ALL_COLUMNS and the insert and update SQL. Only subtitle and description are stored as SQL NULL.
 * The two flags are written as 1 or 0 and read back as non-zero versus zero.
 */
package org.valnoria.media.domain.catalog.collection;

import android.database.Cursor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class CollectionBaseRecord extends AndroidBaseRecord {
    /**
     * An id of 0 or less marks an unsaved record; see isNewRecord.
     */
    private long id = 0;
    private long gid = 0;
    private long languageId = 0;
    /**
     * Defaults to empty rather than null because the title column is NOT NULL and is always bound
     * with bindString.
     */
    private String title = "";

    // nullable fields
    private String subtitle = null;
    private String description = null;
    private long imageId = 0;
    private boolean sortable = false;
    private boolean item = false;

    @Override
    public String getIdColumnName() {
        return CollectionConst.PRIMARY_KEY_COLUMN;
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
        // Returns a clone so callers cannot change the shared constant array.
        return CollectionConst.ALL_COLUMNS.clone();
    }

    /**
     * Returns the table-qualified names, such as collection.title, cloned in the same way as
     * getAllColumns.
     */
    public String[] getAllColumnsFull() {
        return CollectionConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues cv) {
        cv.put(CollectionConst.C_ID, id);
        cv.put(CollectionConst.C_GID, gid);
        cv.put(CollectionConst.C_LANGUAGE_ID, languageId);
        cv.put(CollectionConst.C_TITLE, title);
        cv.put(CollectionConst.C_SUBTITLE, subtitle);
        cv.put(CollectionConst.C_DESCRIPTION, description);
        cv.put(CollectionConst.C_IMAGE_ID, imageId);
        // Booleans are written as 1 or 0 because these columns are INTEGER; a true sortable flag
        // becomes 1.
        cv.put(CollectionConst.C_SORTABLE, sortable ? 1 : 0);
        cv.put(CollectionConst.C_ITEM, item ? 1 : 0);
    }

    @Override
    public Object[] getValues() {
        // The order here must match ALL_COLUMNS and the insert placeholders: index 0 is id and
        // index 8 is item.
        Object[] values = new Object[9];
        values[0] = id;
        values[1] = gid;
        values[2] = languageId;
        values[3] = title;
        values[4] = subtitle;
        values[5] = description;
        values[6] = imageId;
        values[7] = sortable ? 1 : 0;
        values[8] = item ? 1 : 0;

        return values;
    }

    /**
     * Returns a Collection even though this is the base class. Each field is copied through its
     * setter, and the strings are shared references.
     */
    public Collection copy() {
        Collection copy = new Collection();
        copy.setId(this.id);
        copy.setGid(this.gid);
        copy.setLanguageId(this.languageId);
        copy.setTitle(this.title);
        copy.setSubtitle(this.subtitle);
        copy.setDescription(this.description);
        copy.setImageId(this.imageId);
        copy.setSortable(this.sortable);
        copy.setItem(this.item);
        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        // Placeholders are 1-based and follow the column list of INSERT_STATEMENT, so id goes to
        // position 1 and item to position 9.
        statement.bindLong(1, id);
        statement.bindLong(2, gid);
        statement.bindLong(3, languageId);
        statement.bindString(4, title);

        // Null text must be bound with bindNull, because subtitle and description are the only
        // columns that allow NULL.
        if (subtitle != null) {
            statement.bindString(5, subtitle);
        } else {
            statement.bindNull(5);
        }

        if (description != null) {
            statement.bindString(6, description);
        } else {
            statement.bindNull(6);
        }

        statement.bindLong(7, imageId);
        statement.bindLong(8, sortable ? 1 : 0);
        statement.bindLong(9, item ? 1 : 0);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        // Positions 1 to 9 set every column, including _id itself. Position 10 fills the WHERE _id
        // = ? clause with the same id, so the row keeps its key.
        statement.bindLong(1, id);
        statement.bindLong(2, gid);
        statement.bindLong(3, languageId);
        statement.bindString(4, title);

        if (subtitle != null) {
            statement.bindString(5, subtitle);
        } else {
            statement.bindNull(5);
        }

        if (description != null) {
            statement.bindString(6, description);
        } else {
            statement.bindNull(6);
        }

        statement.bindLong(7, imageId);
        statement.bindLong(8, sortable ? 1 : 0);
        statement.bindLong(9, item ? 1 : 0);
        statement.bindLong(10, id);
    }

    @Override
    public void setContent(DBToolsContentValues content) {
        id = content.getAsLong(CollectionConst.C_ID);
        gid = content.getAsLong(CollectionConst.C_GID);
        languageId = content.getAsLong(CollectionConst.C_LANGUAGE_ID);
        title = content.getAsString(CollectionConst.C_TITLE);
        subtitle = content.getAsString(CollectionConst.C_SUBTITLE);
        description = content.getAsString(CollectionConst.C_DESCRIPTION);
        imageId = content.getAsLong(CollectionConst.C_IMAGE_ID);
        sortable = content.getAsBoolean(CollectionConst.C_SORTABLE);
        item = content.getAsBoolean(CollectionConst.C_ITEM);
    }

    @Override
    public void setContent(Cursor cursor) {
        // non-nullable fields
        id = cursor.getLong(cursor.getColumnIndexOrThrow(CollectionConst.C_ID));
        // Each getColumnIndexOrThrow call throws IllegalArgumentException if the cursor lacks that
        // column, so the query behind the cursor must select all nine columns by their bare names.
        gid = cursor.getLong(cursor.getColumnIndexOrThrow(CollectionConst.C_GID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(CollectionConst.C_LANGUAGE_ID));
        title = cursor.getString(cursor.getColumnIndexOrThrow(CollectionConst.C_TITLE));
        // Nullable columns are checked with isNull first so that SQL NULL becomes a Java null; the
        // column index is looked up twice.
        subtitle = cursor.isNull(cursor.getColumnIndexOrThrow(CollectionConst.C_SUBTITLE))
                ? null
                : cursor.getString(cursor.getColumnIndexOrThrow(CollectionConst.C_SUBTITLE));
        description = cursor.isNull(cursor.getColumnIndexOrThrow(CollectionConst.C_DESCRIPTION))
                ? null
                : cursor.getString(cursor.getColumnIndexOrThrow(CollectionConst.C_DESCRIPTION));
        // non-nullable fields
        imageId = cursor.getLong(cursor.getColumnIndexOrThrow(CollectionConst.C_IMAGE_ID));
        // 0 = false, 1 = true
        sortable = cursor.getInt(cursor.getColumnIndexOrThrow(CollectionConst.C_SORTABLE)) != 0;
        // 0 = false, 1 = true
        item = cursor.getInt(cursor.getColumnIndexOrThrow(CollectionConst.C_ITEM)) != 0;
    }

    @Override
    public boolean isNewRecord() {
        // Any id that is not above zero counts as new, so both the default 0 and a negative id
        // mean the row is unsaved.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    @Nonnull
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nonnull String title) {
        this.title = title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public boolean isSortable() {
        return sortable;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public boolean isItem() {
        return item;
    }

    public void setItem(boolean item) {
        this.item = item;
    }

}
