/*
 * Fills the five injectable fields of a StartupActivity from providers. A caller gets an instance
 * through create or the constructor, which only store the providers. Later it passes an activity
 * to injectMembers, which calls get() on each provider and writes each result into the matching
 * field.
 */
package org.valnoria.media.ui.mobile.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.StartupTask;
import org.valnoria.media.ui.util.DeviceUtil;
import org.valnoria.media.util.FileUtil;
import org.valnoria.mobile.media.cast.LdsCast;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<Prefs> prefsProvider;
  private final Provider<FileUtil> fileUtilProvider;
  private final Provider<StartupTask> startupTaskProvider;
  private final Provider<DeviceUtil> deviceUtilProvider;
  private final Provider<LdsCast> ldsCastProvider;

  public StartupActivity_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<StartupTask> startupTaskProvider,
      Provider<DeviceUtil> deviceUtilProvider,
      Provider<LdsCast> ldsCastProvider) {
    // These null checks run only when Java assertions are enabled. Without assertions, a null
    // provider is stored as is and fails only when injectMembers calls get() on it.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert fileUtilProvider != null;
    this.fileUtilProvider = fileUtilProvider;
    assert startupTaskProvider != null;
    this.startupTaskProvider = startupTaskProvider;
    assert deviceUtilProvider != null;
    this.deviceUtilProvider = deviceUtilProvider;
    assert ldsCastProvider != null;
    this.ldsCastProvider = ldsCastProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<Prefs> prefsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<StartupTask> startupTaskProvider,
      Provider<DeviceUtil> deviceUtilProvider,
      Provider<LdsCast> ldsCastProvider) {
    return new StartupActivity_MembersInjector(
        prefsProvider,
        fileUtilProvider,
        startupTaskProvider,
        deviceUtilProvider,
        ldsCastProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // A null activity is rejected before any provider is asked for a value, so no provider does
    // work for an injection that cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, so they must stay non-private and visible from this
    // package. Each provider is called once per injectMembers call, in this order.
    instance.prefs = prefsProvider.get();
    instance.fileUtil = fileUtilProvider.get();
    instance.startupTask = startupTaskProvider.get();
    instance.deviceUtil = deviceUtilProvider.get();
    instance.ldsCast = ldsCastProvider.get();
  }
}
