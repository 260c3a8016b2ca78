/*
 * Fills RootCollectionFragment's two injected fields, bus and stackManager, from Dagger Providers.
 * injectMembers sets both fields in one call, and the static helpers set one field each.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.locationstack.LocationStackManager;

import pocketbus.Bus;

public final class RootCollectionFragment_MembersInjector implements MembersInjector<RootCollectionFragment> {
  /**
   * A Provider is asked for a value on each injection, not once at construction.
   */
  private final Provider<Bus> busProvider;
  private final Provider<LocationStackManager> stackManagerProvider;

  public RootCollectionFragment_MembersInjector(Provider<Bus> busProvider, Provider<LocationStackManager> stackManagerProvider) {  
    // The asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later, at injection time, with a NullPointerException.
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;  
  }

  public static MembersInjector<RootCollectionFragment> create(Provider<Bus> busProvider, Provider<LocationStackManager> stackManagerProvider) {  
      return new RootCollectionFragment_MembersInjector(busProvider, stackManagerProvider);
  }

  @Override
  public void injectMembers(RootCollectionFragment instance) {  
    // A null target is rejected before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.bus = busProvider.get();
    instance.stackManager = stackManagerProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check instance for null.
   */
  public static void injectBus(RootCollectionFragment instance, Provider<Bus> busProvider) {  
    instance.bus = busProvider.get();
  }

  public static void injectStackManager(RootCollectionFragment instance, Provider<LocationStackManager> stackManagerProvider) {  
    instance.stackManager = stackManagerProvider.get();
  }
}
