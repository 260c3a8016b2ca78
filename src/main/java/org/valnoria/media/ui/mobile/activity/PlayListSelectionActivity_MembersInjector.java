/*
 * Fills the injectable fields of a PlayListSelectionActivity from fourteen Providers supplied at
 * construction. create is a static factory for the same constructor; injectMembers assigns every
 * field in one pass, while the three static inject methods each set one of the fields the activity
 * declares with @Inject, from a provider passed in the call. Each assignment calls get() on its
 * provider, so whether a field receives a shared or a new object depends on how that provider's
 * binding is set up.
 */
package org.valnoria.media.ui.mobile.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.manager.MADownloadManager;
import org.valnoria.media.menu.CommonMenu;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.UpdateUtil;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class PlayListSelectionActivity_MembersInjector implements MembersInjector<PlayListSelectionActivity> {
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
  private final Provider<PlayListItemMapManager> mapManagerProvider;
  private final Provider<AsyncUtil<Long>> longAsyncUtilProvider;

  public PlayListSelectionActivity_MembersInjector(Provider<InternalIntents> internalIntentsProvider, Provider<ExternalIntents> externalIntentsProvider, Provider<Bus> busProvider, Provider<MADownloadManager> maDownloadManagerProvider, Provider<LdsCast> ldsCastProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider, Provider<CommonMenu> commonMenuProvider, Provider<UpdateUtil> updateUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LocationStackManager> stackManagerProvider, Provider<Analytics> analyticsProvider, Provider<PlayListItemMapManager> mapManagerProvider, Provider<AsyncUtil<Long>> longAsyncUtilProvider) {
    // These checks run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails with NullPointerException at its first get() in injectMembers.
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
    assert mapManagerProvider != null;
    this.mapManagerProvider = mapManagerProvider;
    assert longAsyncUtilProvider != null;
    this.longAsyncUtilProvider = longAsyncUtilProvider;
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor and adds no logic of
   * its own.
   */
  public static MembersInjector<PlayListSelectionActivity> create(Provider<InternalIntents> internalIntentsProvider, Provider<ExternalIntents> externalIntentsProvider, Provider<Bus> busProvider, Provider<MADownloadManager> maDownloadManagerProvider, Provider<LdsCast> ldsCastProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider, Provider<CommonMenu> commonMenuProvider, Provider<UpdateUtil> updateUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LocationStackManager> stackManagerProvider, Provider<Analytics> analyticsProvider, Provider<PlayListItemMapManager> mapManagerProvider, Provider<AsyncUtil<Long>> longAsyncUtilProvider) {
    return new PlayListSelectionActivity_MembersInjector(internalIntentsProvider, externalIntentsProvider, busProvider, maDownloadManagerProvider, ldsCastProvider, prefsProvider, voidAsyncUtilProvider, commonMenuProvider, updateUtilProvider, networkUtilProvider, stackManagerProvider, analyticsProvider, mapManagerProvider, longAsyncUtilProvider);
  }

  @Override
  public void injectMembers(PlayListSelectionActivity instance) {
    // A null instance is rejected before any provider is called, so no provider's get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in declaration order; if a provider throws, the fields before it are already
    // set and the ones after it keep their prior values.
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
    // instance.analytics resolves to the field PlayListSelectionActivity declares, since the
    // static type of instance is that class.
    instance.analytics = analyticsProvider.get();
    instance.mapManager = mapManagerProvider.get();
    instance.longAsyncUtil = longAsyncUtilProvider.get();
  }

  /**
   * Sets only analytics, for callers that inject single fields; the other thirteen fields are left
   * as they are.
   */
  public static void injectAnalytics(PlayListSelectionActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Like injectAnalytics, this and injectLongAsyncUtil assign one field each and do not check
   * instance, so a null instance throws NullPointerException on the assignment.
   */
  public static void injectMapManager(PlayListSelectionActivity instance, Provider<PlayListItemMapManager> mapManagerProvider) {
    instance.mapManager = mapManagerProvider.get();
  }

  public static void injectLongAsyncUtil(PlayListSelectionActivity instance, Provider<AsyncUtil<Long>> longAsyncUtilProvider) {
    instance.longAsyncUtil = longAsyncUtilProvider.get();
  }
}
