/*
 * Fills the six injected fields of a ProductFragment from providers captured at construction. The
 * constructor and create take the providers in one fixed order and only store them. injectMembers
 * first rejects a null fragment, then calls each provider's get() once and assigns the result to
 * the matching field. Injecting the same fragment twice calls get() again for every field.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.TypeUtil;
import pocketbus.Bus;

public final class ProductFragment_MembersInjector implements MembersInjector<ProductFragment> {
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<Bus> busProvider;
  private final Provider<TypeUtil> typeUtilProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ImageUtil> imageUtilProvider;
  private final Provider<LocationStackManager> stackManagerProvider;

  public ProductFragment_MembersInjector(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<Bus> busProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<LocationStackManager> stackManagerProvider) {
    // Assertions are skipped unless the runtime enables them. If they are off, a null provider is
    // stored and surfaces as a NullPointerException in injectMembers.
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
  }

  /**
   * Static factory returning the injector through the MembersInjector interface; it does nothing
   * beyond calling the constructor.
   */
  public static MembersInjector<ProductFragment> create(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<Bus> busProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<LocationStackManager> stackManagerProvider) {
    return new ProductFragment_MembersInjector(
        itemQueryManagerProvider,
        busProvider,
        typeUtilProvider,
        analyticsProvider,
        imageUtilProvider,
        stackManagerProvider);
  }

  @Override
  public void injectMembers(ProductFragment instance) {
    // Rejects null before any provider is asked, so a failed call leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of these assignments is the order in which the providers are asked for values.
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.bus = busProvider.get();
    instance.typeUtil = typeUtilProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.imageUtil = imageUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
  }
}
