/*
 * Fills the nine injected fields of Sync from providers. The constructor stores one provider per
 * field, and injectMembers reads each provider at call time, so Sync holds plain values. The
 * clean-up task is the exception: Sync keeps that provider itself so it can get a new task on
 * every swap. Each static inject method sets one field, so fields can be injected separately.
 * create takes the same arguments in the same order as the constructor.
 */
package org.valnoria.media.api;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.domain.catalog.whitelist.WhitelistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.CleanUpDownloadsTask;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

public final class Sync_MembersInjector implements MembersInjector<Sync> {
  private final Provider<Application> applicationProvider;
  private final Provider<ConfigService> configServiceProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<CleanUpDownloadsTask> cleanUpDownloadsTaskProvider;
  private final Provider<WhitelistManager> whitelistManagerProvider;
  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Parameters arrive in a different order from the field declarations. create forwards them in
   * this same order, so the two parameter lists must stay aligned.
   */
  public Sync_MembersInjector(Provider<Application> applicationProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<LdsLogger> logProvider, Provider<Prefs> prefsProvider, Provider<ConfigService> configServiceProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider, Provider<WhitelistManager> whitelistManagerProvider, Provider<CleanUpDownloadsTask> cleanUpDownloadsTaskProvider, Provider<Bus> busProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert configServiceProvider != null;
    this.configServiceProvider = configServiceProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
    assert whitelistManagerProvider != null;
    this.whitelistManagerProvider = whitelistManagerProvider;
    assert cleanUpDownloadsTaskProvider != null;
    this.cleanUpDownloadsTaskProvider = cleanUpDownloadsTaskProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * A null target fails at once with NullPointerException, before any provider is called.
   */
  @Override
  public void injectMembers(Sync instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in constructor-parameter order. Whether each get call creates an object
    // or returns a shared one depends on that provider's scope.
    instance.application = applicationProvider.get();
    instance.databaseManager = databaseManagerProvider.get();
    instance.log = logProvider.get();
    instance.prefs = prefsProvider.get();
    instance.configService = configServiceProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    instance.whitelistManager = whitelistManagerProvider.get();
    // Stored unresolved, unlike the other fields, to match Sync's Provider field; swapCatalog
    // calls get on it each time.
    instance.cleanUpDownloadsTaskProvider = cleanUpDownloadsTaskProvider;
    instance.bus = busProvider.get();
  }

  /**
   * Sets only the application field, reading the provider once. The other static methods follow
   * the same pattern for their own fields.
   */
  public static void injectApplication(Sync instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectDatabaseManager(Sync instance, Provider<DatabaseManager> databaseManagerProvider) {
    instance.databaseManager = databaseManagerProvider.get();
  }

  public static void injectLog(Sync instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }

  public static void injectPrefs(Sync instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectConfigService(Sync instance, Provider<ConfigService> configServiceProvider) {
    instance.configService = configServiceProvider.get();
  }

  public static void injectVoidAsyncUtil(Sync instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  public static void injectWhitelistManager(Sync instance, Provider<WhitelistManager> whitelistManagerProvider) {
    instance.whitelistManager = whitelistManagerProvider.get();
  }

  /**
   * The only static method that assigns the provider itself rather than a value taken from it.
   */
  public static void injectCleanUpDownloadsTaskProvider(Sync instance, Provider<CleanUpDownloadsTask> cleanUpDownloadsTaskProvider) {
    instance.cleanUpDownloadsTaskProvider = cleanUpDownloadsTaskProvider;
  }

  public static void injectBus(Sync instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor. Argument order is application, database
   * manager, logger, prefs, config service, async helper, whitelist manager, clean-up task
   * provider, bus.
   */
  public static MembersInjector<Sync> create(Provider<Application> applicationProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<LdsLogger> logProvider, Provider<Prefs> prefsProvider, Provider<ConfigService> configServiceProvider, Provider<AsyncUtil<Void>> voidAsyncUtilProvider, Provider<WhitelistManager> whitelistManagerProvider, Provider<CleanUpDownloadsTask> cleanUpDownloadsTaskProvider, Provider<Bus> busProvider) {    
    return new Sync_MembersInjector(applicationProvider, databaseManagerProvider, logProvider, prefsProvider, configServiceProvider, voidAsyncUtilProvider, whitelistManagerProvider, cleanUpDownloadsTaskProvider, busProvider);
  }
}
