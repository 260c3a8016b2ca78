/*
 * Dagger factory for ImageManager. On every get() it takes a DatabaseManager from the provider,
 * constructs a new ImageManager, and passes it through the members injector before returning it.
 * get() itself stores no instance.
 */
package org.valnoria.media.domain.catalog.image;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class ImageManager_Factory implements Factory<ImageManager> {
  private final MembersInjector<ImageManager> imageManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ImageManager_Factory(
      MembersInjector<ImageManager> imageManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert imageManagerMembersInjector != null;
    this.imageManagerMembersInjector = imageManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ImageManager get() {
    // The constructor runs before members injection, so injected fields and methods are applied to
    // a fully built manager.
    return MembersInjectors.injectMembers(
        imageManagerMembersInjector, new ImageManager(databaseManagerProvider.get()));
  }

  /**
   * Static creator that returns the new factory typed as the Factory interface.
   */
  public static Factory<ImageManager> create(
      MembersInjector<ImageManager> imageManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ImageManager_Factory(imageManagerMembersInjector, databaseManagerProvider);
  }
}
