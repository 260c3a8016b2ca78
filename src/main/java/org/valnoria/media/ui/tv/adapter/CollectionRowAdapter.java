/*
 * Turns each row of a database cursor into a query object for a Leanback presenter, choosing the
 * object kind from flags given at construction. The adapter hands its TypeMapper to the parent
 * class, which calls bind for each row it shows.
 */
package org.valnoria.media.ui.tv.adapter;

import android.database.Cursor;
import android.support.v17.leanback.database.CursorMapper;
import android.support.v17.leanback.widget.CursorObjectAdapter;
import android.support.v17.leanback.widget.Presenter;

import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.CollectionType;

/**
 * Cursor Adapter that maps rows from a DB cursor to collection, feature or item query objects
 */
public class CollectionRowAdapter extends CursorObjectAdapter {
  private boolean isCollectionList = false;
  private CollectionType collectionType;

  public CollectionRowAdapter(Presenter presenter, CollectionType type, boolean isList) {
    super(presenter);
    this.isCollectionList = isList;
    this.collectionType = type;
    // The mapper is an inner class, so bind reads this adapter's isCollectionList and
    // collectionType fields.
    setMapper(new TypeMapper());
  }

  public boolean isCollectionList() {
    return this.isCollectionList;
  }

  /**
   * {@link CursorMapper} that maps query objects from a {@link Cursor}.
   */
  private class TypeMapper extends CursorMapper {
    @Override
    protected void bindColumns(Cursor cursor) {
      // nothing needed
    }

    @Override
    protected Object bind(Cursor cursor) {
      // The list flag wins over the type: with isList true even a FEATURE type yields a
      // CollectionQuery; otherwise FEATURE gives a FeatureQuery and every other type, null
      // included, an ItemQuery.
      return isCollectionList
          ? new CollectionQuery(cursor)
          : collectionType == CollectionType.FEATURE
              ? new FeatureQuery(cursor)
              : new ItemQuery(cursor);
    }
  }
}
