/*
 * Wraps AndroidModule.providePackageManager as a Factory: each get() reads the Application from
 * its provider, asks the module for the application's package manager and checks that the result
 * is not null.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PackageManager from the module method; not scoped, so every get() asks the module again.
 */
public final class AndroidModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvidePackageManagerFactory(
      AndroidModule module, Provider<Application> applicationProvider) {
    // These asserts run only with assertions enabled, so they are a debug aid, not a runtime
    // guard.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PackageManager get() {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        module.providePackageManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageManager> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvidePackageManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link AndroidModule#providePackageManager(Application)}. */
  public static PackageManager proxyProvidePackageManager(
      AndroidModule instance, Application application) {
    // Static call for injection code that already holds the module and the Application; there is
    // no null check on this path.
    return instance.providePackageManager(application);
  }
}
