/*
 * Supplies AndroidDownloadManager instances to Dagger. get builds a manager from the
 * DatabaseManager the provider returns, then applies the members injector to it. Each call to get
 * constructs a new manager, so sharing one instance depends on the component that wraps this
 * factory.
 */
package org.valnoria.media.domain.udata.androiddownload;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class AndroidDownloadManager_Factory implements Factory<AndroidDownloadManager> {
  private final MembersInjector<AndroidDownloadManager> androidDownloadManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public AndroidDownloadManager_Factory(
      MembersInjector<AndroidDownloadManager> androidDownloadManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null is stored
    // and fails only once get is called.
    assert androidDownloadManagerMembersInjector != null;
    this.androidDownloadManagerMembersInjector = androidDownloadManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AndroidDownloadManager get() {
    return MembersInjectors.injectMembers(
        androidDownloadManagerMembersInjector,
        new AndroidDownloadManager(databaseManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<AndroidDownloadManager> create(
      MembersInjector<AndroidDownloadManager> androidDownloadManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AndroidDownloadManager_Factory(androidDownloadManagerMembersInjector, databaseManagerProvider);
  }
}
