/*
 * Holds one row of the collection query: ids, titles, description, image renditions, sort and two
 * nullable flags. It converts the row between fields, content values, cursor rows and bound
 * statement parameters in a fixed eleven-column order. There is no primary key: getPrimaryKeyId
 * always reports 0 and setPrimaryKeyId ignores its argument, so the _id value lives only in id.
 * The flags are written as 1 or 0, but null is written differently in content values and in
 * statement binds.
 */
package org.valnoria.media.domain.catalog.collectionquery;

import android.database.Cursor;

import javax.annotation.Nullable;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class CollectionQueryBaseRecord extends AndroidBaseRecord {
  /**
   * Holds the query's _id column, which QUERY takes from collection.gid; getId returns it, but the
   * primary-key methods ignore it.
   */
  private long id = 0L;
  private long languageId = 0L;
  private long parentCollection = 0L;
  private String parentCollectionTitle = null;
  private String title = null;
  private String subtitle = null;
  private String description = null;
  private String imageRenditions = null;
  /**
   * Starts false but becomes null when setContent reads a NULL sortable column, so isSortable can
   * return null.
   */
  private Boolean sortable = false;
  private long sort = 0L;
  /**
   * Follows the same rules as sortable: false by default, null after a NULL has_item column.
   */
  private Boolean hasItem = false;

  public CollectionQueryBaseRecord() {}

  // query records have no primary key
  @Override
  public String getIdColumnName() {
    return null;
  }

  /**
   * Always 0 whatever id holds, so isNewRecord is true for every query record.
   */
  @Override
  public long getPrimaryKeyId() {
    return 0;
  }

  /**
   * Discards the value, leaving getPrimaryKeyId at 0.
   */
  @Override
  public void setPrimaryKeyId(long idValue) {
  }

  @Override
  public String[] getAllColumns() {
    // Returns a copy so that callers cannot change the shared column list.
    return CollectionQueryConst.ALL_COLUMNS.clone();
  }

  public String[] getAllColumnsFull() {
    return CollectionQueryConst.ALL_COLUMNS_FULL.clone();
  }

  @Override
  public void getContentValues(DBToolsContentValues values) {
    // Unlike the collection_map record, _id is included here, so setContent on these values
    // restores id too.
    values.put("_id", id);
    values.put("language_id", languageId);
    values.put("parent_collection", parentCollection);
    values.put("parent_collection_title", parentCollectionTitle);
    values.put("title", title);
    values.put("subtitle", subtitle);
    values.put("description", description);
    values.put("image_renditions", imageRenditions);
    // A null flag is written as 0, the same as false: null, false and true become 0, 0 and 1.
    if (sortable != null) {
      values.put("sortable", sortable ? 1 : 0);
    } else {
      values.put("sortable", 0);
    }
    values.put("sort", sort);
    if (hasItem != null) {
      values.put("has_item", hasItem ? 1 : 0);
    } else {
      values.put("has_item", 0);
    }
  }

  @Override
  public Object[] getValues() {
    // Eleven elements in query column order; the flags map as in getContentValues, with true
    // giving 1 and false or null giving 0.
    return new Object[] { id, languageId, parentCollection, parentCollectionTitle, title, subtitle, description, imageRenditions, sortable != null ? sortable ? 1 : 0 : 0, sort, hasItem != null && hasItem ? 1 : 0 };
  }

  /**
   * Copies every field, including the flag objects, so a null flag stays null in the copy.
   */
  public CollectionQuery copy() {
    CollectionQuery newRecord = new CollectionQuery();
    newRecord.setId(id);
    newRecord.setLanguageId(languageId);
    newRecord.setParentCollection(parentCollection);
    newRecord.setParentCollectionTitle(parentCollectionTitle);
    newRecord.setTitle(title);
    newRecord.setSubtitle(subtitle);
    newRecord.setDescription(description);
    newRecord.setImageRenditions(imageRenditions);
    newRecord.setSortable(sortable);
    newRecord.setSort(sort);
    newRecord.setHasItem(hasItem);
    return newRecord;
  }

  @Override
  public void bindInsertStatement(StatementWrapper statement) {
    // Binds all eleven values to positions 1 to 11 in query column order, with id at position 1.
    statement.bindLong(1, id);
    statement.bindLong(2, languageId);
    statement.bindLong(3, parentCollection);
    // A null string is bound as SQL NULL.
    if (parentCollectionTitle != null) {
      statement.bindString(4, parentCollectionTitle);
    } else {
      statement.bindNull(4);
    }
    if (title != null) {
      statement.bindString(5, title);
    } else {
      statement.bindNull(5);
    }
    if (subtitle != null) {
      statement.bindString(6, subtitle);
    } else {
      statement.bindNull(6);
    }
    if (description != null) {
      statement.bindString(7, description);
    } else {
      statement.bindNull(7);
    }
    if (imageRenditions != null) {
      statement.bindString(8, imageRenditions);
    } else {
      statement.bindNull(8);
    }
    // Here a null flag binds SQL NULL, whereas getContentValues and getValues turn it into 0; true
    // binds 1 and false binds 0.
    if (sortable != null) {
      statement.bindLong(9, sortable != null ? sortable ? 1 : 0 : 0);
    } else {
      statement.bindNull(9);
    }
    statement.bindLong(10, sort);
    if (hasItem != null) {
      statement.bindLong(11, hasItem != null ? hasItem ? 1 : 0 : 0);
    } else {
      statement.bindNull(11);
    }
  }

  @Override
  public void bindUpdateStatement(StatementWrapper statement) {
    // Uses the same eleven positions as the insert bind; no twelfth parameter is bound for a key.
    statement.bindLong(1, id);
    statement.bindLong(2, languageId);
    statement.bindLong(3, parentCollection);
    if (parentCollectionTitle != null) {
      statement.bindString(4, parentCollectionTitle);
    } else {
      statement.bindNull(4);
    }
    if (title != null) {
      statement.bindString(5, title);
    } else {
      statement.bindNull(5);
    }
    if (subtitle != null) {
      statement.bindString(6, subtitle);
    } else {
      statement.bindNull(6);
    }
    if (description != null) {
      statement.bindString(7, description);
    } else {
      statement.bindNull(7);
    }
    if (imageRenditions != null) {
      statement.bindString(8, imageRenditions);
    } else {
      statement.bindNull(8);
    }
    if (sortable != null) {
      statement.bindLong(9, sortable != null ? sortable ? 1 : 0 : 0);
    } else {
      statement.bindNull(9);
    }
    statement.bindLong(10, sort);
    if (hasItem != null) {
      statement.bindLong(11, hasItem != null ? hasItem ? 1 : 0 : 0);
    } else {
      statement.bindNull(11);
    }
  }

  @Override
  public void setContent(DBToolsContentValues values) {
    // Reads back each key that getContentValues writes, including _id.
    id = values.getAsLong("_id");
    languageId = values.getAsLong("language_id");
    parentCollection = values.getAsLong("parent_collection");
    parentCollectionTitle = values.getAsString("parent_collection_title");
    title = values.getAsString("title");
    subtitle = values.getAsString("subtitle");
    description = values.getAsString("description");
    imageRenditions = values.getAsString("image_renditions");
    sortable = values.getAsBoolean("sortable");
    sort = values.getAsLong("sort");
    hasItem = values.getAsBoolean("has_item");
  }

  @Override
  public void setContent(Cursor cursor) {
    // Long columns are read straight from the cursor; string and flag columns are first checked
    // with isNull so that a SQL NULL becomes a Java null.
    id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
    languageId = cursor.getLong(cursor.getColumnIndexOrThrow("language_id"));
    parentCollection = cursor.getLong(cursor.getColumnIndexOrThrow("parent_collection"));
    parentCollectionTitle = !cursor.isNull(cursor.getColumnIndexOrThrow("parent_collection_title"))
        ? cursor.getString(cursor.getColumnIndexOrThrow("parent_collection_title")) : null;
    title = !cursor.isNull(cursor.getColumnIndexOrThrow("title"))
        ? cursor.getString(cursor.getColumnIndexOrThrow("title")) : null;
    subtitle = !cursor.isNull(cursor.getColumnIndexOrThrow("subtitle"))
        ? cursor.getString(cursor.getColumnIndexOrThrow("subtitle")) : null;
    description = !cursor.isNull(cursor.getColumnIndexOrThrow("description"))
        ? cursor.getString(cursor.getColumnIndexOrThrow("description")) : null;
    imageRenditions = !cursor.isNull(cursor.getColumnIndexOrThrow("image_renditions"))
        ? cursor.getString(cursor.getColumnIndexOrThrow("image_renditions")) : null;
    // Any nonzero integer counts as true: 1 or 2 give true, 0 gives false, and NULL gives null.
    sortable = !cursor.isNull(cursor.getColumnIndexOrThrow("sortable"))
        ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("sortable")) != 0) : null;
    sort = cursor.getLong(cursor.getColumnIndexOrThrow("sort"));
    hasItem = !cursor.isNull(cursor.getColumnIndexOrThrow("has_item"))
        ? Boolean.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("has_item")) != 0) : null;
  }

  @Override
  public boolean isNewRecord() {
    // Always true, since getPrimaryKeyId returns 0 and 0 <= 0.
    return getPrimaryKeyId() <= 0L;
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

  public long getParentCollection() {
    return parentCollection;
  }

  public void setParentCollection(long parentCollection) {
    this.parentCollection = parentCollection;
  }

  @Nullable
  public String getParentCollectionTitle() {
    return parentCollectionTitle;
  }

  public void setParentCollectionTitle(@Nullable String value) {
    parentCollectionTitle = value;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public void setTitle(@Nullable String value) {
    title = value;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(@Nullable String value) {
    subtitle = value;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  public void setDescription(@Nullable String value) {
    description = value;
  }

  @Nullable
  public String getImageRenditions() {
    return imageRenditions;
  }

  public void setImageRenditions(@Nullable String value) {
    imageRenditions = value;
  }

  /**
   * Can return null, so unboxing the result directly throws a NullPointerException when the column
   * was NULL.
   */
  @Nullable
  public Boolean isSortable() {
    return sortable;
  }

  public void setSortable(@Nullable Boolean value) {
    sortable = value;
  }

  public long getSort() {
    return sort;
  }

  public void setSort(long sort) {
    this.sort = sort;
  }

  /**
   * Like isSortable, this can return null when has_item was NULL.
   */
  @Nullable
  public Boolean isHasItem() {
    return hasItem;
  }

  public void setHasItem(@Nullable Boolean value) {
    hasItem = value;
  }
}
