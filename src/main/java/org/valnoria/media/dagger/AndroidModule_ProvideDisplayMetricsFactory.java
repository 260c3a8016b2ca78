/*
 * Dagger factory for the DisplayMetrics binding: get() resolves the Application through its
 * provider on every call and returns what AndroidModule.provideDisplayMetrics gives for it,
 * keeping nothing between calls. create() wraps a module and provider in a new factory, and the
 * static proxy reaches the module method directly, without the null check.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideDisplayMetricsFactory
    implements Factory<DisplayMetrics> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideDisplayMetricsFactory(
      AndroidModule module, Provider<Application> applicationProvider) {
    // These asserts only fire when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DisplayMetrics get() {
    // Rejects a null from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDisplayMetrics(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DisplayMetrics> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideDisplayMetricsFactory(module, applicationProvider);
  }

  /** Proxies {@link AndroidModule#provideDisplayMetrics(Application)}. */
  public static DisplayMetrics proxyProvideDisplayMetrics(
      AndroidModule instance, Application application) {
    return instance.provideDisplayMetrics(application);
  }
}
