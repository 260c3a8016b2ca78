/*
 * Fills the four injected fields of a RootProductListFragment from Dagger providers: bus, prefs,
 * collectionManager and stackManager. Construction stores the providers, either directly or
 * through create. injectMembers then takes one value from each provider per call and assigns it
 * straight to the fragment's fields. The static methods set a single field each, for callers that
 * inject fields separately.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.prefs.Prefs;

import pocketbus.Bus;

public final class RootProductListFragment_MembersInjector
    implements MembersInjector<RootProductListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CollectionManager> collectionManagerProvider;

  private final Provider<LocationStackManager> stackManagerProvider;

  public RootProductListFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider) {
    // Active only with assertions enabled. Without them, a null provider surfaces as a
    // NullPointerException during injection.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert collectionManagerProvider != null;
    this.collectionManagerProvider = collectionManagerProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
  }

  /**
   * Static factory that builds the same object as the constructor, typed as MembersInjector.
   */
  public static MembersInjector<RootProductListFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider) {
    return new RootProductListFragment_MembersInjector(
        busProvider, prefsProvider, collectionManagerProvider, stackManagerProvider);
  }

  @Override
  public void injectMembers(RootProductListFragment instance) {
    // Checked before any provider's get is called, so a null fragment causes no provider side
    // effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes like these require the fragment's injected fields to be non-private.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.collectionManager = collectionManagerProvider.get();
    instance.stackManager = stackManagerProvider.get();
  }

  /**
   * There is no null check on the instance here, so a null fragment throws at the assignment.
   */
  public static void injectBus(RootProductListFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(RootProductListFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectCollectionManager(RootProductListFragment instance, Provider<CollectionManager> collectionManagerProvider) {
    instance.collectionManager = collectionManagerProvider.get();
  }

  public static void injectStackManager(RootProductListFragment instance, Provider<LocationStackManager> stackManagerProvider) {
    instance.stackManager = stackManagerProvider.get();
  }
}
