/*
 * Dagger factory for RootManager: get() takes a DatabaseManager from its provider, constructs the
 * manager with it and then runs the members injector on the new instance before returning it. Both
 * collaborators come in through the constructor or the static create method.
 */
package org.valnoria.media.domain.catalog.root;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class RootManager_Factory implements Factory<RootManager> {
  private final MembersInjector<RootManager> rootManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public RootManager_Factory(
      MembersInjector<RootManager> rootManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert rootManagerMembersInjector != null;
    this.rootManagerMembersInjector = rootManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public RootManager get() {
    // The factory keeps no instance, so each call constructs a new RootManager.
    return MembersInjectors.injectMembers(
        rootManagerMembersInjector, new RootManager(databaseManagerProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<RootManager> create(
      MembersInjector<RootManager> rootManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new RootManager_Factory(rootManagerMembersInjector, databaseManagerProvider);
  }
}
