/*
 * Fills the three dependency fields of a TvStartupActivity from providers held since construction,
 * either all at once through injectMembers or one field at a time through the static inject
 * methods. Each provider is asked for a value on every injection, so the provider decides whether
 * the activity gets a shared or a fresh object.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.StartupTask;
import org.valnoria.media.util.FileUtil;

public final class TvStartupActivity_MembersInjector
    implements MembersInjector<TvStartupActivity> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<FileUtil> fileUtilProvider;
  private final Provider<StartupTask> startupTaskProvider;

  public TvStartupActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<StartupTask> startupTaskProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and only fails later at get().
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert fileUtilProvider != null;
    this.fileUtilProvider = fileUtilProvider;
    assert startupTaskProvider != null;
    this.startupTaskProvider = startupTaskProvider;
  }

  public static MembersInjector<TvStartupActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<StartupTask> startupTaskProvider) {
    return new TvStartupActivity_MembersInjector(
        prefsProvider, fileUtilProvider, startupTaskProvider);
  }

  @Override
  public void injectMembers(TvStartupActivity instance) {
    // Only this entry point rejects a null activity with its own message; the static single-field
    // methods have no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.fileUtil = fileUtilProvider.get();
    instance.startupTask = startupTaskProvider.get();
  }

  /**
   * Lets a caller set a single field without building an injector instance.
   */
  public static void injectPrefs(TvStartupActivity instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectFileUtil(TvStartupActivity instance, Provider<FileUtil> fileUtilProvider) {
    instance.fileUtil = fileUtilProvider.get();
  }

  public static void injectStartupTask(
      TvStartupActivity instance, Provider<StartupTask> startupTaskProvider) {
    instance.startupTask = startupTaskProvider.get();
  }
}
