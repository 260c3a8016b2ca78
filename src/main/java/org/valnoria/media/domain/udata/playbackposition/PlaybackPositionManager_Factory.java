/*
 * Factory that builds a PlaybackPositionManager for the dependency injector. get() first
 * constructs the manager with a DatabaseManager taken from the provider. It then passes the new
 * instance through the members injector. The static create method is how callers obtain a factory.
 */
package org.valnoria.media.domain.udata.playbackposition;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class PlaybackPositionManager_Factory implements Factory<PlaybackPositionManager> {
  private final MembersInjector<PlaybackPositionManager> playbackPositionManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public PlaybackPositionManager_Factory(MembersInjector<PlaybackPositionManager> playbackPositionManagerMembersInjector, Provider<DatabaseManager> databaseManagerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // as is.
    assert playbackPositionManagerMembersInjector != null;
    this.playbackPositionManagerMembersInjector = playbackPositionManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public PlaybackPositionManager get() {
    // Each call constructs a new manager and asks the provider for its DatabaseManager again;
    // member injection runs after the constructor.
    return MembersInjectors.injectMembers(playbackPositionManagerMembersInjector, new PlaybackPositionManager(databaseManagerProvider.get()));
  }

  public static Factory<PlaybackPositionManager> create(MembersInjector<PlaybackPositionManager> playbackPositionManagerMembersInjector, Provider<DatabaseManager> databaseManagerProvider) {  
    return new PlaybackPositionManager_Factory(playbackPositionManagerMembersInjector, databaseManagerProvider);
  }
}
