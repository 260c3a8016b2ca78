/*
 * Creates CollectionMapManager instances for Dagger. get pulls a DatabaseManager from its
 * provider, constructs the manager, then runs the members injector on it and returns it. create
 * builds the factory from both dependencies. get builds a new manager on every call and keeps no
 * instance itself.
 */
package org.valnoria.media.domain.catalog.collectionmap;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class CollectionMapManager_Factory implements Factory<CollectionMapManager> {
  private final MembersInjector<CollectionMapManager> collectionMapManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public CollectionMapManager_Factory(
      MembersInjector<CollectionMapManager> collectionMapManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These checks run only with Java assertions enabled.
    assert collectionMapManagerMembersInjector != null;
    this.collectionMapManagerMembersInjector = collectionMapManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CollectionMapManager get() {
    return MembersInjectors.injectMembers(
        collectionMapManagerMembersInjector, new CollectionMapManager(databaseManagerProvider.get()));
  }

  public static Factory<CollectionMapManager> create(
      MembersInjector<CollectionMapManager> collectionMapManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CollectionMapManager_Factory(collectionMapManagerMembersInjector, databaseManagerProvider);
  }
}
