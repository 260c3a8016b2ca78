/*
 * Fills the injectable fields of a VideoFragment from eight Providers. The constructor, reached
 * through create, stores the providers, and injectMembers calls get on each one and assigns the
 * result to the matching fragment field. The static inject methods do the same for a single field,
 * so a caller can set one dependency without building the whole injector. The fields are written
 * directly, so they must be non-private and visible from this package. Every injection call asks
 * its provider again, so whether a fragment receives a shared or a new object depends on how that
 * provider is bound.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownloadManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.TypeUtil;

import pocketbus.Bus;

/**
 * Holds no state besides the providers and never keeps the objects they return, so one instance
 * can inject any number of fragments.
 */
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  private final Provider<DownloadedMediaManager> downloadedMediaManagerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TypeUtil> typeUtilProvider;

  private final Provider<LocationStackManager> stackManagerProvider;

  private final Provider<AndroidDownloadManager> androidDownloadManagerProvider;

  public VideoFragment_MembersInjector(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<AndroidDownloadManager> androidDownloadManagerProvider) {
    // The asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails with a NullPointerException at the first injection that uses it.
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert downloadedMediaManagerProvider != null;
    this.downloadedMediaManagerProvider = downloadedMediaManagerProvider;
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert typeUtilProvider != null;
    this.typeUtilProvider = typeUtilProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert androidDownloadManagerProvider != null;
    this.androidDownloadManagerProvider = androidDownloadManagerProvider;
  }

  /**
   * Passes the providers through in the constructor's order; all eight have different types, so
   * swapping two of them fails to compile.
   */
  public static MembersInjector<VideoFragment> create(
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider,
      Provider<ImageUtil> imageUtilProvider,
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TypeUtil> typeUtilProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<AndroidDownloadManager> androidDownloadManagerProvider) {
    return new VideoFragment_MembersInjector(
        itemQueryManagerProvider,
        downloadedMediaManagerProvider,
        imageUtilProvider,
        busProvider,
        analyticsProvider,
        typeUtilProvider,
        stackManagerProvider,
        androidDownloadManagerProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // Rejects a null fragment up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor order, so a provider that throws leaves the later fields
    // unset; for example, a failure in busProvider leaves analytics, typeUtil, stackManager and
    // androidDownloadManager empty while the first three are already filled.
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
    instance.imageUtil = imageUtilProvider.get();
    instance.bus = busProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.typeUtil = typeUtilProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.androidDownloadManager = androidDownloadManagerProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field methods do not check instance first, so a null fragment
   * fails with a plain NullPointerException at the assignment.
   */
  public static void injectItemQueryManager(
      VideoFragment instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectDownloadedMediaManager(
      VideoFragment instance, Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }

  public static void injectImageUtil(VideoFragment instance, Provider<ImageUtil> imageUtilProvider) {
    instance.imageUtil = imageUtilProvider.get();
  }

  public static void injectBus(VideoFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectAnalytics(VideoFragment instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  public static void injectTypeUtil(VideoFragment instance, Provider<TypeUtil> typeUtilProvider) {
    instance.typeUtil = typeUtilProvider.get();
  }

  /**
   * The method name follows the field stackManager rather than its type, LocationStackManager.
   */
  public static void injectStackManager(
      VideoFragment instance, Provider<LocationStackManager> stackManagerProvider) {
    instance.stackManager = stackManagerProvider.get();
  }

  public static void injectAndroidDownloadManager(
      VideoFragment instance,
      Provider<AndroidDownloadManager> androidDownloadManagerProvider) {
    instance.androidDownloadManager = androidDownloadManagerProvider.get();
  }
}
