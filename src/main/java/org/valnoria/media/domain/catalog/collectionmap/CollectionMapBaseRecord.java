/*
 * Holds one collection_map row (id, parent, child, sort) and moves it between fields, content
 * values, cursor rows and the prepared insert and update statements in CollectionMapConst. The
 * bind methods must follow those statements' placeholder order. Only the update bind writes id,
 * because the table's autoincrement assigns it on insert.
 */
package org.valnoria.media.domain.catalog.collectionmap;

import android.database.Cursor;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class CollectionMapBaseRecord extends AndroidBaseRecord {
  /**
   * Zero means the row is not stored yet; see isNewRecord.
   */
  private long id = 0L;
  private long parentCollection = 0L;
  private long childCollection = 0L;
  private long sort = 0L;

  public CollectionMapBaseRecord() {}

  @Override
  public String getIdColumnName() {
    return CollectionMapConst.PRIMARY_KEY_COLUMN;
  }

  @Override
  public long getPrimaryKeyId() {
    return id;
  }

  @Override
  public void setPrimaryKeyId(long idValue) {
    id = idValue;
  }

  @Override
  public String[] getAllColumns() {
    // Clones so that a caller editing the result cannot change the shared constant.
    return CollectionMapConst.ALL_COLUMNS.clone();
  }

  public String[] getAllColumnsFull() {
    return CollectionMapConst.ALL_COLUMNS_FULL.clone();
  }

  @Override
  public void getContentValues(DBToolsContentValues values) {
    // The id column is left out, so content values carry only the three data columns.
    values.put(CollectionMapConst.C_PARENT_COLLECTION, parentCollection);
    values.put(CollectionMapConst.C_CHILD_COLLECTION, childCollection);
    values.put(CollectionMapConst.C_SORT, sort);
  }

  @Override
  public Object[] getValues() {
    return new Object[] { id, parentCollection, childCollection, sort };
  }

  /**
   * Copies id too, so the copy counts as stored whenever the original does.
   */
  public CollectionMap copy() {
    CollectionMap newRecord = new CollectionMap();
    newRecord.setId(id);
    newRecord.setParentCollection(parentCollection);
    newRecord.setChildCollection(childCollection);
    newRecord.setSort(sort);
    return newRecord;
  }

  @Override
  public void bindInsertStatement(StatementWrapper statement) {
    // Positions 1 to 3 match the three placeholders of INSERT_STATEMENT in column order.
    statement.bindLong(1, parentCollection);
    statement.bindLong(2, childCollection);
    statement.bindLong(3, sort);
  }

  @Override
  public void bindUpdateStatement(StatementWrapper statement) {
    statement.bindLong(1, parentCollection);
    statement.bindLong(2, childCollection);
    statement.bindLong(3, sort);

    // Position 4 fills the WHERE _id = ? placeholder, so the update touches the row with this
    // record's id.
    statement.bindLong(4, id);
  }

  @Override
  public void setContent(DBToolsContentValues values) {
    // Leaves id unchanged, since getContentValues never writes an _id entry.
    parentCollection = values.getAsLong(CollectionMapConst.C_PARENT_COLLECTION);
    childCollection = values.getAsLong(CollectionMapConst.C_CHILD_COLLECTION);
    sort = values.getAsLong(CollectionMapConst.C_SORT);
  }

  @Override
  public void setContent(Cursor cursor) {
    // Each reader throws if the cursor lacks its column, as getColumnIndexOrThrow does.
    id = CollectionMapConst.getId(cursor);
    parentCollection = CollectionMapConst.getParentCollection(cursor);
    childCollection = CollectionMapConst.getChildCollection(cursor);
    sort = CollectionMapConst.getSort(cursor);
  }

  @Override
  public boolean isNewRecord() {
    // A fresh record with id 0 is new; after setPrimaryKeyId(17) it is not.
    return getPrimaryKeyId() <= 0L;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getParentCollection() {
    return parentCollection;
  }

  public void setParentCollection(long parentCollection) {
    this.parentCollection = parentCollection;
  }

  public long getChildCollection() {
    return childCollection;
  }

  public void setChildCollection(long childCollection) {
    this.childCollection = childCollection;
  }

  public long getSort() {
    return sort;
  }

  public void setSort(long sort) {
    this.sort = sort;
  }
}
