/*
 * Fills the thirteen injectable fields of an ArticleActivity from providers handed over once, when
 * the injector is built. create passes its arguments unchanged to the constructor, which keeps
 * each provider in a final field. injectMembers then calls get on every provider in turn and
 * writes each result straight into the activity. Eleven of the fields are the ones BaseActivity
 * declares, and the last two, analytics and itemQueryManager, belong to the article screen. The
 * injector keeps no per-activity state, so one instance can serve any number of activities.
 */
package org.valnoria.media.ui.mobile.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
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

/**
 * The fields it writes are package-private, so this class has to sit in the same package as
 * ArticleActivity and BaseActivity.
 */
public final class ArticleActivity_MembersInjector implements MembersInjector<ArticleActivity> {
  /**
   * Providers are kept rather than their values, so each injectMembers call draws its values
   * afresh. Whether get hands back a shared object or a new one depends on each provider's
   * binding, not on this class.
   */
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
  /**
   * analyticsProvider and itemQueryManagerProvider feed the two fields the article screen adds.
   * The eleven providers above match those of BaseActivity_MembersInjector, one for one and in the
   * same order.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  public ArticleActivity_MembersInjector(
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
      Provider<Analytics> analyticsProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider) {
    // The asserts check for null only when Java assertions are enabled. With them off, a null
    // provider is stored silently and only fails with a NullPointerException when injectMembers
    // calls get on it.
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
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
  }

  /**
   * The static factory does nothing beyond the constructor. Arguments are positional, so swapping
   * two providers of the same type would compile and inject the wrong object without any error.
   */
  public static MembersInjector<ArticleActivity> create(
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
      Provider<Analytics> analyticsProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider) {
    return new ArticleActivity_MembersInjector(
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
        analyticsProvider,
        itemQueryManagerProvider);
  }

  @Override
  public void injectMembers(ArticleActivity instance) {
    // Rejects null before any provider is touched, so no provider's get is called for a missing
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The gets run in declaration order. If one provider throws, the fields before it are already
    // set and the ones after it keep their old values.
    instance.internalIntents = internalIntentsProvider.get();
    instance.externalIntents = externalIntentsProvider.get();
    instance.bus = busProvider.get();
    instance.maDownloadManager = maDownloadManagerProvider.get();
    instance.ldsCast = ldsCastProvider.get();
    instance.prefs = prefsProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.commonMenu = commonMenuProvider.get();
    instance.updateUtil = updateUtilProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
    // These last two assignments are the only ones that target fields outside BaseActivity.
    instance.analytics = analyticsProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }
}
