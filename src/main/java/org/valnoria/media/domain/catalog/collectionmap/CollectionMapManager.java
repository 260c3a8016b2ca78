/*
 * A singleton-scoped collection_map manager that Dagger builds from a DatabaseManager; all of its
 * behaviour comes from the base manager.
 */
package org.valnoria.media.domain.catalog.collectionmap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

@Singleton
public class CollectionMapManager extends CollectionMapBaseManager {
  @Inject
  public CollectionMapManager(DatabaseManager databaseManager) {
    super(databaseManager);
  }
}
