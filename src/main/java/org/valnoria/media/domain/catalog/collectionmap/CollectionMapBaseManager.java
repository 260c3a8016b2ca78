/*
 * Ties the shared read-only Rx manager to the collection_map table. Each override hands back a
 * fixed name, column list or SQL string from CollectionMapConst, and newRecord supplies the empty
 * CollectionMap that the base fills from rows. The DatabaseManager is passed to the base
 * unchanged.
 */
package org.valnoria.media.domain.catalog.collectionmap;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class CollectionMapBaseManager
    extends RxAndroidBaseManagerReadOnly<CollectionMap> {
  public CollectionMapBaseManager(DatabaseManager databaseManager) {
    super(databaseManager);
  }

  @Nonnull
  @Override
  public String getDatabaseName() {
    return CollectionMapConst.DATABASE;
  }

  @Nonnull
  @Override
  public CollectionMap newRecord() {
    return new CollectionMap();
  }

  @Nonnull
  @Override
  public String getTableName() {
    return CollectionMapConst.TABLE;
  }

  /**
   * Returns the shared constant array itself, so callers must not modify it; the record's
   * getAllColumns hands out a copy instead.
   */
  @Nonnull
  @Override
  public String[] getAllColumns() {
    return CollectionMapConst.ALL_COLUMNS;
  }

  @Nonnull
  @Override
  public String getPrimaryKey() {
    return CollectionMapConst.PRIMARY_KEY_COLUMN;
  }

  @Nonnull
  @Override
  public String getDropSql() {
    return CollectionMapConst.DROP_TABLE;
  }

  @Nonnull
  @Override
  public String getCreateSql() {
    return CollectionMapConst.CREATE_TABLE;
  }

  @Nonnull
  @Override
  public String getInsertSql() {
    return CollectionMapConst.INSERT_STATEMENT;
  }

  @Nonnull
  @Override
  public String getUpdateSql() {
    return CollectionMapConst.UPDATE_STATEMENT;
  }
}
