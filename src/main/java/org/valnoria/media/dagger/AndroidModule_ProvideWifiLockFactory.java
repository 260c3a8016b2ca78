/*
 * Dagger factory for the WifiLock binding: every get() fetches the Application from its provider
 * and hands it to AndroidModule.provideWifiLock, returning that lock without storing it. create()
 * builds the factory from module and provider, while the static proxy calls the module method
 * directly and skips the null check.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideWifiLockFactory implements Factory<WifiManager.WifiLock> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideWifiLockFactory(
      AndroidModule module, Provider<Application> applicationProvider) {
    // Without assertions enabled in the VM, these lines check nothing.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WifiManager.WifiLock get() {
    // A null lock from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWifiLock(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WifiManager.WifiLock> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideWifiLockFactory(module, applicationProvider);
  }

  /** Proxies {@link AndroidModule#provideWifiLock(Application)}. */
  public static WifiManager.WifiLock proxyProvideWifiLock(
      AndroidModule instance, Application application) {
    return instance.provideWifiLock(application);
  }
}
