/*
 * Injects the seven dependencies of an article fragment, each from its own provider, all kept
 * since construction. The create factory and the constructor take the providers in the same order.
 * Each injectMembers call asks every provider once, in declaration order, and assigns the results
 * straight to the fragment's fields.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.util.AsyncUtil;
import pocketbus.Bus;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  /**
   * Providers rather than values are stored, so every injection asks for an instance anew. Whether
   * the same object comes back is decided by the provider's scope.
   */
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<TypeUtil> typeUtilProvider;
  private final Provider<LocationStackManager> stackManagerProvider;
  private final Provider<ExternalIntents> externalIntentsProvider;

  public ArticleFragment_MembersInjector(
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    // These checks are Java assertions, active only when assertions are enabled. Otherwise a null
    // provider shows up as a NullPointerException in injectMembers.
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert externalIntentsProvider != null;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  /**
   * A static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ArticleFragment> create(
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new ArticleFragment_MembersInjector(
        voidAsyncUtilProvider,
        analyticsProvider,
        busProvider,
        prefsProvider,
        typeUtilProvider,
        stackManagerProvider,
        externalIntentsProvider);
  }

  @Override
  public void injectMembers(ArticleFragment instance) {
    // A null fragment is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider throws, every field after it keeps its previous value.
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.typeUtil = typeUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.externalIntents = externalIntentsProvider.get();
  }
}
