/*
 * Supplies the ConnectivityManager to the Dagger graph by resolving the Application and passing it
 * to AppModule's provide method.
 */
package org.valnoria.mochan.inject;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideConnectivityManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityManager get() {
    // Fetches the Application anew on each call; any reuse of the result depends on how the
    // binding is scoped.
    return provideConnectivityManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideConnectivityManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideConnectivityManagerFactory(module, applicationProvider);
  }

  public static ConnectivityManager provideConnectivityManager(AppModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so consumers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(application));
  }
}
