/*
 * Fills the six injected fields of a VideoPlayerFragment from providers. The fields cover the bus,
 * cast support, analytics, item lookup, the media playlist and stored playback positions.
 * Construction only stores the providers. injectMembers rejects a null fragment, then calls each
 * provider's get() once, assigning the fields in the constructor's parameter order. Calling
 * injectMembers again asks every provider again.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.media.cast.LdsCast;
import pocketbus.Bus;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<LdsCast> ldsCastProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;
  private final Provider<PlaybackPositionManager> playbackPositionManagerProvider;

  public VideoPlayerFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<LdsCast> ldsCastProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider,
      Provider<PlaybackPositionManager> playbackPositionManagerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // later, at get() in injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert ldsCastProvider != null;
    this.ldsCastProvider = ldsCastProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
    assert playbackPositionManagerProvider != null;
    this.playbackPositionManagerProvider = playbackPositionManagerProvider;
  }

  /**
   * Static factory returning the injector through the MembersInjector interface, with the
   * constructor's parameter order.
   */
  public static MembersInjector<VideoPlayerFragment> create(
      Provider<Bus> busProvider,
      Provider<LdsCast> ldsCastProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider,
      Provider<PlaybackPositionManager> playbackPositionManagerProvider) {
    return new VideoPlayerFragment_MembersInjector(
        busProvider,
        ldsCastProvider,
        analyticsProvider,
        itemQueryManagerProvider,
        mediaPlaylistManagerProvider,
        playbackPositionManagerProvider);
  }

  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // A null fragment throws before any provider is asked, so a failed call runs no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per field per call; whether the same object comes back each time depends on the
    // provider.
    instance.bus = busProvider.get();
    instance.ldsCast = ldsCastProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
    instance.playbackPositionManager = playbackPositionManagerProvider.get();
  }
}
