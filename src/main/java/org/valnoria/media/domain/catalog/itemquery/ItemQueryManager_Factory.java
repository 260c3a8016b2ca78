/*
 * Supplies ItemQueryManager instances to Dagger. get builds a new manager from the DatabaseManager
 * its provider returns and then runs the members injector on it. get itself never caches, so any
 * reuse of a single instance must come from whatever holds this factory.
 */
package org.valnoria.media.domain.catalog.itemquery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

/** A factory for {@link ItemQueryManager}. */
public final class ItemQueryManager_Factory implements Factory<ItemQueryManager> {
  private final MembersInjector<ItemQueryManager> itemQueryManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ItemQueryManager_Factory(
      MembersInjector<ItemQueryManager> itemQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, inside get.
    assert itemQueryManagerMembersInjector != null;
    this.itemQueryManagerMembersInjector = itemQueryManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ItemQueryManager get() {
    return MembersInjectors.injectMembers(
        itemQueryManagerMembersInjector, new ItemQueryManager(databaseManagerProvider.get()));
  }

  public static Factory<ItemQueryManager> create(
      MembersInjector<ItemQueryManager> itemQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ItemQueryManager_Factory(itemQueryManagerMembersInjector, databaseManagerProvider);
  }
}
