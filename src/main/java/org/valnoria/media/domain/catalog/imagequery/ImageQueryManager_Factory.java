/*
 * Dagger factory for ImageQueryManager. Each get() takes a DatabaseManager from its provider,
 * constructs a manager with it, and passes that manager through the members injector before
 * returning it. No instance is cached here, so every call builds a new one.
 */
package org.valnoria.media.domain.catalog.imagequery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class ImageQueryManager_Factory implements Factory<ImageQueryManager> {
  private final MembersInjector<ImageQueryManager> imageQueryManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ImageQueryManager_Factory(
      MembersInjector<ImageQueryManager> imageQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert imageQueryManagerMembersInjector != null;
    this.imageQueryManagerMembersInjector = imageQueryManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ImageQueryManager get() {
    return MembersInjectors.injectMembers(
        imageQueryManagerMembersInjector, new ImageQueryManager(databaseManagerProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ImageQueryManager> create(
      MembersInjector<ImageQueryManager> imageQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ImageQueryManager_Factory(imageQueryManagerMembersInjector, databaseManagerProvider);
  }
}
