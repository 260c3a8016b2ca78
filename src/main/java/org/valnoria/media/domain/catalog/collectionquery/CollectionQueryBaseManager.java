/*
 * Points the read-only Rx manager at a query instead of a table. getTableName returns the
 * subclass's getQuery text, so the base uses that query wherever it expects a table name. The
 * primary key is a placeholder name, and the drop, create, insert and update SQL are empty
 * strings.
 */
package org.valnoria.media.domain.catalog.collectionquery;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class CollectionQueryBaseManager
    extends RxAndroidBaseManagerReadOnly<CollectionQuery> {
  public CollectionQueryBaseManager(DatabaseManager databaseManager) {
    super(databaseManager);
  }

  /**
   * Subclasses supply the SELECT text that serves as the table source.
   */
  abstract public String getQuery();

  @Nonnull
  @Override
  public String getDatabaseName() {
    return "catalog";
  }

  @Nonnull
  @Override
  public CollectionQuery newRecord() {
    return new CollectionQuery();
  }

  @Nonnull
  @Override
  public String[] getAllColumns() {
    return CollectionQueryConst.ALL_COLUMNS;
  }

  @Nonnull
  @Override
  public String getTableName() {
    return getQuery();
  }

  @Nonnull
  @Override
  public String getPrimaryKey() {
    return "<NO_PRIMARY_KEY_ON_QUERIES>";
  }

  @Nonnull
  @Override
  public String getDropSql() {
    return "";
  }

  @Nonnull
  @Override
  public String getCreateSql() {
    return "";
  }

  @Nonnull
  @Override
  public String getInsertSql() {
    return "";
  }

  @Nonnull
  @Override
  public String getUpdateSql() {
    return "";
  }
}
