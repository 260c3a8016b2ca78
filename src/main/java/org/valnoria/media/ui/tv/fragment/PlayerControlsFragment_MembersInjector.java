/*
 * Fills the bus and mediaPlaylistManager fields of a PlayerControlsFragment from two providers.
 * injectMembers sets both fields at once and rejects a null instance, while each static helper
 * sets one field. Every injection calls get on the provider again, so whether instances are shared
 * depends on how the provider is scoped.
 */
package org.valnoria.media.ui.tv.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.manager.MediaPlaylistManager;

import pocketbus.Bus;

public final class PlayerControlsFragment_MembersInjector implements MembersInjector<PlayerControlsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  public PlayerControlsFragment_MembersInjector(
      Provider<Bus> busProvider, 
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider fails
    // later, at get.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
  }

  public static MembersInjector<PlayerControlsFragment> create(
      Provider<Bus> busProvider, 
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    return new PlayerControlsFragment_MembersInjector(busProvider, mediaPlaylistManagerProvider);
  }

  @Override
  public void injectMembers(PlayerControlsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-private and injected, which lets this class in the same package
    // assign them directly.
    instance.bus = busProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

  public static void injectBus(PlayerControlsFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectMediaPlaylistManager(PlayerControlsFragment instance, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }
}
