/*
 * Dagger factory for LdsCast: get() takes the Application from its provider and returns what
 * AppModule.provideLdsCast builds, so each call yields a new LdsCast, since neither this class nor
 * that method caches one. The static proxy skips the null check that get() applies.
 */
package org.valnoria.media.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.media.cast.LdsCast;

public final class AppModule_ProvideLdsCastFactory implements Factory<LdsCast> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideLdsCastFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LdsCast get() {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLdsCast(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LdsCast> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideLdsCastFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideLdsCast(Application)}. */
  public static LdsCast proxyProvideLdsCast(AppModule instance, Application application) {
    return instance.provideLdsCast(application);
  }
}
