/*
 * Fills the injectable fields of a MainActivity from twelve Provider objects. The providers are
 * handed in once, through create or the constructor, and kept in final fields. Each later
 * injectMembers call asks every provider for a value and writes it straight into the matching
 * field of the activity passed in. Nothing is cached between calls, so whether two activities get
 * the same object depends only on each provider. injectAnalytics is a narrower path that sets just
 * the analytics field from a provider the caller supplies.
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

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field. The fields hold the provider, not the value, so each
   * injection asks for a value afresh.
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
  private final Provider<Analytics> analyticsProvider;

  public MainActivity_MembersInjector(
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
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later with a NullPointerException at its get() call inside injectMembers.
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
   * Static factory that forwards the twelve providers, in order, to the constructor and returns
   * the result typed as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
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
       return new MainActivity_MembersInjector(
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
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before any provider is touched, so no get() runs for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, in declaration order. If one throws, the fields before
    // it are already set and the ones after it keep their old values.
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
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Sets only the analytics field and lacks the null check of injectMembers. For a null instance,
   * analyticsProvider.get() still runs first, then the field write throws NullPointerException.
   */
  public static void injectAnalytics(MainActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }
}
