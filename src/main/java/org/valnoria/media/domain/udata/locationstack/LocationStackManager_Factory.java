/*
 * Dagger factory that builds a LocationStackManager from a provided DatabaseManager and then runs
 * member injection on it.
 */
package org.valnoria.media.domain.udata.locationstack;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class LocationStackManager_Factory implements Factory<LocationStackManager> {
  private final MembersInjector<LocationStackManager> locationStackManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public LocationStackManager_Factory(
      MembersInjector<LocationStackManager> locationStackManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These assert checks only run when the JVM has assertions enabled.
    assert locationStackManagerMembersInjector != null;
    this.locationStackManagerMembersInjector = locationStackManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public LocationStackManager get() {
    // Each call constructs a new manager, asking the provider for its DatabaseManager, before
    // member injection is applied.
    return MembersInjectors.injectMembers(locationStackManagerMembersInjector, new LocationStackManager(databaseManagerProvider.get()));
  }

  public static Factory<LocationStackManager> create(
      MembersInjector<LocationStackManager> locationStackManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static entry point that takes both dependencies and returns them wrapped in a new factory.
    return new LocationStackManager_Factory(locationStackManagerMembersInjector, databaseManagerProvider);
  }
}
