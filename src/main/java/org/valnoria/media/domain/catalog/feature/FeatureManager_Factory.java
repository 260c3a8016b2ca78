/*
 * Dagger factory for FeatureManager. get() builds a new manager from the provider's
 * DatabaseManager and runs the members injector on it before returning it. create() wraps the
 * constructor. The null checks are asserts and run only with assertions on.
 */
package org.valnoria.media.domain.catalog.feature;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class FeatureManager_Factory implements Factory<FeatureManager> {
  private final MembersInjector<FeatureManager> featureManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public FeatureManager_Factory(
      MembersInjector<FeatureManager> featureManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    assert featureManagerMembersInjector != null;
    this.featureManagerMembersInjector = featureManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public FeatureManager get() {
    // Every call constructs a new FeatureManager; nothing is held between calls.
    return MembersInjectors.injectMembers(
        featureManagerMembersInjector, new FeatureManager(databaseManagerProvider.get()));
  }

  public static Factory<FeatureManager> create(
      MembersInjector<FeatureManager> featureManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new FeatureManager_Factory(featureManagerMembersInjector, databaseManagerProvider);
  }
}
