/*
 * Builds DownloadedMediaManager instances for Dagger. Each get() constructs a new manager around a
 * DatabaseManager taken from the provider, then passes it through the members injector so any
 * field or method injection runs after construction. The static create method wires the two
 * dependencies into a new factory.
 */
package org.valnoria.media.domain.udata.downloadedmedia;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class DownloadedMediaManager_Factory implements Factory<DownloadedMediaManager> {
  private final MembersInjector<DownloadedMediaManager> downloadedMediaManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public DownloadedMediaManager_Factory(
      MembersInjector<DownloadedMediaManager> downloadedMediaManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // The assert checks run only when the JVM has assertions enabled; otherwise a null dependency
    // surfaces later, in get().
    assert downloadedMediaManagerMembersInjector != null;
    this.downloadedMediaManagerMembersInjector = downloadedMediaManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public DownloadedMediaManager get() {
    return MembersInjectors.injectMembers(
        downloadedMediaManagerMembersInjector, new DownloadedMediaManager(databaseManagerProvider.get()));
  }

  public static Factory<DownloadedMediaManager> create(
      MembersInjector<DownloadedMediaManager> downloadedMediaManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new DownloadedMediaManager_Factory(
        downloadedMediaManagerMembersInjector, databaseManagerProvider);
  }
}
