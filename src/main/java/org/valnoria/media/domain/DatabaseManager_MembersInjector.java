/*
 * Fills the application, log and prefs fields of an already built DatabaseManager from three
 * providers. injectMembers null-checks the instance and then sets all three fields; the factory
 * calls it after construction. The three static helpers each set one field from a provider passed
 * in by the caller, and they have no null check.
 */
package org.valnoria.media.domain;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;

public final class DatabaseManager_MembersInjector implements MembersInjector<DatabaseManager> {
  private final Provider<Application> applicationProvider;
  private final Provider<LdsLogger> logProvider;
  private final Provider<Prefs> prefsProvider;

  public DatabaseManager_MembersInjector(Provider<Application> applicationProvider, Provider<LdsLogger> logProvider, Provider<Prefs> prefsProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<DatabaseManager> create(Provider<Application> applicationProvider, Provider<LdsLogger> logProvider, Provider<Prefs> prefsProvider) {  
    return new DatabaseManager_MembersInjector(applicationProvider, logProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DatabaseManager instance) {  
    // Fails with a clear message instead of a bare NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection, so the fields hold whatever that
    // provider hands out at this moment.
    instance.application = applicationProvider.get();
    instance.log = logProvider.get();
    instance.prefs = prefsProvider.get();
  }

  /**
   * Unlike injectMembers, a null instance here fails with a plain NullPointerException on the
   * field write.
   */
  public static void injectApplication(DatabaseManager instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();  
  }

  public static void injectLog(DatabaseManager instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();  
  }

  public static void injectPrefs(DatabaseManager instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();  
  }
}
