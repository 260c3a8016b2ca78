/*
 * Injects the seven dependencies of an image pager fragment: the item query manager, analytics,
 * the bus, an async utility, the type utility, the location stack manager and the image utility.
 * Each comes from a provider handed in at construction or through create. Every injectMembers call
 * takes one fresh value from each provider and writes it straight into the fragment's fields, in
 * declaration order.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.util.AsyncUtil;
import pocketbus.Bus;

public final class ImagePagerFragment_MembersInjector implements MembersInjector<ImagePagerFragment> {
  /**
   * The providers are kept for the injector's lifetime, and their values are fetched anew on each
   * injection.
   */
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
  private final Provider<TypeUtil> typeUtilProvider;
  private final Provider<LocationStackManager> stackManagerProvider;
  private final Provider<ImageUtil> imageUtilProvider;

  public ImagePagerFragment_MembersInjector(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Bus> busProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<ImageUtil> imageUtilProvider) {
    // These null guards are Java assertions and act only when assertions are enabled. Without
    // them, a null provider fails at its get call during injection.
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  /**
   * A factory with the same parameters and order as the constructor.
   */
  public static MembersInjector<ImagePagerFragment> create(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Bus> busProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new ImagePagerFragment_MembersInjector(
        itemQueryManagerProvider,
        analyticsProvider,
        busProvider,
        voidAsyncUtilProvider,
        typeUtilProvider,
        stackManagerProvider,
        imageUtilProvider);
  }

  @Override
  public void injectMembers(ImagePagerFragment instance) {
    // A null fragment throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows the field order, so a provider that throws leaves the later fields as
    // they were.
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.bus = busProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.typeUtil = typeUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.imageUtil = imageUtilProvider.get();
  }
}
