/*
 * A Dagger factory that builds a new DeviceUtil on every get() call, passing in a PackageManager
 * taken from the supplied provider.
 */
package org.valnoria.media.ui.util;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceUtil_Factory implements Factory<DeviceUtil> {
  private final Provider<PackageManager> packageManagerProvider;

  public DeviceUtil_Factory(Provider<PackageManager> packageManagerProvider) {
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public DeviceUtil get() {
    // The provider is read on each call, not once in the constructor, so each DeviceUtil gets
    // whatever PackageManager the provider returns at that moment.
    return new DeviceUtil(packageManagerProvider.get());
  }

  public static Factory<DeviceUtil> create(Provider<PackageManager> packageManagerProvider) {
    return new DeviceUtil_Factory(packageManagerProvider);
  }
}
