/*
 * Builds SearchHistoryManager instances for Dagger. get creates a new manager from the
 * DatabaseManager the provider supplies, runs the members injector on it and returns it. create
 * wraps the constructor for callers that hold only the injector and the provider.
 */
package org.valnoria.media.domain.udata.searchhistory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

/**
 * Dagger factory that creates and injects SearchHistoryManager instances.
 */
public final class SearchHistoryManager_Factory implements Factory<SearchHistoryManager> {
  private final MembersInjector<SearchHistoryManager> searchHistoryManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public SearchHistoryManager_Factory(
      MembersInjector<SearchHistoryManager> searchHistoryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument slips
    // through and fails on the first get.
    assert searchHistoryManagerMembersInjector != null;
    this.searchHistoryManagerMembersInjector = searchHistoryManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SearchHistoryManager get() {
    // A new manager is built on every get call, since this factory keeps no cached instance.
    return MembersInjectors.injectMembers(
        searchHistoryManagerMembersInjector, new SearchHistoryManager(databaseManagerProvider.get()));
  }

  public static Factory<SearchHistoryManager> create(
      MembersInjector<SearchHistoryManager> searchHistoryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new SearchHistoryManager_Factory(searchHistoryManagerMembersInjector, databaseManagerProvider);
  }
}
