/*
 * Supplies CastManager to the Dagger graph by resolving the Application and LdsDeviceUtil
 * providers and passing both to AppModule's provide method.
 */
package org.valnoria.mochan.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.CastManager;
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class AppModule_ProvideCastManagerFactory implements Factory<CastManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  public AppModule_ProvideCastManagerFactory(AppModule module,
      Provider<Application> applicationProvider, Provider<LdsDeviceUtil> deviceUtilProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  @Override
  public CastManager get() {
    // Both providers are resolved on each call, Application first and then the device utility,
    // before the module method runs.
    return provideCastManager(module, applicationProvider.get(), deviceUtilProvider.get());
  }

  public static AppModule_ProvideCastManagerFactory create(AppModule module,
      Provider<Application> applicationProvider, Provider<LdsDeviceUtil> deviceUtilProvider) {
    return new AppModule_ProvideCastManagerFactory(module, applicationProvider, deviceUtilProvider);
  }

  public static CastManager provideCastManager(AppModule instance, Application application,
      LdsDeviceUtil deviceUtil) {
    // A null return from the module method raises NullPointerException here instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideCastManager(application, deviceUtil));
  }
}
