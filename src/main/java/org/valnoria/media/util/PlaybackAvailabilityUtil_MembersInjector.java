/*
 * Fills the three @Inject fields of PlaybackAvailabilityUtil from javax.inject Providers.
 * injectMembers sets prefs, networkUtil and downloadedMediaManager in that order and calls get()
 * on each Provider once per injection, so how the Provider is scoped decides whether instances are
 * shared. Each static inject method sets a single field, so callers can fill fields one at a time.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class PlaybackAvailabilityUtil_MembersInjector
    implements MembersInjector<PlaybackAvailabilityUtil> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<DownloadedMediaManager> downloadedMediaManagerProvider;

  public PlaybackAvailabilityUtil_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    // Assertions only run when the VM enables them; without them a null provider is stored and
    // only fails when injectMembers calls get() on it.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert downloadedMediaManagerProvider != null;
    this.downloadedMediaManagerProvider = downloadedMediaManagerProvider;
  }

  public static MembersInjector<PlaybackAvailabilityUtil> create(
      Provider<Prefs> prefsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    return new PlaybackAvailabilityUtil_MembersInjector(
        prefsProvider, networkUtilProvider, downloadedMediaManagerProvider);
  }

  @Override
  public void injectMembers(PlaybackAvailabilityUtil instance) {
    // Rejecting null up front gives a descriptive message instead of a bare failure on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check the instance for null.
   */
  public static void injectPrefs(
      PlaybackAvailabilityUtil instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectNetworkUtil(
      PlaybackAvailabilityUtil instance, Provider<LdsNetworkUtil> networkUtilProvider) {
    instance.networkUtil = networkUtilProvider.get();
  }

  public static void injectDownloadedMediaManager(
      PlaybackAvailabilityUtil instance,
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }
}
