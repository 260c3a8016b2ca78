/*
 * Sets the package-private maDownloadManager field of DownloadReceiver from its provider. The
 * receiver injects itself only after a download-complete broadcast with a download id, so this
 * runs once per such broadcast and each run asks the provider again.
 */
package org.valnoria.media.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.manager.MADownloadManager;

/**
 * Used by AppComponent.inject(DownloadReceiver): the receiver injects itself for each broadcast.
 */
public final class DownloadReceiver_MembersInjector implements MembersInjector<DownloadReceiver> {
  private final Provider<MADownloadManager> maDownloadManagerProvider;

  public DownloadReceiver_MembersInjector(Provider<MADownloadManager> maDownloadManagerProvider) {
    assert maDownloadManagerProvider != null;
    this.maDownloadManagerProvider = maDownloadManagerProvider;
  }

  public static MembersInjector<DownloadReceiver> create(Provider<MADownloadManager> maDownloadManagerProvider) {
    return new DownloadReceiver_MembersInjector(maDownloadManagerProvider);
  }

  @Override
  public void injectMembers(DownloadReceiver instance) {
    // Rejects a null receiver with NullPointerException before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.maDownloadManager = maDownloadManagerProvider.get();
  }

  /**
   * Static one-field setter with no null check on the instance.
   */
  public static void injectMaDownloadManager(DownloadReceiver instance, Provider<MADownloadManager> maDownloadManagerProvider) {
    instance.maDownloadManager = maDownloadManagerProvider.get();
  }
}
