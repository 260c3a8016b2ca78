/*
 * Fills the five injected fields of a RootMediaFragment from Dagger providers. The constructor or
 * the static create factory stores one provider per field. injectMembers then calls get on each
 * provider and assigns bus, prefs, collectionManager, stackManager and networkUtil in that order.
 * The static inject methods each set a single field from a given provider. A provider is asked
 * again on every injection, so whether fragments share an instance depends on how that provider is
 * scoped.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class RootMediaFragment_MembersInjector
    implements MembersInjector<RootMediaFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CollectionManager> collectionManagerProvider;

  private final Provider<LocationStackManager> stackManagerProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  public RootMediaFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException at its first get.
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
  }

  /**
   * Equivalent to calling the constructor, returned as the interface type.
   */
  public static MembersInjector<RootMediaFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    return new RootMediaFragment_MembersInjector(
        busProvider, prefsProvider, collectionManagerProvider, stackManagerProvider, networkUtilProvider);
  }

  @Override
  public void injectMembers(RootMediaFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so on RootMediaFragment they must not be private.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.collectionManager = collectionManagerProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.networkUtil = networkUtilProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here, so a null instance fails at the field
   * assignment.
   */
  public static void injectBus(RootMediaFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(RootMediaFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectCollectionManager(RootMediaFragment instance, Provider<CollectionManager> collectionManagerProvider) {
    instance.collectionManager = collectionManagerProvider.get();
  }

  public static void injectStackManager(RootMediaFragment instance, Provider<LocationStackManager> stackManagerProvider) {
    instance.stackManager = stackManagerProvider.get();
  }

  public static void injectNetworkUtil(RootMediaFragment instance, Provider<LdsNetworkUtil> networkUtilProvider) {
    instance.networkUtil = networkUtilProvider.get();
  }
}
