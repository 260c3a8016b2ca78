/*
 * Fills a HistoryLoader's three injectable fields, the history manager, the item query manager and
 * the logger, from Providers held since construction. injectMembers sets all three in one call,
 * while the static inject methods each set a single field and can be used on their own. Each
 * assignment calls the provider's get() at that moment, so what is injected depends on how that
 * provider is scoped.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.history.HistoryManager;
import org.valnoria.mobile.log.LdsLogger;

public final class HistoryLoader_MembersInjector implements MembersInjector<HistoryLoader> {
  private final Provider<HistoryManager> historyManagerProvider;
  private final Provider<ItemQueryManager> itemQueryManagerProvider;
  private final Provider<LdsLogger> logProvider;

  public HistoryLoader_MembersInjector(Provider<HistoryManager> historyManagerProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<LdsLogger> logProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider is
    // accepted and only fails when get() is called on it.
    assert historyManagerProvider != null;
    this.historyManagerProvider = historyManagerProvider;
    assert itemQueryManagerProvider != null;
    this.itemQueryManagerProvider = itemQueryManagerProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<HistoryLoader> create(Provider<HistoryManager> historyManagerProvider, Provider<ItemQueryManager> itemQueryManagerProvider, Provider<LdsLogger> logProvider) {  
    return new HistoryLoader_MembersInjector(historyManagerProvider, itemQueryManagerProvider, logProvider);
  }

  @Override
  public void injectMembers(HistoryLoader instance) {  
    // A null target is rejected up front with a message, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyManager = historyManagerProvider.get();
    instance.itemQueryManager = itemQueryManagerProvider.get();
    instance.log = logProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the instance for null.
   */
  public static void injectHistoryManager(HistoryLoader instance, Provider<HistoryManager> historyManagerProvider) {  
    instance.historyManager = historyManagerProvider.get();
  }

  public static void injectItemQueryManager(HistoryLoader instance, Provider<ItemQueryManager> itemQueryManagerProvider) {  
    instance.itemQueryManager = itemQueryManagerProvider.get();
  }

  public static void injectLog(HistoryLoader instance, Provider<LdsLogger> logProvider) {  
    instance.log = logProvider.get();
  }
}
