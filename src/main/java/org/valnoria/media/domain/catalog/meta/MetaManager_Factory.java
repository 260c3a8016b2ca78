/*
 * Supplies MetaManager instances to the dependency injector. Each get call takes a DatabaseManager
 * from the provider, constructs a new manager with it, runs the members injector on that manager
 * and returns it. The static create method builds the factory from both collaborators.
 */
package org.valnoria.media.domain.catalog.meta;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class MetaManager_Factory implements Factory<MetaManager> {
  private final MembersInjector<MetaManager> metaManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public MetaManager_Factory(
      MembersInjector<MetaManager> metaManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts are checked only when JVM assertions are enabled; otherwise a null argument is
    // kept and fails later, in get.
    assert metaManagerMembersInjector != null;
    this.metaManagerMembersInjector = metaManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MetaManager get() {
    return MembersInjectors.injectMembers(
        metaManagerMembersInjector, new MetaManager(databaseManagerProvider.get()));
  }

  public static Factory<MetaManager> create(
      MembersInjector<MetaManager> metaManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MetaManager_Factory(metaManagerMembersInjector, databaseManagerProvider);
  }
}
