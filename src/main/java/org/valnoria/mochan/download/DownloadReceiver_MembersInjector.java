/*
 * Fills the three dependency fields of a DownloadReceiver from Dagger providers. The receiver is
 * not constructed by the graph, so injectMembers assigns its fields on an existing instance.
 * injectMembers asks each provider for a value and hands it to one static setter per field. The
 * static setters can also be called directly with values obtained elsewhere.
 */
package org.valnoria.mochan.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.download.DownloadManagerHelper;
import org.valnoria.mochan.InternalIntents;

public final class DownloadReceiver_MembersInjector implements MembersInjector<DownloadReceiver> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<MochanDownloadManager> downloadManagerProvider;

  public DownloadReceiver_MembersInjector(Provider<InternalIntents> internalIntentsProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<MochanDownloadManager> downloadManagerProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<DownloadReceiver> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<MochanDownloadManager> downloadManagerProvider) {
    return new DownloadReceiver_MembersInjector(internalIntentsProvider, downloadManagerHelperProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(DownloadReceiver instance) {
    // Each provider is asked again on every call, so whether repeated injections share an object
    // depends on how the graph scopes that binding. Fields are assigned in this order:
    // internalIntents, downloadManagerHelper, downloadManager.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  /**
   * Writes straight to the field, so DownloadReceiver must keep these fields visible to this
   * package.
   */
  public static void injectInternalIntents(DownloadReceiver instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectDownloadManagerHelper(DownloadReceiver instance,
      DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }

  public static void injectDownloadManager(DownloadReceiver instance,
      MochanDownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
