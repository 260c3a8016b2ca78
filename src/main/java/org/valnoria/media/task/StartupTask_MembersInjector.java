/*
 * Sets the dependencies of a StartupTask from providers held since construction. injectMembers
 * draws one value from each provider and writes it into the matching package-visible field, while
 * each static inject method writes just one field. StartupTask_Factory calls injectMembers right
 * after building a task, and StartupTask.run reads sync, prefs, the managers and the network
 * helper without null checks, so every field must be written before the task is started. Adding or
 * removing an @Inject field in StartupTask means changing the constructor, create, injectMembers
 * and the set of static methods in step.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.api.Sync;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.catalog.language.LanguageManager;
import org.valnoria.media.domain.catalog.whitelist.WhitelistManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Writes the nine injected fields directly, in the order the component passes them.
 */
public final class StartupTask_MembersInjector implements MembersInjector<StartupTask> {
  /**
   * One provider per injected field of StartupTask, in the same order as the fields are declared
   * there.
   */
  private final Provider<Sync> syncProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsLogger> logProvider;

  /**
   * The type argument is part of the binding key, so an AsyncUtil bound with another type argument
   * would not satisfy this provider.
   */
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<ItemQueryManager> itemQueryManagerProvider;

  private final Provider<WhitelistManager> whitelistManagerProvider;

  private final Provider<DownloadedMediaManager> downloadedMediaManagerProvider;

  public StartupTask_MembersInjector(Provider<Sync> syncProvider, Provider<Prefs> prefsProvider, Provider<LdsLogger> logProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LanguageManager> languageManagerProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<WhitelistManager> whitelistManagerProvider, Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    // Assertions run only when enabled; otherwise a null provider is stored and the failure
    // appears at the first injectMembers call as a NullPointerException.
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
    assert languageManagerProvider != null;
    this.languageManagerProvider = languageManagerProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert whitelistManagerProvider != null;
    this.whitelistManagerProvider = whitelistManagerProvider;
    assert downloadedMediaManagerProvider != null;
    this.downloadedMediaManagerProvider = downloadedMediaManagerProvider;
  }

  /**
   * Equivalent to calling the constructor; the nine providers are passed through in the same
   * order.
   */
  public static MembersInjector<StartupTask> create(Provider<Sync> syncProvider, Provider<Prefs> prefsProvider, Provider<LdsLogger> logProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider, Provider<LdsNetworkUtil> networkUtilProvider, Provider<LanguageManager> languageManagerProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<WhitelistManager> whitelistManagerProvider, Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    return new StartupTask_MembersInjector(syncProvider, prefsProvider, logProvider, voidAsyncUtilProvider, networkUtilProvider, languageManagerProvider, itemQueryManagerProvider, whitelistManagerProvider, downloadedMediaManagerProvider);
  }

  @Override
  public void injectMembers(StartupTask instance) {
    // A null task is refused before any provider is asked, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call; whether the nine values are shared across tasks or new
    // for each one depends on the component's bindings.
    instance.sync = syncProvider.get();
    instance.prefs = prefsProvider.get();
    instance.log = logProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.languageManager = languageManagerProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.whitelistManager = whitelistManagerProvider.get();
    // hasPlayableDownloads reads this together with itemQueryManager when the device is offline.
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }

  /**
   * The static setters skip the null check on the task; a null task fails on the field write only
   * after its provider has been called.
   */
  public static void injectSync(StartupTask instance, Provider<Sync> syncProvider) {
    instance.sync = syncProvider.get();
  }

  public static void injectPrefs(StartupTask instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectLog(StartupTask instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectVoidAsyncUtil(StartupTask instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  public static void injectNetworkUtil(StartupTask instance, Provider<LdsNetworkUtil> networkUtilProvider) {
    instance.networkUtil = networkUtilProvider.get();
  }

  public static void injectLanguageManager(StartupTask instance, Provider<LanguageManager> languageManagerProvider) {
    instance.languageManager = languageManagerProvider.get();
  }

  public static void injectItemQueryManager(StartupTask instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectWhitelistManager(StartupTask instance, Provider<WhitelistManager> whitelistManagerProvider) {
    instance.whitelistManager = whitelistManagerProvider.get();
  }

  public static void injectDownloadedMediaManager(StartupTask instance, Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }
}
