/*
 * Supplies Analytics to the Dagger graph. get resolves four dependencies from their providers and
 * passes them, together with the module, to the static provideAnalytics. provideAnalytics calls
 * AppModule.provideAnalytics and rejects a null result. The static method can also be called
 * directly when the caller already holds the dependencies.
 */
package org.valnoria.mochan.inject;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.util.LdsDeviceUtil;
import org.valnoria.mochan.analytics.Analytics;
import org.valnoria.mochan.model.config.RemoteConfig;
import org.valnoria.mochan.model.db.main.MainDatabaseWrapper;

public final class AppModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LdsDeviceUtil> ldsDeviceUtilProvider;

  private final Provider<MainDatabaseWrapper> mainDatabaseWrapperProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public AppModule_ProvideAnalyticsFactory(AppModule module, Provider<Application> applicationProvider,
      Provider<LdsDeviceUtil> ldsDeviceUtilProvider,
      Provider<MainDatabaseWrapper> mainDatabaseWrapperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.ldsDeviceUtilProvider = ldsDeviceUtilProvider;
    this.mainDatabaseWrapperProvider = mainDatabaseWrapperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Analytics get() {
    // The providers are resolved in argument order on every call: application, device utility,
    // database wrapper, remote config. A failure in an earlier provider stops the later ones from
    // being asked. Caching across calls depends on how the binding is scoped, not on this class.
    return provideAnalytics(module, applicationProvider.get(), ldsDeviceUtilProvider.get(), mainDatabaseWrapperProvider.get(), remoteConfigProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<LdsDeviceUtil> ldsDeviceUtilProvider,
      Provider<MainDatabaseWrapper> mainDatabaseWrapperProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new AppModule_ProvideAnalyticsFactory(module, applicationProvider, ldsDeviceUtilProvider, mainDatabaseWrapperProvider, remoteConfigProvider);
  }

  public static Analytics provideAnalytics(AppModule instance, Application application,
      LdsDeviceUtil ldsDeviceUtil, MainDatabaseWrapper mainDatabaseWrapper,
      RemoteConfig remoteConfig) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so an
    // Analytics object is always produced or the call fails.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(application, ldsDeviceUtil, mainDatabaseWrapper, remoteConfig));
  }
}
