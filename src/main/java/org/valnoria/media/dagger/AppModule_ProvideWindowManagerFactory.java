/*
 * Wraps AppModule.provideWindowManager as a Factory: get() reads the Application from its provider
 * on every call, passes it to the module and fails with NullPointerException when the module
 * returns null.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WindowManager from the module method; not scoped, so every get() asks the module again.
 */
public final class AppModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideWindowManagerFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WindowManager get() {
    // Each call goes to the module again; whether callers share one WindowManager is up to the
    // module method.
    return Preconditions.checkNotNull(
        module.provideWindowManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WindowManager> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideWindowManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideWindowManager(Application)}. */
  public static WindowManager proxyProvideWindowManager(
      AppModule instance, Application application) {
    // Same module call without the null check, for injection code that already holds both
    // arguments.
    return instance.provideWindowManager(application);
  }
}
