/*
 * Builds ItemManager instances. Each get() takes a DatabaseManager from the provider, passes it to
 * the constructor, then runs the members injector on the new object. The static create method is a
 * shorthand for the constructor.
 */
package org.valnoria.media.domain.catalog.item;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class ItemManager_Factory implements Factory<ItemManager> {
  private final MembersInjector<ItemManager> itemManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ItemManager_Factory(
      MembersInjector<ItemManager> itemManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and surfaces
    // later in get().
    assert itemManagerMembersInjector != null;
    this.itemManagerMembersInjector = itemManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ItemManager get() {
    // The constructor gets its DatabaseManager first, then members injection runs on the finished
    // instance, which is returned.
    return MembersInjectors.injectMembers(
        itemManagerMembersInjector, new ItemManager(databaseManagerProvider.get()));
  }

  public static Factory<ItemManager> create(
      MembersInjector<ItemManager> itemManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ItemManager_Factory(itemManagerMembersInjector, databaseManagerProvider);
  }
}
