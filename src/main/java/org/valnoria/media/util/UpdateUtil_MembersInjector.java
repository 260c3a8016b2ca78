/*
 * Fills the injectable fields of an UpdateUtil from Dagger providers. Prefs, Application, the Void
 * AsyncUtil and the logger are resolved once per injectMembers call. The CheckForUpdateTask
 * provider itself is stored, so UpdateUtil obtains tasks only when it asks for them. The static
 * inject methods each set one field, for callers that inject fields separately.
 */
package org.valnoria.media.util;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.CheckForUpdateTask;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;

public final class UpdateUtil_MembersInjector implements MembersInjector<UpdateUtil> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AsyncUtil<Void>> voidAsyncUtilProvider;

  private final Provider<CheckForUpdateTask> checkForUpdateTaskProvider;

  private final Provider<LdsLogger> logProvider;

  public UpdateUtil_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<Application> applicationProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<CheckForUpdateTask> checkForUpdateTaskProvider,
      Provider<LdsLogger> logProvider) {
    // Assertions run only with assertions enabled; otherwise a null provider is stored here and
    // fails with a NullPointerException at injection time.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert voidAsyncUtilProvider != null;
    this.voidAsyncUtilProvider = voidAsyncUtilProvider;
    assert checkForUpdateTaskProvider != null;
    this.checkForUpdateTaskProvider = checkForUpdateTaskProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  public static MembersInjector<UpdateUtil> create(
      Provider<Prefs> prefsProvider,
      Provider<Application> applicationProvider,
      Provider<AsyncUtil<Void>> voidAsyncUtilProvider,
      Provider<CheckForUpdateTask> checkForUpdateTaskProvider,
      Provider<LdsLogger> logProvider) {
    return new UpdateUtil_MembersInjector(
        prefsProvider,
        applicationProvider,
        voidAsyncUtilProvider,
        checkForUpdateTaskProvider,
        logProvider);
  }

  @Override
  public void injectMembers(UpdateUtil instance) {
    // A null instance is rejected up front with a clear message, rather than failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
    instance.application = applicationProvider.get();
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
    // The provider is assigned rather than its value, so no CheckForUpdateTask is created during
    // injection.
    instance.checkForUpdateTaskProvider = checkForUpdateTaskProvider;
    instance.log = logProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for null, so a null instance fails on the
   * field assignment.
   */
  public static void injectPrefs(UpdateUtil instance, Provider<Prefs> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }

  public static void injectApplication(
      UpdateUtil instance, Provider<Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  public static void injectVoidAsyncUtil(
      UpdateUtil instance, Provider<AsyncUtil<Void>> voidAsyncUtilProvider) {
    instance.voidAsyncUtil = voidAsyncUtilProvider.get();
  }

  public static void injectCheckForUpdateTaskProvider(
      UpdateUtil instance, Provider<CheckForUpdateTask> checkForUpdateTaskProvider) {
    instance.checkForUpdateTaskProvider = checkForUpdateTaskProvider;
  }

  public static void injectLog(UpdateUtil instance, Provider<LdsLogger> logProvider) {
    instance.log = logProvider.get();
  }
}
