/*
 * Fills the seven @Inject fields of PlayListFragment from Dagger providers. The constructor stores
 * one provider per field, and create is a static factory for the same thing. injectMembers calls
 * get on every provider and assigns each result straight to the fragment's package-private field,
 * which is why this class sits in the fragment's package. The static inject methods each set a
 * single field from a given provider without needing an injector instance. Whether get returns a
 * shared or a fresh object depends on how each provider is bound elsewhere.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

/**
 * Holds providers rather than values, so each injection asks the providers again.
 */
public final class PlayListFragment_MembersInjector implements MembersInjector<PlayListFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
  private final Provider<PlayListManager> playListManagerProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<LocationStackManager> stackManagerProvider;
  private final Provider<PlayListItemMapManager> playListItemMapManagerProvider;

  public PlayListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<PlayListManager> playListManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<PlayListItemMapManager> playListItemMapManagerProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider fails
    // later, at get in injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
    assert playListManagerProvider != null;
    this.playListManagerProvider = playListManagerProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert playListItemMapManagerProvider != null;
    this.playListItemMapManagerProvider = playListItemMapManagerProvider;
  }

  /**
   * Equivalent to the constructor. The argument order must match the field order used there.
   */
  public static MembersInjector<PlayListFragment> create(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<PlayListManager> playListManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<PlayListItemMapManager> playListItemMapManagerProvider) {
    return new PlayListFragment_MembersInjector(busProvider, prefsProvider, voidAsyncUtilProvider, playListManagerProvider, internalIntentsProvider, stackManagerProvider, playListItemMapManagerProvider);
  }

  @Override
  public void injectMembers(PlayListFragment instance) {
    // Rejects null with an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If one provider's get throws, the fields before it
    // are already set and the rest are not.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.playListManager = playListManagerProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
  }

  /**
   * Each helper calls get once and overwrites just that field, leaving the other six untouched.
   */
  public static void injectBus(PlayListFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(PlayListFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectVoidAsyncUtil(PlayListFragment instance,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  public static void injectPlayListManager(PlayListFragment instance,
      Provider<PlayListManager> playListManagerProvider) {
    instance.playListManager = playListManagerProvider.get();
  }

  public static void injectInternalIntents(PlayListFragment instance,
      Provider<InternalIntents> internalIntentsProvider) {
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectStackManager(PlayListFragment instance,
      Provider<LocationStackManager> stackManagerProvider) {
    instance.stackManager = stackManagerProvider.get();
  }

  public static void injectPlayListItemMapManager(PlayListFragment instance,
      Provider<PlayListItemMapManager> playListItemMapManagerProvider) {
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
  }
}
