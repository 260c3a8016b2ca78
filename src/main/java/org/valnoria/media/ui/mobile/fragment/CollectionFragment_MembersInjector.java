/*
 * Fills the dependency fields of a CollectionFragment through Dagger's MembersInjector contract.
 * Five providers are stored once, through the constructor or create. injectMembers pulls one value
 * from each and writes it into the fragment, including bus and stackManager, which
 * CollectionFragment itself does not declare. Static setters exist only for the three fields that
 * CollectionFragment declares itself.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.TypeUtil;

import pocketbus.Bus;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<LocationStackManager> stackManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CollectionManager> collectionManagerProvider;

  private final Provider<TypeUtil> typeUtilProvider;

  public CollectionFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<TypeUtil> typeUtilProvider) {  
    // These are Java asserts, which only run when assertions are enabled; otherwise a null
    // provider is kept and fails later at its get() call in injectMembers.
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;  
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;  
    assert collectionManagerProvider != null;
    this.collectionManagerProvider = collectionManagerProvider;  
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
  }

  /**
   * The parameter order must match the constructor's, since the arguments are passed straight
   * through.
   */
  public static MembersInjector<CollectionFragment> create(
      Provider<Bus> busProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<CollectionManager> collectionManagerProvider,
      Provider<TypeUtil> typeUtilProvider) {  
    return new CollectionFragment_MembersInjector(
        busProvider,
        stackManagerProvider,
        prefsProvider,
        collectionManagerProvider,
        typeUtilProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // bus and stackManager are set first, then the three fields of this class; all five are
    // replaced on every call, and a null instance is rejected above before any provider is used.
    instance.bus = busProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.prefs = prefsProvider.get();
    instance.collectionManager = collectionManagerProvider.get();
    instance.typeUtil = typeUtilProvider.get();
  }

  /**
   * These setters skip the null check on instance, so a null fragment fails with a
   * NullPointerException at the field write; bus and stackManager have no setter here and are only
   * set through injectMembers.
   */
  public static void injectPrefs(CollectionFragment instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectCollectionManager(CollectionFragment instance, Provider<CollectionManager> collectionManagerProvider) {
    instance.collectionManager = collectionManagerProvider.get();
  }

  public static void injectTypeUtil(CollectionFragment instance, Provider<TypeUtil> typeUtilProvider) {
    instance.typeUtil = typeUtilProvider.get();
  }
}
