/*
 * Builds RootQueryManager instances for Dagger. Each get call takes a DatabaseManager from the
 * stored provider and constructs a new manager with it. It then runs that manager through the
 * members injector before returning it. The static create method is a shorthand for the
 * constructor, and the factory keeps no manager between calls.
 */
package org.valnoria.media.domain.catalog.rootquery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class RootQueryManager_Factory implements Factory<RootQueryManager> {
  private final MembersInjector<RootQueryManager> rootQueryManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public RootQueryManager_Factory(
      MembersInjector<RootQueryManager> rootQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; without them a null argument is
    // stored as given.
    assert rootQueryManagerMembersInjector != null;
    this.rootQueryManagerMembersInjector = rootQueryManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public RootQueryManager get() {
    return MembersInjectors.injectMembers(
        rootQueryManagerMembersInjector,
        new RootQueryManager(databaseManagerProvider.get()));
  }

  public static Factory<RootQueryManager> create(
      MembersInjector<RootQueryManager> rootQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new RootQueryManager_Factory(
        rootQueryManagerMembersInjector, databaseManagerProvider);
  }
}
