/*
 * Fills the injectable fields of an EventFragment from seven providers. The constructor, or the
 * static create factory, stores the providers. injectMembers later takes one value from each
 * provider and writes it straight into the fragment's package-visible fields. Each static inject
 * method sets a single field from a given provider and does not check the fragment for null. The
 * injector holds no state beyond the stored providers, so one injector can serve any number of
 * fragments.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.TypeUtil;

import pocketbus.Bus;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  /**
   * Providers are kept rather than their values, so each injectMembers call asks again. Whether
   * that yields a fresh or a shared object depends on how the provider is bound.
   */
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<TypeUtil> typeUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<LocationStackManager> stackManagerProvider;

  public EventFragment_MembersInjector(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<Bus> busProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LocationStackManager> stackManagerProvider) {
    // The asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored anyway and shows up as a NullPointerException at the first injectMembers call.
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
    assert externalIntentsProvider != null;
    this.externalIntentsProvider = externalIntentsProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
  }

  @Override
  public void injectMembers(EventFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, with one get() per provider. If a provider throws,
    // the fields after it stay unset.
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.bus = busProvider.get();
    instance.typeUtil = typeUtilProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.imageUtil = imageUtilProvider.get();
    instance.externalIntents = externalIntentsProvider.get();
    instance.stackManager = stackManagerProvider.get();
  }

  /**
   * Equivalent to calling the constructor with the same seven providers in the same order.
   */
  public static MembersInjector<EventFragment> create(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<Bus> busProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<LocationStackManager> stackManagerProvider) {
    return new EventFragment_MembersInjector(
        itemQueryManagerProvider, busProvider, typeUtilProvider, analyticsProvider, imageUtilProvider, externalIntentsProvider, stackManagerProvider);
  }

  /**
   * Single-field setter. A null instance fails with a NullPointerException on the field write, and
   * a null provider fails on its get() call.
   */
  public static void injectItemQueryManager(EventFragment instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectBus(EventFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectTypeUtil(EventFragment instance, Provider<TypeUtil> typeUtilProvider) {
    instance.typeUtil = typeUtilProvider.get();
  }

  public static void injectAnalytics(EventFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectImageUtil(EventFragment instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectExternalIntents(EventFragment instance, Provider<ExternalIntents> externalIntentsProvider) {
    instance.externalIntents = externalIntentsProvider.get();
  }

  public static void injectStackManager(EventFragment instance, Provider<LocationStackManager> stackManagerProvider) {
    instance.stackManager = stackManagerProvider.get();
  }
}
