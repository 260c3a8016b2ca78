/*
 * Creates WhitelistManager objects for Dagger. The get method constructs a manager from the
 * provider's DatabaseManager and runs the members injector on it before returning it. The factory
 * keeps no manager of its own, so each get call yields a new one.
 */
package org.valnoria.media.domain.catalog.whitelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class WhitelistManager_Factory implements Factory<WhitelistManager> {
  private final MembersInjector<WhitelistManager> whitelistManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public WhitelistManager_Factory(
      MembersInjector<WhitelistManager> whitelistManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Checked only when assertions are enabled; without them a null argument is kept as given.
    assert whitelistManagerMembersInjector != null;
    this.whitelistManagerMembersInjector = whitelistManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public WhitelistManager get() {
    return MembersInjectors.injectMembers(
        whitelistManagerMembersInjector, new WhitelistManager(databaseManagerProvider.get()));
  }

  public static Factory<WhitelistManager> create(
      MembersInjector<WhitelistManager> whitelistManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new WhitelistManager_Factory(whitelistManagerMembersInjector, databaseManagerProvider);
  }
}
