/*
 * Dagger factory for LdsDeviceUtil. get() does no caching: each call builds a new instance from
 * whatever Application the provider returns at that moment.
 */
package org.valnoria.mobile.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsDeviceUtil_Factory implements Factory<LdsDeviceUtil> {
  private final Provider<Application> applicationProvider;

  public LdsDeviceUtil_Factory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LdsDeviceUtil get() {
    // The provider is read on each get(), not once in the constructor.
    return new LdsDeviceUtil(applicationProvider.get());
  }

  public static Factory<LdsDeviceUtil> create(Provider<Application> applicationProvider) {
    return new LdsDeviceUtil_Factory(applicationProvider);
  }
}
