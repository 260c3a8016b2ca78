/*
 * Fills the dependency fields of an AudioPlayerFragment through Dagger's MembersInjector contract.
 * One Provider per dependency is handed in once, through the constructor or the static create
 * factory, and kept for the life of this object. Each call to injectMembers then pulls a fresh
 * value from every provider and writes it straight into the fragment's fields, so those fields
 * must stay non-private and visible to this package. The static inject methods each set a single
 * field on their own, for callers that need to fill one dependency outside the full pass.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.TimeUtil;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class AudioPlayerFragment_MembersInjector implements MembersInjector<AudioPlayerFragment> {
  /**
   * The ten provider fields are final and set only in the constructor, so one injector always
   * draws from the same sources; whether get() returns a shared or a new object is up to each
   * Provider.
   */
  private final Provider<Bus> busProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<TimeUtil> timeUtilProvider;

  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<TypeUtil> typeUtilProvider;

  private final Provider<LocationStackManager> stackManagerProvider;

  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;

  public AudioPlayerFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<TimeUtil> timeUtilProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {  
    // The null checks are Java asserts, so they only run when assertions are enabled. With them
    // off, a null provider is stored silently and only fails with a NullPointerException at its
    // get() call inside injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;  
    assert timeUtilProvider != null;
    this.timeUtilProvider = timeUtilProvider;  
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;  
    assert externalIntentsProvider != null;
    this.externalIntentsProvider = externalIntentsProvider;  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;  
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;  
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;  
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
  }

  /**
   * Passes its arguments in the same order to the constructor; keep the parameter order identical
   * in both, because several providers could be swapped without a type error only if their generic
   * types matched, and here each differs.
   */
  public static MembersInjector<AudioPlayerFragment> create(
      Provider<Bus> busProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<TimeUtil> timeUtilProvider,
      Provider<MediaPlaylistManager> mediaPlaylistManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {  
    return new AudioPlayerFragment_MembersInjector(
        busProvider,
        imageUtilProvider,
        timeUtilProvider,
        mediaPlaylistManagerProvider,
        externalIntentsProvider,
        prefsProvider,
        typeUtilProvider,
        stackManagerProvider,
        itemQueryManagerProvider,
        voidAsyncUtilProvider);
  }

  /**
   * Assigns all ten fields in declaration order with one get() per provider per call, so injecting
   * the same fragment twice replaces every field with whatever the providers return on the second
   * call.
   */
  @Override
  public void injectMembers(AudioPlayerFragment instance) {  
    // A null fragment is rejected before any provider is touched, so no get() side effects happen
    // for that input.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.imageUtil = imageUtilProvider.get();
    instance.timeUtil = timeUtilProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
    instance.externalIntents = externalIntentsProvider.get();
    instance.prefs = prefsProvider.get();
    instance.typeUtil = typeUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters have no null check, so a null instance fails with a
   * NullPointerException only when its field is written; each one calls get() exactly once on the
   * provider it is given.
   */
  public static void injectBus(AudioPlayerFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectImageUtil(AudioPlayerFragment instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectTimeUtil(AudioPlayerFragment instance, Provider<TimeUtil> timeUtilProvider) {
    instance.timeUtil = timeUtilProvider.get();
  }

  public static void injectMediaPlaylistManager(AudioPlayerFragment instance, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

  public static void injectExternalIntents(AudioPlayerFragment instance, Provider<ExternalIntents> externalIntentsProvider) {
    instance.externalIntents = externalIntentsProvider.get();
  }

  public static void injectPrefs(AudioPlayerFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectTypeUtil(AudioPlayerFragment instance, Provider<TypeUtil> typeUtilProvider) {
    instance.typeUtil = typeUtilProvider.get();
  }

  public static void injectStackManager(AudioPlayerFragment instance, Provider<LocationStackManager> stackManagerProvider) {
    instance.stackManager = stackManagerProvider.get();
  }

  public static void injectItemQueryManager(AudioPlayerFragment instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectVoidAsyncUtil(AudioPlayerFragment instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }
}
