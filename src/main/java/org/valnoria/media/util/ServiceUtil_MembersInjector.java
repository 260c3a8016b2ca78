/*
 * Injects an ActivityManager from a Provider into ServiceUtil's activityManager field.
 * injectMembers checks the target for null before writing, while the static injectActivityManager
 * writes directly; both call the Provider's get() each time they run.
 */
package org.valnoria.media.util;

import android.app.ActivityManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceUtil_MembersInjector implements MembersInjector<ServiceUtil> {
  private final Provider<ActivityManager> activityManagerProvider;

  public ServiceUtil_MembersInjector(Provider<ActivityManager> activityManagerProvider) {
    assert activityManagerProvider != null;
    this.activityManagerProvider = activityManagerProvider;
  }

  public static MembersInjector<ServiceUtil> create(
      Provider<ActivityManager> activityManagerProvider) {
    return new ServiceUtil_MembersInjector(activityManagerProvider);
  }

  @Override
  public void injectMembers(ServiceUtil instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityManager = activityManagerProvider.get();
  }

  /**
   * There is no null check on instance here, so a null target fails with a plain
   * NullPointerException.
   */
  public static void injectActivityManager(
      ServiceUtil instance, Provider<ActivityManager> activityManagerProvider) {
    instance.activityManager = activityManagerProvider.get();
  }
}
