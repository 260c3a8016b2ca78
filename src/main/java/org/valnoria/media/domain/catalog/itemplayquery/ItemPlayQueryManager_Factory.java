/*
 * Builds ItemPlayQueryManager instances for dagger. Each get call constructs a new manager with
 * the DatabaseManager the provider supplies, then passes it through the members injector before
 * returning it. The static create method is a shortcut for the constructor.
 */
package org.valnoria.media.domain.catalog.itemplayquery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class ItemPlayQueryManager_Factory implements Factory<ItemPlayQueryManager> {
  private final MembersInjector<ItemPlayQueryManager> itemPlayQueryManagerMembersInjector;
  private final Provider<DatabaseManager> databaseManagerProvider;

  public ItemPlayQueryManager_Factory(
      MembersInjector<ItemPlayQueryManager> itemPlayQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // accepted without a check.
    assert itemPlayQueryManagerMembersInjector != null;
    this.itemPlayQueryManagerMembersInjector = itemPlayQueryManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ItemPlayQueryManager get() {
    // The manager is fully constructed before the injector sets its members.
    return MembersInjectors.injectMembers(
        itemPlayQueryManagerMembersInjector,
        new ItemPlayQueryManager(databaseManagerProvider.get()));
  }

  public static Factory<ItemPlayQueryManager> create(
      MembersInjector<ItemPlayQueryManager> itemPlayQueryManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ItemPlayQueryManager_Factory(itemPlayQueryManagerMembersInjector, databaseManagerProvider);
  }
}
