/*
 * Factory that builds a PlayListManager for the dependency injector. get() constructs the manager
 * with a DatabaseManager from the provider, then passes it through the members injector. create is
 * the static entry point for obtaining a factory.
 */
package org.valnoria.media.domain.udata.playlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class PlayListManager_Factory implements Factory<PlayListManager> {
  private final MembersInjector<PlayListManager> playListManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public PlayListManager_Factory(MembersInjector<PlayListManager> playListManagerMembersInjector, Provider<DatabaseManager> databaseManagerProvider) {  
    // These checks run only when Java assertions are enabled.
    assert playListManagerMembersInjector != null;
    this.playListManagerMembersInjector = playListManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public PlayListManager get() {
    // Each call builds a new manager and asks the provider again; member injection follows the
    // constructor.
    return MembersInjectors.injectMembers(playListManagerMembersInjector, new PlayListManager(databaseManagerProvider.get()));
  }

  public static Factory<PlayListManager> create(MembersInjector<PlayListManager> playListManagerMembersInjector, Provider<DatabaseManager> databaseManagerProvider) {  
    return new PlayListManager_Factory(playListManagerMembersInjector, databaseManagerProvider);
  }
}
