/*
 * Fills the three injected fields of a DownloadsLoader, which are the downloaded media manager,
 * the item query manager and the logger, from providers. injectMembers checks for null and then
 * sets all three in one pass. Each static inject method sets one field from a provider passed in.
 * DownloadsLoader calls injection from its constructor, so these fields are ready before
 * loadInBackground reads any of them.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.mobile.log.LdsLogger;

public final class DownloadsLoader_MembersInjector
    implements MembersInjector<DownloadsLoader> {
  private final Provider<DownloadedMediaManager> downloadedMediaManagerProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<LdsLogger> logProvider;

  public DownloadsLoader_MembersInjector(
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<LdsLogger> logProvider) {
    // These checks only act when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails only when get is called on it.
    assert downloadedMediaManagerProvider != null;
    this.downloadedMediaManagerProvider = downloadedMediaManagerProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  /**
   * Static entry point that does the same as calling the constructor with the same three
   * providers.
   */
  public static MembersInjector<DownloadsLoader> create(
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider,
      Provider<ItemQueryManager> itemQueryManagerProvider,
      Provider<LdsLogger> logProvider) {
    return new DownloadsLoader_MembersInjector(
        downloadedMediaManagerProvider, itemQueryManagerProvider, logProvider);
  }

  @Override
  public void injectMembers(DownloadsLoader instance) {
    // A null target throws NullPointerException with a message before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of these assignments does not matter, because none of the three fields depends on
    // another here.
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.log = logProvider.get();
  }

  /**
   * The static helpers set one field each, check nothing for null, and keep no reference to the
   * provider passed in.
   */
  public static void injectDownloadedMediaManager(
      DownloadsLoader instance,
      Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }

  public static void injectItemQueryManager(
      DownloadsLoader instance, Provider<ItemQueryManager> itemQueryManagerProvider) {
    // Replaces only the item query manager; the other two fields keep whatever they held before.
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  /**
   * Sets only the logger that loadInBackground uses for its debug message.
   */
  public static void injectLog(DownloadsLoader instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }
}
