/*
 * Sets all ten injected fields of MADownloadManager from their providers. injectMembers fills
 * every field in one pass and is what the factory applies after construction, while each static
 * helper sets a single field from one provider. The constructor stores every provider but asks
 * none of them for a value, so dependencies are resolved only at injection time.
 */
package org.valnoria.media.manager;

import android.app.Application;
import android.app.DownloadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownloadManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.FileUtil;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class MADownloadManager_MembersInjector implements MembersInjector<MADownloadManager> {
  /**
   * The provider fields match MADownloadManager's injected fields one to one. Adding an injected
   * field there needs a matching provider, constructor parameter and assignment here.
   */
  private final Provider<Bus> busProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<DownloadedMediaManager> downloadedMediaManagerProvider;
  private final Provider<DownloadManager> downloadManagerProvider;
  private final Provider<AsyncUtil<Long>> longAsyncUtilProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<FileUtil> fileUtilProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AndroidDownloadManager> androidDownloadManagerProvider;
  
  /**
   * create passes its ten providers straight through, in the same order as this constructor
   * declares them.
   */
  public MADownloadManager_MembersInjector(Provider<Bus> busProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<DownloadedMediaManager> downloadedMediaManagerProvider, Provider<DownloadManager> downloadManagerProvider, Provider<AsyncUtil<Long>> longAsyncUtilProvider, Provider<Application> applicationProvider, Provider<LdsLogger> logProvider, Provider<FileUtil> fileUtilProvider, Provider<Analytics> analyticsProvider, Provider<AndroidDownloadManager> androidDownloadManagerProvider) {  
    // Each assert checks a provider for null only when assertions are enabled; with them off, a
    // null provider is stored as is.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert downloadedMediaManagerProvider != null;
    this.downloadedMediaManagerProvider = downloadedMediaManagerProvider;
    assert downloadManagerProvider != null;
    this.downloadManagerProvider = downloadManagerProvider;
    assert longAsyncUtilProvider != null;
    this.longAsyncUtilProvider = longAsyncUtilProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert fileUtilProvider != null;
    this.fileUtilProvider = fileUtilProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert androidDownloadManagerProvider != null;
    this.androidDownloadManagerProvider = androidDownloadManagerProvider;
  }
  
  public static MembersInjector<MADownloadManager> create(Provider<Bus> busProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<DownloadedMediaManager> downloadedMediaManagerProvider, Provider<DownloadManager> downloadManagerProvider, Provider<AsyncUtil<Long>> longAsyncUtilProvider, Provider<Application> applicationProvider, Provider<LdsLogger> logProvider, Provider<FileUtil> fileUtilProvider, Provider<Analytics> analyticsProvider, Provider<AndroidDownloadManager> androidDownloadManagerProvider) {  
      return new MADownloadManager_MembersInjector(busProvider, itemQueryManagerProvider, downloadedMediaManagerProvider, downloadManagerProvider, longAsyncUtilProvider, applicationProvider, logProvider, fileUtilProvider, analyticsProvider, androidDownloadManagerProvider);
  }

  @Override
  public void injectMembers(MADownloadManager instance) {
    // A null instance is rejected before any provider is queried, so a failed call creates no
    // dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets exactly one get call per injection. Injecting the same instance twice
    // replaces every field with whatever the providers return on that second call.
    instance.bus = busProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
    // The system DownloadManager and AsyncUtil also come through providers, so other bindings can
    // supply them without changing MADownloadManager.
    instance.downloadManager = downloadManagerProvider.get();
    instance.longAsyncUtil = longAsyncUtilProvider.get();
    instance.application = applicationProvider.get();
    instance.log = logProvider.get();
    instance.fileUtil = fileUtilProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.androidDownloadManager = androidDownloadManagerProvider.get();
  }

  /**
   * The static helpers inject one field at a time. They skip the null check that injectMembers
   * performs, so a null instance surfaces as a NullPointerException on the field write.
   */
  public static void injectBus(MADownloadManager instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectItemQueryManager(MADownloadManager instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectDownloadedMediaManager(MADownloadManager instance, Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }

  public static void injectDownloadManager(MADownloadManager instance, Provider<DownloadManager> downloadManagerProvider) {
    instance.downloadManager = downloadManagerProvider.get();
  }

  /**
   * The helper takes a Provider of AsyncUtil<Long>, which matches the Long-typed async utility
   * that downloadItem and processDownload both run their tasks through.
   */
  public static void injectLongAsyncUtil(MADownloadManager instance, Provider<AsyncUtil<Long>> longAsyncUtilProvider) {
    instance.longAsyncUtil = longAsyncUtilProvider.get();
  }

  public static void injectApplication(MADownloadManager instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectLog(MADownloadManager instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectFileUtil(MADownloadManager instance, Provider<FileUtil> fileUtilProvider) {
    instance.fileUtil = fileUtilProvider.get();
  }

  public static void injectAnalytics(MADownloadManager instance, Provider<Analytics> analyticsProvider) {
    instance.analytics = analyticsProvider.get();
  }

  /**
   * Together with the helpers above, this covers the same ten fields as injectMembers.
   */
  public static void injectAndroidDownloadManager(MADownloadManager instance, Provider<AndroidDownloadManager> androidDownloadManagerProvider) {
    instance.androidDownloadManager = androidDownloadManagerProvider.get();
  }
}
