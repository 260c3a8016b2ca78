/*
 * Builds PlayListItemMapManager instances for Dagger. get constructs a new manager with the
 * DatabaseManager taken from the provider, then runs the members injector on it before returning
 * it. create is a static shortcut to the constructor.
 */
package org.valnoria.media.domain.udata.playlistitemmap;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

/**
 * Dagger factory that creates and injects PlayListItemMapManager instances.
 */
public final class PlayListItemMapManager_Factory implements Factory<PlayListItemMapManager> {
  private final MembersInjector<PlayListItemMapManager> playListItemMapManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public PlayListItemMapManager_Factory(
      MembersInjector<PlayListItemMapManager> playListItemMapManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when assertions are enabled. With them off, a null argument is stored
    // without error and fails later, inside get.
    assert playListItemMapManagerMembersInjector != null;
    this.playListItemMapManagerMembersInjector = playListItemMapManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public PlayListItemMapManager get() {
    // The members injector runs after construction, so it works on a fully built manager.
    return MembersInjectors.injectMembers(
        playListItemMapManagerMembersInjector,
        new PlayListItemMapManager(databaseManagerProvider.get()));
  }

  public static Factory<PlayListItemMapManager> create(
      MembersInjector<PlayListItemMapManager> playListItemMapManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new PlayListItemMapManager_Factory(playListItemMapManagerMembersInjector, databaseManagerProvider);
  }
}
