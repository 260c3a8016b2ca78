/*
 * Fills the six dependency fields of a MediaFragment from the providers given at construction. The
 * constructor and create only store the providers. injectMembers asks each provider for a value
 * and writes it straight into the matching field of the fragment, in a fixed order. Nothing is
 * cached here, so every injectMembers call asks all six providers again.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;
import pocketbus.Bus;

public final class MediaFragment_MembersInjector implements MembersInjector<MediaFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<CollectionManager> collectionManagerProvider;
  private final Provider<LocationStackManager> stackManagerProvider;
  private final Provider<LdsNetworkUtil> networkUtilProvider;
  private final Provider<TypeUtil> typeUtilProvider;

  public MediaFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<TypeUtil> typeUtilProvider) {
    // These assert checks run only when the runtime has assertions enabled. Otherwise a null
    // provider is stored and fails later, at its get() call inside injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert collectionManagerProvider != null;
    this.collectionManagerProvider = collectionManagerProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
  }

  /**
   * Static factory that returns the injector through the MembersInjector interface; it takes the
   * providers in the same order as the constructor.
   */
  public static MembersInjector<MediaFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<TypeUtil> typeUtilProvider) {
    return new MediaFragment_MembersInjector(
        busProvider,
        prefsProvider,
        collectionManagerProvider,
        stackManagerProvider,
        networkUtilProvider,
        typeUtilProvider);
  }

  @Override
  public void injectMembers(MediaFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so a failed call runs
    // no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per field per call: injecting two fragments calls each provider twice, and whether
    // the same object comes back depends on the provider.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.collectionManager = collectionManagerProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.typeUtil = typeUtilProvider.get();
  }
}
