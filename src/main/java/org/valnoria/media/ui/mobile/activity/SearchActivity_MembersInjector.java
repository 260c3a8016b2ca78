/*
 * Fills the injectable fields of a SearchActivity from twelve Dagger providers. SearchActivity
 * declares its own prefs, bus and analytics fields, and the first two hide BaseActivity fields of
 * the same names. For that reason injectMembers writes prefs and bus twice: through a cast into
 * the BaseActivity field, and directly into the SearchActivity field, each time from a separate
 * get() call. The three static inject methods set only the fields SearchActivity itself declares.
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

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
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
   * As with any Java assert, these checks only run with assertions enabled. Without them, a null
   * provider fails later at get() inside injectMembers.
   */
  public SearchActivity_MembersInjector(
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
   * Wraps the constructor and returns the result as the interface type.
   */
  public static MembersInjector<SearchActivity> create(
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
    return new SearchActivity_MembersInjector(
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
  public void injectMembers(SearchActivity instance) {
    // Checked before any provider is used, so a null instance creates no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields not declared by SearchActivity resolve to the inherited ones, so only prefs and bus
    // need the cast.
    instance.internalIntents = internalIntentsProvider.get();
    instance.externalIntents = externalIntentsProvider.get();
    ((BaseActivity) instance).bus = busProvider.get(); // field is shadowed in the subclass
    instance.maDownloadManager = maDownloadManagerProvider.get();
    instance.ldsCast = ldsCastProvider.get();
    ((BaseActivity) instance).prefs = prefsProvider.get(); // field is shadowed in the subclass
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.commonMenu = commonMenuProvider.get();
    instance.updateUtil = updateUtilProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
    // Sets the SearchActivity prefs field. Together with the cast line earlier, both Prefs fields
    // end up set, each from its own get() call.
    instance.prefs = prefsProvider.get();
    // The SearchActivity bus field. The BaseActivity copy was set earlier through the cast.
    instance.bus = busProvider.get();
    // onCreate calls analytics.postScreen right after its inject call, so this field must be set
    // by then.
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Touches only the SearchActivity prefs field. The hidden BaseActivity prefs field keeps
   * whatever value it had.
   */
  public static void injectPrefs(SearchActivity instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  /**
   * Like injectPrefs, this sets only the field declared on SearchActivity.
   */
  public static void injectBus(SearchActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectAnalytics(SearchActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

}
