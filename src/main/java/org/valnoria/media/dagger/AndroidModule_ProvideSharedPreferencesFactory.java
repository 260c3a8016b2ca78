/*
 * Wraps AndroidModule.provideSharedPreferences as a Factory: each get() reads the Application from
 * its provider and asks the module, which returns PreferenceManager's default preferences for that
 * application, and the result must be non-null.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the SharedPreferences from the module method; not scoped, so every get() asks the module again.
 */
public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideSharedPreferencesFactory(
      AndroidModule module, Provider<Application> applicationProvider) {
    // These null checks depend on assertions being enabled; without them a null module or provider
    // surfaces as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  /** Proxies {@link AndroidModule#provideSharedPreferences(Application)}. */
  public static SharedPreferences proxyProvideSharedPreferences(
      AndroidModule instance, Application application) {
    // Same module call as get() but without the non-null check, for callers that pass the
    // Application themselves.
    return instance.provideSharedPreferences(application);
  }
}
