/*
 * Supplies HistoryManager instances for Dagger. get() builds a manager around the DatabaseManager
 * from the provider, then runs the members injector on it before returning it. create only bundles
 * the two dependencies into a new factory.
 */
package org.valnoria.media.domain.udata.history;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class HistoryManager_Factory implements Factory<HistoryManager> {
  private final MembersInjector<HistoryManager> historyManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public HistoryManager_Factory(
      MembersInjector<HistoryManager> historyManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    assert historyManagerMembersInjector != null;
    this.historyManagerMembersInjector = historyManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public HistoryManager get() {
    // This method makes a new HistoryManager on every call, even though the class is marked
    // Singleton.
    return MembersInjectors.injectMembers(
        historyManagerMembersInjector, new HistoryManager(databaseManagerProvider.get()));
  }

  public static Factory<HistoryManager> create(
      MembersInjector<HistoryManager> historyManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new HistoryManager_Factory(historyManagerMembersInjector, databaseManagerProvider);
  }
}
