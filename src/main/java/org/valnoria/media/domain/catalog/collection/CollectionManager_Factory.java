/*
 * Builds CollectionManager instances for Dagger. get takes a DatabaseManager from its provider and
 * passes it to the constructor. It then runs the members injector on the new object and returns
 * it. create builds the factory from both dependencies, and each get call constructs a fresh
 * instance with no caching of its own.
 */
package org.valnoria.media.domain.catalog.collection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class CollectionManager_Factory implements Factory<CollectionManager> {
  private final MembersInjector<CollectionManager> collectionManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public CollectionManager_Factory(
      MembersInjector<CollectionManager> collectionManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Both checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as given.
    assert collectionManagerMembersInjector != null;
    this.collectionManagerMembersInjector = collectionManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CollectionManager get() {
    return MembersInjectors.injectMembers(
        collectionManagerMembersInjector, new CollectionManager(databaseManagerProvider.get()));
  }

  public static Factory<CollectionManager> create(
      MembersInjector<CollectionManager> collectionManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CollectionManager_Factory(collectionManagerMembersInjector, databaseManagerProvider);
  }
}
