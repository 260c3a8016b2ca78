/*
 * Builds FeatureQueryManager instances for Dagger. Each get() call fetches a DatabaseManager from
 * the provider, constructs a new manager with it, and runs the members injector on that instance
 * before returning it. get() itself stores nothing, so every call yields a fresh object.
 */
package org.valnoria.media.domain.catalog.featurequery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class FeatureQueryManager_Factory implements Factory<FeatureQueryManager> {
  private final MembersInjector<FeatureQueryManager> featureQueryManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public FeatureQueryManager_Factory(
      MembersInjector<FeatureQueryManager> featureQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These null checks run only when JVM assertions are enabled; otherwise a null provider shows
    // up only once get() is called.
    assert featureQueryManagerMembersInjector != null;
    this.featureQueryManagerMembersInjector = featureQueryManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FeatureQueryManager get() {
    // Constructor injection happens first and field and method injection second, so injected
    // members are applied to a fully constructed manager.
    return MembersInjectors.injectMembers(
        featureQueryManagerMembersInjector, new FeatureQueryManager(databaseManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<FeatureQueryManager> create(
      MembersInjector<FeatureQueryManager> featureQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FeatureQueryManager_Factory(featureQueryManagerMembersInjector, databaseManagerProvider);
  }
}
