/*
 * Fills a CheckForUpdateTask's prefs, update service and log fields from three providers. A
 * factory can run injectMembers on each new task, and the static methods set one field each from a
 * provider the caller passes.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.api.UpdateService;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;

/**
 * Writes the prefs, update service and log fields directly, so they must stay non-private.
 */
public final class CheckForUpdateTask_MembersInjector implements MembersInjector<CheckForUpdateTask> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<UpdateService> updateServiceProvider;

  private final Provider<LdsLogger> logProvider;

  /**
   * The asserts only check when assertions are enabled. Otherwise a null provider surfaces as a
   * NullPointerException on the first injectMembers call.
   */
  public CheckForUpdateTask_MembersInjector(Provider<Prefs> prefsProvider, Provider<UpdateService> updateServiceProvider, Provider<LdsLogger> logProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert updateServiceProvider != null;
    this.updateServiceProvider = updateServiceProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CheckForUpdateTask> create(Provider<Prefs> prefsProvider, Provider<UpdateService> updateServiceProvider, Provider<LdsLogger> logProvider) {
    return new CheckForUpdateTask_MembersInjector(prefsProvider, updateServiceProvider, logProvider);
  }

  @Override
  public void injectMembers(CheckForUpdateTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only these three fields are written; updateUtil is not injected and stays as it was.
    instance.prefs = prefsProvider.get();
    instance.updateService = updateServiceProvider.get();
    instance.log = logProvider.get();
  }

  public static void injectPrefs(CheckForUpdateTask instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectUpdateService(CheckForUpdateTask instance, Provider<UpdateService> updateServiceProvider) {
    instance.updateService = updateServiceProvider.get();
  }

  /**
   * Writes the log field alone. Unlike injectMembers it has no null check on the task, so a null
   * task fails at the field write.
   */
  public static void injectLog(CheckForUpdateTask instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }
}
