/*
 * Holds one row of the collection and root join and converts it between cursor, content values,
 * statement bindings and a value array, all in RootQueryConst.ALL_COLUMNS order. title and hasItem
 * may be null: the cursor reader keeps SQL NULL as Java null and the statement binders bind NULL,
 * but getContentValues and getValues turn a null hasItem into 0. The key methods return constants
 * because the joined row has no key of its own.
 */
package org.valnoria.media.domain.catalog.rootquery;

import android.database.Cursor;

import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.util.EnumUtil;
import org.valnoria.media.domain.types.ItemType;

public abstract class RootQueryBaseRecord extends AndroidBaseRecord {
    /**
     * Holds the collection gid, which the query exposes as _id.
     */
    private long id = 0;
    private long languageId = 0;
    @Nullable
    private ItemType type = ItemType.UNKNOWN;
    @Nullable
    private String title = null;
    @Nullable
    private Boolean hasItem = false;
    private long sort = 0;


    /**
     * No id column and a fixed key of 0; setPrimaryKeyId ignores its argument.
     */
    @Override
    public String getIdColumnName() { return null; }

    @Override
    public long getPrimaryKeyId() { return 0; }
    @Override
    public void setPrimaryKeyId(long id) { }

    @Override
    public String[] getAllColumns() { return RootQueryConst.ALL_COLUMNS.clone(); }

    public String[] getAllColumnsFull() { return RootQueryConst.ALL_COLUMNS_FULL.clone(); }

    @Override
    public void getContentValues(DBToolsContentValues dbToolsContentValues) {
        dbToolsContentValues.put(RootQueryConst.C_ID, id);
        dbToolsContentValues.put(RootQueryConst.C_LANGUAGE_ID, languageId);
        dbToolsContentValues.put(RootQueryConst.C_TYPE, type.ordinal());
        dbToolsContentValues.put(RootQueryConst.C_TITLE, title);
        // Booleans are written as 1 or 0, and null also becomes 0 here.
        dbToolsContentValues.put(RootQueryConst.C_HAS_ITEM, hasItem != null && hasItem ? 1 : 0);
        dbToolsContentValues.put(RootQueryConst.C_SORT, sort);
    }

    @Override
    public Object[] getValues() {
        // Same six-value order and boolean handling as getContentValues.
        Object[] values = { id, languageId, type.ordinal(), title, hasItem != null && hasItem ? 1 : 0, sort };
        return values;
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    public RootQuery copy() {
        RootQuery row = new RootQuery();
        row.setId(id);
        row.setLanguageId(languageId);
        row.setType(type);
        row.setTitle(title);
        row.setHasItem(hasItem);
        row.setSort(sort);
        return row;
    }

    @Override
    public void bindInsertStatement(StatementWrapper statement) {
        // Binds six positions in ALL_COLUMNS order; title and hasItem get an explicit NULL when
        // they are null.
        statement.bindLong(1, id);
        statement.bindLong(2, languageId);
        statement.bindLong(3, type.ordinal());
        if (title != null) {
            statement.bindString(4, title);
        } else {
            statement.bindNull(4);
        }
        if (hasItem != null) {
            // In this branch hasItem is non-null, so the value is 1 for true and 0 for false.
            statement.bindLong(5, hasItem != null && hasItem ? 1 : 0);
        } else {
            statement.bindNull(5);
        }
        statement.bindLong(6, sort);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        // Same six bindings as the insert, with no seventh WHERE binding because no key identifies
        // the row.
        statement.bindLong(1, id);
        statement.bindLong(2, languageId);
        statement.bindLong(3, type.ordinal());
        if (title != null) {
            statement.bindString(4, title);
        } else {
            statement.bindNull(4);
        }
        if (hasItem != null) {
            statement.bindLong(5, hasItem != null && hasItem ? 1 : 0);
        } else {
            statement.bindNull(5);
        }
        statement.bindLong(6, sort);

    }

    @Override
    public void setContent(DBToolsContentValues contentValues) {

        id = contentValues.getAsLong(RootQueryConst.C_ID);
        languageId = contentValues.getAsLong(RootQueryConst.C_LANGUAGE_ID);
        // Maps the stored ordinal back to ItemType, with UNKNOWN passed as the fallback.
        type = EnumUtil.ordinalToEnum(ItemType.class, contentValues.getAsInteger(RootQueryConst.C_TYPE), ItemType.UNKNOWN);
        title = contentValues.getAsString(RootQueryConst.C_TITLE);
        // Unlike the cursor reader, this takes the boolean straight from the map entry.
        hasItem = contentValues.getAsBoolean(RootQueryConst.C_HAS_ITEM);
        sort = contentValues.getAsLong(RootQueryConst.C_SORT);
    }

    @Override
    public void setContent(Cursor cursor) {

        id = cursor.getLong(cursor.getColumnIndexOrThrow(RootQueryConst.C_ID));
        languageId = cursor.getLong(cursor.getColumnIndexOrThrow(RootQueryConst.C_LANGUAGE_ID));
        type = EnumUtil.ordinalToEnum(ItemType.class, cursor.getInt(cursor.getColumnIndexOrThrow(RootQueryConst.C_TYPE)), ItemType.UNKNOWN);
        // Checks for SQL NULL first, so a missing title stays null.
        title = !cursor.isNull(cursor.getColumnIndexOrThrow(RootQueryConst.C_TITLE))
                ? cursor.getString(cursor.getColumnIndexOrThrow(RootQueryConst.C_TITLE)) : null;
        // Any non-zero integer becomes true, e.g. 1 or 2 gives true and 0 gives false; NULL stays
        // null.
        hasItem = !cursor.isNull(cursor.getColumnIndexOrThrow(RootQueryConst.C_HAS_ITEM))
                ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow(RootQueryConst.C_HAS_ITEM)) != 0) : null;
        sort = cursor.getLong(cursor.getColumnIndexOrThrow(RootQueryConst.C_SORT));
    }


    @Override
    public boolean isNewRecord() {
        // getPrimaryKeyId always returns 0 here, so every instance reports itself as new.
        return getPrimaryKeyId() <= 0;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    @Nullable
    public ItemType getType() {
        return type;
    }

    public void setType(@Nullable ItemType type) {
        this.type = type;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Returns the wrapper, which may be null, so unboxing it directly can throw
     * NullPointerException.
     */
    @Nullable
    public Boolean isHasItem() {
        return hasItem;
    }

    public void setHasItem(@Nullable Boolean hasItem) {
        this.hasItem = hasItem;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }
}
