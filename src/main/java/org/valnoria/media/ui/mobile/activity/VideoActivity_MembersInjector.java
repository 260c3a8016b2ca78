/*
 * Sets every @Inject field of a VideoActivity from one Provider per field: the activity's own
 * analytics and playbackAvailabilityUtil, plus eleven inherited fields. The constructor and create
 * only store providers. Nothing is fetched until injectMembers calls get on each provider, so each
 * injection receives whatever the provider hands out at that moment. The two static helpers
 * reassign just the activity's own two fields.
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
import org.valnoria.media.util.PlaybackAvailabilityUtil;
import org.valnoria.media.util.UpdateUtil;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  /**
   * Each provider is kept for the injector's lifetime and consulted again on every injectMembers
   * call.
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

  private final Provider<PlaybackAvailabilityUtil> playbackAvailabilityUtilProvider;

  public VideoActivity_MembersInjector(Provider<InternalIntents> internalIntentsProvider, Provider<ExternalIntents> externalIntentsProvider, Provider<Bus> busProvider, Provider<MADownloadManager> maDownloadManagerProvider, Provider<LdsCast> ldsCastProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider, Provider<CommonMenu> commonMenuProvider, Provider<UpdateUtil> updateUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LocationStackManager> stackManagerProvider, Provider<Analytics> analyticsProvider, Provider<PlaybackAvailabilityUtil> playbackAvailabilityUtilProvider) {  
    // These assert statements run only when assertions are enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException once injectMembers calls get on it.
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
    assert playbackAvailabilityUtilProvider != null;
    this.playbackAvailabilityUtilProvider = playbackAvailabilityUtilProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<InternalIntents> internalIntentsProvider, Provider<ExternalIntents> externalIntentsProvider, Provider<Bus> busProvider, Provider<MADownloadManager> maDownloadManagerProvider, Provider<LdsCast> ldsCastProvider, Provider<Prefs> prefsProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider, Provider<CommonMenu> commonMenuProvider, Provider<UpdateUtil> updateUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LocationStackManager> stackManagerProvider, Provider<Analytics> analyticsProvider, Provider<PlaybackAvailabilityUtil> playbackAvailabilityUtilProvider) {  
      // create is equivalent to calling the constructor directly, with the same thirteen providers
      // in the same order.
      return new VideoActivity_MembersInjector(internalIntentsProvider, externalIntentsProvider, busProvider, maDownloadManagerProvider, ldsCastProvider, prefsProvider, voidAsyncUtilProvider, commonMenuProvider, updateUtilProvider, networkUtilProvider, stackManagerProvider, analyticsProvider, playbackAvailabilityUtilProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // The null check runs before any provider is touched, so a null instance leaves every provider
    // unused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order, inherited fields first and the activity's own two last.
    // Any side effects of get therefore happen in this sequence.
    instance.internalIntents = internalIntentsProvider.get();  
    instance.externalIntents = externalIntentsProvider.get();  
    instance.bus = busProvider.get();  
    instance.maDownloadManager = maDownloadManagerProvider.get();  
    instance.ldsCast = ldsCastProvider.get();  
    instance.prefs = prefsProvider.get();  
    // VideoActivity runs SaveHistoryTask and PlayMediaTask through this field, so it must be set
    // before onCreate reaches those calls.
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();  
    instance.commonMenu = commonMenuProvider.get();  
    instance.updateUtil = updateUtilProvider.get();  
    instance.networkUtil = networkUtilProvider.get();  
    // The Up-button handler pops the location stack through this field.
    instance.stackManager = stackManagerProvider.get();  
    instance.analytics = analyticsProvider.get();  
    instance.playbackAvailabilityUtil = playbackAvailabilityUtilProvider.get();  
  }

  /**
   * Reassigns only analytics, from a fresh get, with no null check on the instance.
   */
  public static void injectAnalytics(VideoActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Like injectAnalytics, this replaces only playbackAvailabilityUtil, which onWatchVideoEvent
   * uses to check availability before playback.
   */
  public static void injectPlaybackAvailabilityUtil(VideoActivity instance, Provider<PlaybackAvailabilityUtil> playbackAvailabilityUtilProvider) {
    instance.playbackAvailabilityUtil = playbackAvailabilityUtilProvider.get();
  }
}
