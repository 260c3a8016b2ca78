/*
 * Builds a DatabaseManager on each get() call. It takes a DatabaseConfig from its provider and
 * passes it to the constructor, then runs the members injector to fill the remaining fields before
 * it returns the instance.
 */
package org.valnoria.media.domain;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.dalrevio.android.domain.config.DatabaseConfig;

public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
  private final MembersInjector<DatabaseManager> databaseManagerMembersInjector;
  private final Provider<DatabaseConfig> databaseConfigProvider;

  public DatabaseManager_Factory(MembersInjector<DatabaseManager> databaseManagerMembersInjector, Provider<DatabaseConfig> databaseConfigProvider) {  
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // is stored and fails later, inside get().
    assert databaseManagerMembersInjector != null;
    this.databaseManagerMembersInjector = databaseManagerMembersInjector;
    assert databaseConfigProvider != null;
    this.databaseConfigProvider = databaseConfigProvider;
  }

  @Override
  public DatabaseManager get() {  
    // The config is passed to the constructor, and the fields are injected only after
    // construction, so the constructor cannot use application, log or prefs.
    return MembersInjectors.injectMembers(databaseManagerMembersInjector, new DatabaseManager(databaseConfigProvider.get()));
  }

  public static Factory<DatabaseManager> create(MembersInjector<DatabaseManager> databaseManagerMembersInjector, Provider<DatabaseConfig> databaseConfigProvider) {  
    return new DatabaseManager_Factory(databaseManagerMembersInjector, databaseConfigProvider);
  }
}
