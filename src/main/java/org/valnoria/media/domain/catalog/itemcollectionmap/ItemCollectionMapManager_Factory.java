/*
 * Builds ItemCollectionMapManager instances. Each get() takes a fresh DatabaseManager from the
 * provider, constructs a new manager with it, then applies members injection before returning it.
 * The static create method is a shorthand for the constructor.
 */
package org.valnoria.media.domain.catalog.itemcollectionmap;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class ItemCollectionMapManager_Factory implements Factory<ItemCollectionMapManager> {
  private final MembersInjector<ItemCollectionMapManager> itemCollectionMapManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ItemCollectionMapManager_Factory(
      MembersInjector<ItemCollectionMapManager> itemCollectionMapManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails
    // later in get().
    assert itemCollectionMapManagerMembersInjector != null;
    this.itemCollectionMapManagerMembersInjector = itemCollectionMapManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ItemCollectionMapManager get() {
    // The order matters: the constructor receives the DatabaseManager before members injection
    // runs on the finished instance.
    return MembersInjectors.injectMembers(
        itemCollectionMapManagerMembersInjector,
        new ItemCollectionMapManager(databaseManagerProvider.get()));
  }

  public static Factory<ItemCollectionMapManager> create(
      MembersInjector<ItemCollectionMapManager> itemCollectionMapManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Same as calling the constructor directly with these two arguments.
    return new ItemCollectionMapManager_Factory(
        itemCollectionMapManagerMembersInjector, databaseManagerProvider);
  }
}
