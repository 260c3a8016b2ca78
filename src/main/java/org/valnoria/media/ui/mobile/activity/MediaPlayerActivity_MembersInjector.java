/*
 * Fills the injected fields of a MediaPlayerActivity from ten Provider objects. The providers are
 * handed to the constructor, or to the static create factory that wraps it, and are kept until
 * injection time. injectMembers then calls get() on each provider once and writes the result into
 * the matching activity field, in a fixed order. The static inject methods do the same for one
 * field each, using a provider passed in by the caller instead of the stored ones. Because values
 * are fetched only when injectMembers runs, each call asks every provider again, and the
 * provider's own scoping decides whether the same object comes back.
 */
package org.valnoria.media.ui.mobile.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.manager.MADownloadManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class MediaPlayerActivity_MembersInjector implements MembersInjector<MediaPlayerActivity> {
  /**
   * Every provider field is final and set exactly once in the constructor; none of them is queried
   * until injectMembers runs.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsCast> ldsCastProvider;

  private final Provider<LdsLogger> logProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<LocationStackManager> stackManagerProvider;

  private final Provider<MADownloadManager> maDownloadManagerProvider;

  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;

  public MediaPlayerActivity_MembersInjector(Provider<Bus> busProvider, Provider<Prefs> prefsProvider, Provider<LdsCast> ldsCastProvider, Provider<LdsLogger> logProvider, Provider<Analytics> analyticsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LocationStackManager> stackManagerProvider, Provider<MADownloadManager> maDownloadManagerProvider, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and the first get() on it in injectMembers throws a NullPointerException instead.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert ldsCastProvider != null;
    this.ldsCastProvider = ldsCastProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert maDownloadManagerProvider != null;
    this.maDownloadManagerProvider = maDownloadManagerProvider;
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface; it passes the arguments straight
   * through to the constructor in the same order.
   */
  public static MembersInjector<MediaPlayerActivity> create(Provider<Bus> busProvider, Provider<Prefs> prefsProvider, Provider<LdsCast> ldsCastProvider, Provider<LdsLogger> logProvider, Provider<Analytics> analyticsProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LocationStackManager> stackManagerProvider, Provider<MADownloadManager> maDownloadManagerProvider, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {  
      return new MediaPlayerActivity_MembersInjector(busProvider, prefsProvider, ldsCastProvider, logProvider, analyticsProvider, networkUtilProvider, stackManagerProvider, maDownloadManagerProvider, mediaPlaylistManagerProvider, voidAsyncUtilProvider);
  }

  @Override
  public void injectMembers(MediaPlayerActivity instance) {
    // The null check comes before any provider is touched, so no get() call is made for a null
    // activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity fields are assigned directly from this class, so they must be visible to this
    // package rather than private. A provider that throws here leaves the earlier fields set and
    // the later ones untouched.
    instance.bus = busProvider.get();
    instance.prefs = prefsProvider.get();
    instance.ldsCast = ldsCastProvider.get();
    instance.log = logProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.maDownloadManager = maDownloadManagerProvider.get();
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  /**
   * The static single-field injectors use the provider argument, not this injector's fields, so
   * they need no injector instance. Each one overwrites the field with whatever get() returns at
   * that moment.
   */
  public static void injectBus(MediaPlayerActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectPrefs(MediaPlayerActivity instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectLdsCast(MediaPlayerActivity instance, Provider<LdsCast> ldsCastProvider) {
    instance.ldsCast = ldsCastProvider.get();
  }

  public static void injectLog(MediaPlayerActivity instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectAnalytics(MediaPlayerActivity instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectNetworkUtil(MediaPlayerActivity instance, Provider<LdsNetworkUtil> networkUtilProvider) {
    instance.networkUtil = networkUtilProvider.get();
  }

  public static void injectStackManager(MediaPlayerActivity instance, Provider<LocationStackManager> stackManagerProvider) {
    instance.stackManager = stackManagerProvider.get();
  }

  public static void injectMaDownloadManager(MediaPlayerActivity instance, Provider<MADownloadManager> maDownloadManagerProvider) {
    instance.maDownloadManager = maDownloadManagerProvider.get();
  }

  public static void injectMediaPlaylistManager(MediaPlayerActivity instance, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

  /**
   * Same single-field pattern for the AsyncUtil<Void> field, the last one injectMembers sets.
   */
  public static void injectVoidAsyncUtil(MediaPlayerActivity instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }
}
