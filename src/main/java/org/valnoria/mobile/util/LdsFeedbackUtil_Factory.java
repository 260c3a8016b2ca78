/*
 * Builds LdsFeedbackUtil instances for the dependency graph from four providers, one per
 * constructor argument. The constructor only stores the providers and resolves nothing. Each get()
 * then pulls a value from every provider and constructs a new LdsFeedbackUtil, so the factory
 * itself caches no instance.
 */
package org.valnoria.mobile.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsFeedbackUtil_Factory implements Factory<LdsFeedbackUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<LdsStorageUtil> storageUtilProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  private final Provider<LdsUiUtil> uiUtilProvider;

  public LdsFeedbackUtil_Factory(Provider<Application> applicationProvider, Provider<LdsStorageUtil> storageUtilProvider, Provider<LdsDeviceUtil> deviceUtilProvider, Provider<LdsUiUtil> uiUtilProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert storageUtilProvider != null;
    this.storageUtilProvider = storageUtilProvider;
    assert deviceUtilProvider != null;
    this.deviceUtilProvider = deviceUtilProvider;
    assert uiUtilProvider != null;
    this.uiUtilProvider = uiUtilProvider;
  }

  @Override
  public LdsFeedbackUtil get() {
    // Argument order must match the LdsFeedbackUtil constructor: application, storage, device, UI.
    return new LdsFeedbackUtil(applicationProvider.get(), storageUtilProvider.get(), deviceUtilProvider.get(), uiUtilProvider.get());
  }

  public static Factory<LdsFeedbackUtil> create(Provider<Application> applicationProvider, Provider<LdsStorageUtil> storageUtilProvider, Provider<LdsDeviceUtil> deviceUtilProvider, Provider<LdsUiUtil> uiUtilProvider) {
    return new LdsFeedbackUtil_Factory(applicationProvider, storageUtilProvider, deviceUtilProvider, uiUtilProvider);
  }
}
