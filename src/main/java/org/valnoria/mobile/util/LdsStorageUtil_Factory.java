/*
 * Creates a new LdsStorageUtil on each get(), passing it the Application from the stored provider.
 * The assert checks the provider only when assertions are enabled.
 */
package org.valnoria.mobile.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsStorageUtil_Factory implements Factory<LdsStorageUtil> {
  private final Provider<Application> applicationProvider;

  public LdsStorageUtil_Factory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LdsStorageUtil get() {
    return new LdsStorageUtil(applicationProvider.get());
  }

  public static Factory<LdsStorageUtil> create(Provider<Application> applicationProvider) {
    // Same as calling the constructor directly.
    return new LdsStorageUtil_Factory(applicationProvider);
  }
}
