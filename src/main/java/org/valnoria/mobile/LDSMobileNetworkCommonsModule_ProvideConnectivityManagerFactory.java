/*
 * Hands out the ConnectivityManager produced by LDSMobileNetworkCommonsModule. Each get pulls the
 * Application from its provider and passes it to the module, and a null result becomes an
 * exception instead of being returned. The static proxy calls the module directly, with no null
 * check.
 */
package org.valnoria.mobile;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LDSMobileNetworkCommonsModule_ProvideConnectivityManagerFactory
    implements Factory<ConnectivityManager> {
  private final LDSMobileNetworkCommonsModule module;

  private final Provider<Application> appProvider;

  public LDSMobileNetworkCommonsModule_ProvideConnectivityManagerFactory(
      LDSMobileNetworkCommonsModule module, Provider<Application> appProvider) {
    // These asserts fire only when assertions are enabled; otherwise null arguments are stored as
    // given.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public ConnectivityManager get() {
    // The factory keeps no result, so each get invokes the module anew.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(
      LDSMobileNetworkCommonsModule module, Provider<Application> appProvider) {
    return new LDSMobileNetworkCommonsModule_ProvideConnectivityManagerFactory(module, appProvider);
  }

  /** Proxies {@link LDSMobileNetworkCommonsModule#provideConnectivityManager(Application)}. */
  public static ConnectivityManager proxyProvideConnectivityManager(
      LDSMobileNetworkCommonsModule instance, Application app) {
    return instance.provideConnectivityManager(app);
  }
}
