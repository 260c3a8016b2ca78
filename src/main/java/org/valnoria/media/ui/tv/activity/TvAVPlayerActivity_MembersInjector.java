/*
 * Fills the two injected fields of a TvAVPlayerActivity from stored providers. injectMembers sets
 * both fields at once. The static helpers set a single field from a provider passed in at call
 * time, without using an injector instance.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.manager.MediaPlaylistManager;

import pocketbus.Bus;

/**
 * Sets bus and mediaPlaylistManager on a TvAVPlayerActivity, one provider get() each.
 */
public final class TvAVPlayerActivity_MembersInjector implements MembersInjector<TvAVPlayerActivity> {
  /**
   * Kept so that each injectMembers call gets a new get() result from the same source.
   */
  private final Provider<Bus> busProvider;

  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  public TvAVPlayerActivity_MembersInjector(
      Provider<Bus> busProvider, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    // These checks only run when Java assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
  }

  public static MembersInjector<TvAVPlayerActivity> create(
      Provider<Bus> busProvider, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    return new TvAVPlayerActivity_MembersInjector(busProvider, mediaPlaylistManagerProvider);
  }

  @Override
  public void injectMembers(TvAVPlayerActivity instance) {
    // A null activity is rejected before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

  /**
   * No null check here: a null instance fails with NullPointerException on the field write, after
   * get() has already run.
   */
  public static void injectBus(TvAVPlayerActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  /**
   * Same as injectBus, but for the playlist manager field.
   */
  public static void injectMediaPlaylistManager(
      TvAVPlayerActivity instance, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }
}
