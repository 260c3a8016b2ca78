/*
 * Fills a CatalogUpdateTask's sync and network fields from two providers. injectMembers writes
 * both straight into the task, and the static methods write one each from a provider passed in.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.api.Sync;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Used by AppComponent.inject(CatalogUpdateTask): the task is built by its caller and injects itself.
 */
public final class CatalogUpdateTask_MembersInjector implements MembersInjector<CatalogUpdateTask> {
  private final Provider<Sync> syncProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  public CatalogUpdateTask_MembersInjector(Provider<Sync> syncProvider, Provider<LdsNetworkUtil> networkUtilProvider) {
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
  }

  public static MembersInjector<CatalogUpdateTask> create(Provider<Sync> syncProvider, Provider<LdsNetworkUtil> networkUtilProvider) {
    return new CatalogUpdateTask_MembersInjector(syncProvider, networkUtilProvider);
  }

  @Override
  public void injectMembers(CatalogUpdateTask instance) {
    // The null check comes first, so neither provider is asked for a value when there is no task.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sync is set before the network helper. If the network provider throws, the task is left with
    // sync set and its network field unchanged.
    instance.sync = syncProvider.get();
    instance.networkUtil = networkUtilProvider.get();
  }

  public static void injectSync(CatalogUpdateTask instance, Provider<Sync> syncProvider) {
    instance.sync = syncProvider.get();
  }

  public static void injectNetworkUtil(CatalogUpdateTask instance, Provider<LdsNetworkUtil> networkUtilProvider) {
    instance.networkUtil = networkUtilProvider.get();
  }
}
