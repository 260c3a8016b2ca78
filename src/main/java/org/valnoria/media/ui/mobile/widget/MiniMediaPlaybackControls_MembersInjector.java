/*
 * Fills the four @Inject fields of the playback controls from providers, either all at once
 * through injectMembers or one field at a time through the static methods. init calls it through
 * Injector before the bus is used.
 */
package org.valnoria.media.ui.mobile.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;

import pocketbus.Bus;

public final class MiniMediaPlaybackControls_MembersInjector implements MembersInjector<MiniMediaPlaybackControls> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  public MiniMediaPlaybackControls_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
  }

  public static MembersInjector<MiniMediaPlaybackControls> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    return new MiniMediaPlaybackControls_MembersInjector(
        busProvider, prefsProvider, internalIntentsProvider, mediaPlaylistManagerProvider);
  }

  @Override
  public void injectMembers(MiniMediaPlaybackControls instance) {
    // A null instance fails immediately with a message, instead of failing at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether the view shares an instance with others depends
    // on how each provider is scoped.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

  /**
   * Each static method sets one field without the others, using the same provider call as
   * injectMembers.
   */
  public static void injectBus(MiniMediaPlaybackControls instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(MiniMediaPlaybackControls instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectInternalIntents(
      MiniMediaPlaybackControls instance,
      Provider<InternalIntents> internalIntentsProvider) {
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectMediaPlaylistManager(
      MiniMediaPlaybackControls instance,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }
}
