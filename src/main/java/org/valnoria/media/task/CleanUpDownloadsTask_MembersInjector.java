/*
 * Supplies the three collaborators CleanUpDownloadsTask needs to compare stored downloads with the
 * catalog: the downloaded-media records, the catalog items and the file helper. injectMembers
 * fills all three from the stored providers, and the static methods fill one each from a provider
 * handed in.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.item.ItemManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.util.FileUtil;

/**
 * Writes the three injected fields directly, so they must stay non-private.
 */
public final class CleanUpDownloadsTask_MembersInjector implements MembersInjector<CleanUpDownloadsTask> {
  /**
   * The three providers are held for the injector's lifetime, and each is asked once per
   * injectMembers call.
   */
  private final Provider<DownloadedMediaManager> downloadedMediaManagerProvider;

  private final Provider<ItemManager> itemManagerProvider;

  private final Provider<FileUtil> fileUtilProvider;

  /**
   * The asserts guard only when assertions are on. With them off, a null provider is kept and
   * fails at its first get().
   */
  public CleanUpDownloadsTask_MembersInjector(Provider<DownloadedMediaManager> downloadedMediaManagerProvider, Provider<ItemManager> itemManagerProvider, Provider<FileUtil> fileUtilProvider) {
    assert downloadedMediaManagerProvider != null;
    this.downloadedMediaManagerProvider = downloadedMediaManagerProvider;
    assert itemManagerProvider != null;
    this.itemManagerProvider = itemManagerProvider;
    assert fileUtilProvider != null;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<CleanUpDownloadsTask> create(Provider<DownloadedMediaManager> downloadedMediaManagerProvider, Provider<ItemManager> itemManagerProvider, Provider<FileUtil> fileUtilProvider) {
    return new CleanUpDownloadsTask_MembersInjector(downloadedMediaManagerProvider, itemManagerProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(CleanUpDownloadsTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields must be set before the task's cleanUp runs, since it reads each of them. A
    // throw here leaves the later fields unset.
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
    instance.itemManager = itemManagerProvider.get();
    instance.fileUtil = fileUtilProvider.get();
  }

  public static void injectDownloadedMediaManager(CleanUpDownloadsTask instance, Provider<DownloadedMediaManager> downloadedMediaManagerProvider) {
    instance.downloadedMediaManager = downloadedMediaManagerProvider.get();
  }

  public static void injectItemManager(CleanUpDownloadsTask instance, Provider<ItemManager> itemManagerProvider) {
    instance.itemManager = itemManagerProvider.get();
  }

  public static void injectFileUtil(CleanUpDownloadsTask instance, Provider<FileUtil> fileUtilProvider) {
    instance.fileUtil = fileUtilProvider.get();
  }
}
