/*
 * Fills seven fields of a YouTubeFragment from injected providers. The constructor, or the static
 * create() factory, stores one Provider per dependency. injectMembers then pulls one instance from
 * each provider and writes it into the fragment field of that type. No field is read, and the
 * order of the writes only matters if a provider's get() has side effects.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.metadata.MetaData;
import pocketbus.Bus;

public final class YouTubeFragment_MembersInjector implements MembersInjector<YouTubeFragment> {
  /**
   * One provider per injected field, kept for the injector's lifetime so that each injectMembers
   * call asks again. Whether a repeated get() returns a shared or a fresh instance depends on how
   * the provider was bound.
   */
  private final Provider<MetaData> metaDataProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  public YouTubeFragment_MembersInjector(
      Provider<MetaData> metaDataProvider,
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<LdsLogger> logProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    // The null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at get() inside injectMembers.
    assert metaDataProvider != null;
    this.metaDataProvider = metaDataProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<YouTubeFragment> create(
      Provider<MetaData> metaDataProvider,
      Provider<Prefs> prefsProvider,
      Provider<Bus> busProvider,
      Provider<LdsLogger> logProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    return new YouTubeFragment_MembersInjector(
        metaDataProvider,
        prefsProvider,
        busProvider,
        logProvider,
        analyticsProvider,
        itemQueryManagerProvider,
        mediaPlaylistManagerProvider);
  }

  @Override
  public void injectMembers(YouTubeFragment instance) {
    // The null check runs before any provider is asked, so passing null throws without calling any
    // get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives the result of a fresh get() call on every injection, so injecting the
    // same fragment twice overwrites all seven fields.
    instance.metaData = metaDataProvider.get();
    instance.prefs = prefsProvider.get();
    instance.bus = busProvider.get();
    instance.log = logProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }
}
