/*
 * Dagger factory for CollectionQueryManager. get() takes a DatabaseManager from its provider,
 * passes it to the constructor, runs the members injector on the new object and returns it.
 * create() wraps the constructor as a static entry point. The non-null checks on both arguments
 * are Java asserts, so they run only when assertions are on.
 */
package org.valnoria.media.domain.catalog.collectionquery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class CollectionQueryManager_Factory implements Factory<CollectionQueryManager> {
  private final MembersInjector<CollectionQueryManager> collectionQueryManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public CollectionQueryManager_Factory(
      MembersInjector<CollectionQueryManager> collectionQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    assert collectionQueryManagerMembersInjector != null;
    this.collectionQueryManagerMembersInjector = collectionQueryManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CollectionQueryManager get() {
    // Nothing is cached here: each call builds a new manager and fetches a fresh DatabaseManager
    // from the provider.
    return MembersInjectors.injectMembers(
        collectionQueryManagerMembersInjector,
        new CollectionQueryManager(databaseManagerProvider.get()));
  }

  public static Factory<CollectionQueryManager> create(
      MembersInjector<CollectionQueryManager> collectionQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CollectionQueryManager_Factory(
        collectionQueryManagerMembersInjector, databaseManagerProvider);
  }
}
