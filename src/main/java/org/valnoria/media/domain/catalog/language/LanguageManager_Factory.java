/*
 * Supplies LanguageManager instances to the dependency injector. Each get call asks the provider
 * for a DatabaseManager, builds a new manager with it, then passes the manager through the members
 * injector before returning it. The static create method wires in both collaborators.
 */
package org.valnoria.media.domain.catalog.language;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.valnoria.media.domain.DatabaseManager;

public final class LanguageManager_Factory implements Factory<LanguageManager> {
  private final MembersInjector<LanguageManager> languageManagerMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public LanguageManager_Factory(
      MembersInjector<LanguageManager> languageManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is.
    assert languageManagerMembersInjector != null;
    this.languageManagerMembersInjector = languageManagerMembersInjector;
    assert databaseManagerProvider != null;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public LanguageManager get() {
    return MembersInjectors.injectMembers(
        languageManagerMembersInjector, new LanguageManager(databaseManagerProvider.get()));
  }

  public static Factory<LanguageManager> create(
      MembersInjector<LanguageManager> languageManagerMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new LanguageManager_Factory(languageManagerMembersInjector, databaseManagerProvider);
  }
}
