/*
 * Fills the five injected fields of a ProductListFragment from providers it stores at
 * construction. injectMembers rejects a null fragment, then calls get() on each provider once and
 * assigns the result to the matching field. It does this in the same order as the constructor's
 * parameters. Every call asks all five providers again.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.TypeUtil;
import pocketbus.Bus;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<CollectionManager> collectionManagerProvider;
  private final Provider<LocationStackManager> stackManagerProvider;
  private final Provider<TypeUtil> typeUtilProvider;

  public ProductListFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<TypeUtil> typeUtilProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // later, at get() in injectMembers.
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

  /**
   * Static factory returning the injector through the MembersInjector interface, with the
   * constructor's parameter order.
   */
  public static MembersInjector<ProductListFragment> create(
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<TypeUtil> typeUtilProvider) {
    return new ProductListFragment_MembersInjector(
        busProvider,
        prefsProvider,
        collectionManagerProvider,
        stackManagerProvider,
        typeUtilProvider);
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    // A null fragment throws here before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.collectionManager = collectionManagerProvider.get();
    instance.stackManager = stackManagerProvider.get();
    // typeUtil is the one field declared in ProductListFragment itself; bus, prefs and
    // collectionManager are read there but not declared there.
    instance.typeUtil = typeUtilProvider.get();
  }
}
