/*
 * Fills the nine injected fields of a MediaPlaylistService from providers handed in at
 * construction. Each injectMembers call takes one value from every provider and writes it straight
 * into the service's fields, so those fields must be visible from this package. The static inject
 * methods do the same for one field each. Whether a get() yields a fresh or a shared object is
 * decided by each provider.
 */
package org.valnoria.media.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.LiveStreamMonitor;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.util.LdsNetworkUtil;
import pocketbus.Bus;

/**
 * Used by AppComponent.inject(MediaPlaylistService): the service injects itself when created.
 */
public final class MediaPlaylistService_MembersInjector implements MembersInjector<MediaPlaylistService> {
  /**
   * There is one provider per injected field. Each is held for the life of this injector and
   * queried on every injectMembers call.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsCast> ldsCastProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<LiveStreamMonitor> liveStreamMonitorProvider;

  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  private final Provider<PlaybackPositionManager> playbackPositionManagerProvider;

  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The asserts only check when the JVM runs with assertions enabled. Otherwise a null provider is
   * stored and ends in a NullPointerException at its first get() in injectMembers.
   */
  public MediaPlaylistService_MembersInjector(Provider<Bus> busProvider, Provider<Prefs> prefsProvider, Provider<LdsCast> ldsCastProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LiveStreamMonitor> liveStreamMonitorProvider, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider, Provider<PlaybackPositionManager> playbackPositionManagerProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<Analytics> analyticsProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert ldsCastProvider != null;
    this.ldsCastProvider = ldsCastProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert liveStreamMonitorProvider != null;
    this.liveStreamMonitorProvider = liveStreamMonitorProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
    assert playbackPositionManagerProvider != null;
    this.playbackPositionManagerProvider = playbackPositionManagerProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Only forwards to the constructor. Each provider has its own type, so arguments passed in the
   * wrong order fail to compile instead of being mixed up.
   */
  public static MembersInjector<MediaPlaylistService> create(Provider<Bus> busProvider, Provider<Prefs> prefsProvider, Provider<LdsCast> ldsCastProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LiveStreamMonitor> liveStreamMonitorProvider, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider, Provider<PlaybackPositionManager> playbackPositionManagerProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<Analytics> analyticsProvider) {
    return new MediaPlaylistService_MembersInjector(busProvider, prefsProvider, ldsCastProvider, networkUtilProvider, liveStreamMonitorProvider, mediaPlaylistManagerProvider, playbackPositionManagerProvider, itemQueryManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MediaPlaylistService instance) {
    // Rejects a null instance before touching any provider, so no get() is made for a missing
    // service.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one get() each. If a provider throws, the fields
    // before it are already set and the rest keep their old values.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.ldsCast = ldsCastProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.liveStreamMonitor = liveStreamMonitorProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
    instance.playbackPositionManager = playbackPositionManagerProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only the bus field, using the provider passed in rather than the stored one. It needs no
   * injector instance and does no null check on the service.
   */
  public static void injectBus(MediaPlaylistService instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(MediaPlaylistService instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectLdsCast(MediaPlaylistService instance, Provider<LdsCast> ldsCastProvider) {
    instance.ldsCast = ldsCastProvider.get();
  }

  public static void injectNetworkUtil(MediaPlaylistService instance, Provider<LdsNetworkUtil> networkUtilProvider) {
    instance.networkUtil = networkUtilProvider.get();
  }

  public static void injectLiveStreamMonitor(MediaPlaylistService instance, Provider<LiveStreamMonitor> liveStreamMonitorProvider) {
    instance.liveStreamMonitor = liveStreamMonitorProvider.get();
  }

  public static void injectMediaPlaylistManager(MediaPlaylistService instance, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

  public static void injectPlaybackPositionManager(MediaPlaylistService instance, Provider<PlaybackPositionManager> playbackPositionManagerProvider) {
    instance.playbackPositionManager = playbackPositionManagerProvider.get();
  }

  public static void injectItemQueryManager(MediaPlaylistService instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  /**
   * This is the last of nine single-field setters. Each field that injectMembers writes has a
   * matching setter here.
   */
  public static void injectAnalytics(MediaPlaylistService instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
