/*
 * Fills RootEventListFragment's four injected fields: bus, prefs, collectionManager and
 * stackManager. injectMembers sets all four in that order, calling get() on each provider once.
 * The static helpers each set a single field and can be used alone.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.prefs.Prefs;

import pocketbus.Bus;

public final class RootEventListFragment_MembersInjector implements MembersInjector<RootEventListFragment> {
  /**
   * Each get() call supplies the value at injection time, so injecting twice calls every provider
   * twice.
   */
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<CollectionManager> collectionManagerProvider;
  private final Provider<LocationStackManager> stackManagerProvider;

  /**
   * The providers are checked only by assert. With assertions disabled, a null provider is
   * accepted here and throws NullPointerException at its first get().
   */
  public RootEventListFragment_MembersInjector(Provider<Bus> busProvider, Provider<Prefs> prefsProvider, Provider<CollectionManager> collectionManagerProvider, Provider<LocationStackManager> stackManagerProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert collectionManagerProvider != null;
    this.collectionManagerProvider = collectionManagerProvider;  
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;  
  }

  public static MembersInjector<RootEventListFragment> create(Provider<Bus> busProvider, Provider<Prefs> prefsProvider, Provider<CollectionManager> collectionManagerProvider, Provider<LocationStackManager> stackManagerProvider) {  
      return new RootEventListFragment_MembersInjector(busProvider, prefsProvider, collectionManagerProvider, stackManagerProvider);
  }

  @Override
  public void injectMembers(RootEventListFragment instance) {  
    // A null target throws before any provider is called, so no get() runs on bad input.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // If one provider throws, the fields after it stay unset while the earlier ones are already
    // written. For example, if prefsProvider fails, bus is set but collectionManager and
    // stackManager are not.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.collectionManager = collectionManagerProvider.get();
    instance.stackManager = stackManagerProvider.get();
  }

  /**
   * These helpers do not check instance for null. A null instance throws NullPointerException
   * after the provider has already been called.
   */
  public static void injectBus(RootEventListFragment instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(RootEventListFragment instance, Provider<Prefs> prefsProvider) {  
    instance.prefs = prefsProvider.get();
  }

  public static void injectCollectionManager(RootEventListFragment instance, Provider<CollectionManager> collectionManagerProvider) {  
    instance.collectionManager = collectionManagerProvider.get();
  }

  public static void injectStackManager(RootEventListFragment instance, Provider<LocationStackManager> stackManagerProvider) {  
    instance.stackManager = stackManagerProvider.get();
  }
}
