/*
 * Fills the five injectable fields of an EventListFragment (bus, prefs, collectionManager,
 * stackManager and typeUtil) from stored providers, taking one value from each provider per
 * injectMembers call. Construction goes through the constructor or the create factory. The only
 * static single-field setter covers typeUtil, so the other four fields are set solely by
 * injectMembers.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.TypeUtil;

import pocketbus.Bus;

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CollectionManager> collectionManagerProvider;

  private final Provider<LocationStackManager> stackManagerProvider;

  private final Provider<TypeUtil> typeUtilProvider;

  public EventListFragment_MembersInjector(Provider<Bus> busProvider, Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider, Provider<TypeUtil> typeUtilProvider) {
    // These asserts guard against null providers only when assertions are enabled; otherwise a
    // null provider surfaces at the first injectMembers call.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert collectionManagerProvider != null;
    this.collectionManagerProvider = collectionManagerProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.collectionManager = collectionManagerProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.typeUtil = typeUtilProvider.get();
  }

  public static MembersInjector<EventListFragment> create(Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider, Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider, Provider<TypeUtil> typeUtilProvider) {
    return new EventListFragment_MembersInjector(busProvider, prefsProvider, collectionManagerProvider, stackManagerProvider, typeUtilProvider);
  }

  /**
   * Sets only typeUtil. A null instance throws a NullPointerException on the field write.
   */
  public static void injectTypeUtil(EventListFragment instance, Provider<TypeUtil> typeUtilProvider) {
    instance.typeUtil = typeUtilProvider.get();
  }
}
