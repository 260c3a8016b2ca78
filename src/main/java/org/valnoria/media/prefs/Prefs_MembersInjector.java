/*
 * Fills the three injected fields of a Prefs object from providers. injectMembers assigns
 * preferences, application and log in that order and rejects a null target. The three static
 * helpers each set a single field from a given provider, with no null check on the instance. Each
 * value is taken from its provider once, at injection time.
 */
package org.valnoria.media.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;

public final class Prefs_MembersInjector implements MembersInjector<Prefs> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<LdsLogger> logProvider;

  public Prefs_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Application> applicationProvider,
      Provider<LdsLogger> logProvider) {
    // These assertions run only when assertions are enabled. Otherwise a null provider is accepted
    // here and throws a NullPointerException only when injection calls get() on it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<Prefs> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Application> applicationProvider,
      Provider<LdsLogger> logProvider) {
    return new Prefs_MembersInjector(preferencesProvider, applicationProvider, logProvider);
  }

  @Override
  public void injectMembers(Prefs instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All three fields must be set before Prefs is used. Most of its methods read preferences, and
    // the version-code methods also need application and log.
    instance.preferences = preferencesProvider.get();
    instance.application = applicationProvider.get();
    instance.log = logProvider.get();
  }

  public static void injectPreferences(
      Prefs instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectApplication(Prefs instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectLog(Prefs instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }
}
