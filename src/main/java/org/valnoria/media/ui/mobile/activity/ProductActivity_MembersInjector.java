/*
 * Fills the injectable fields of a ProductActivity from twelve Dagger providers. The constructor,
 * or the create factory that wraps it, stores each provider once. injectMembers then calls get()
 * on every provider and writes each result into the activity. The bus dependency is written twice,
 * once into the BaseActivity field through a cast and once into the ProductActivity field, each
 * from its own get() call. The two static inject methods each set a single field and can be used
 * without building the whole injector.
 */
package org.valnoria.media.ui.mobile.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.manager.MADownloadManager;
import org.valnoria.media.menu.CommonMenu;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.UpdateUtil;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<ExternalIntents> externalIntentsProvider;
  private final Provider<Bus> busProvider;
  private final Provider<MADownloadManager> maDownloadManagerProvider;
  private final Provider<LdsCast> ldsCastProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
  private final Provider<CommonMenu> commonMenuProvider;
  private final Provider<UpdateUtil> updateUtilProvider;
  private final Provider<LdsNetworkUtil> networkUtilProvider;
  private final Provider<LocationStackManager> stackManagerProvider;
  private final Provider<Analytics> analyticsProvider;

  /**
   * The assert statements only run when the JVM has assertions enabled. Otherwise a null provider
   * is stored silently and fails later, with a NullPointerException at its get() call inside
   * injectMembers.
   */
  public ProductActivity_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<Bus> busProvider,
      Provider<MADownloadManager> maDownloadManagerProvider,
      Provider<LdsCast> ldsCastProvider,
      Provider<Prefs> prefsProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<UpdateUtil> updateUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<Analytics> analyticsProvider) {  
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
    assert externalIntentsProvider != null;
    this.externalIntentsProvider = externalIntentsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert maDownloadManagerProvider != null;
    this.maDownloadManagerProvider = maDownloadManagerProvider;
    assert ldsCastProvider != null;
    this.ldsCastProvider = ldsCastProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
    assert commonMenuProvider != null;
    this.commonMenuProvider = commonMenuProvider;
    assert updateUtilProvider != null;
    this.updateUtilProvider = updateUtilProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Gives the same result as calling the constructor, typed as the MembersInjector interface, so
   * callers don't depend on this concrete class.
   */
  public static MembersInjector<ProductActivity> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<Bus> busProvider, 
      Provider<MADownloadManager> maDownloadManagerProvider,
      Provider<LdsCast> ldsCastProvider,
      Provider<Prefs> prefsProvider, 
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<CommonMenu> commonMenuProvider,
      Provider<UpdateUtil> updateUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ProductActivity_MembersInjector(
        internalIntentsProvider,
        externalIntentsProvider,
        busProvider,
        maDownloadManagerProvider,
        ldsCastProvider,
        prefsProvider,
        voidAsyncUtilProvider,
        commonMenuProvider,
        updateUtilProvider,
        networkUtilProvider,
        stackManagerProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // Rejecting null up front means no provider's get() runs for a missing instance, so no
    // dependency is created needlessly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the provider order. Whether repeated get() calls return one shared object
    // or fresh ones depends on how each provider is scoped, not on this code.
    instance.internalIntents = internalIntentsProvider.get();
    instance.externalIntents = externalIntentsProvider.get();
    ((BaseActivity) instance).bus = busProvider.get(); // field is shadowed in the subclass
    instance.maDownloadManager = maDownloadManagerProvider.get();
    instance.ldsCast = ldsCastProvider.get();
    instance.prefs = prefsProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.commonMenu = commonMenuProvider.get();
    instance.updateUtil = updateUtilProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    // Because Java resolves fields by static type, instance.bus here is the ProductActivity field.
    // The cast line earlier filled the BaseActivity one, so both are non-null after injection.
    instance.bus = busProvider.get();
  }

  /**
   * Sets only analytics and leaves every other field untouched.
   */
  public static void injectAnalytics(ProductActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only the bus field declared on ProductActivity. The BaseActivity field of the same name
   * is not touched.
   */
  public static void injectBus(ProductActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

}
