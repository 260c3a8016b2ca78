/*
 * Supplies MetaData by taking the Application from its provider on each get call and passing it to
 * AppModule.provideMetaData, failing on a null result; the static proxy takes the Application
 * directly and skips the null check.
 */
package org.valnoria.media.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.metadata.MetaData;

public final class AppModule_ProvideMetaDataFactory implements Factory<MetaData> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideMetaDataFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MetaData get() {
    // The provider is read on every call, so each get asks it afresh rather than reusing an
    // Application captured at construction.
    return Preconditions.checkNotNull(
        module.provideMetaData(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MetaData> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideMetaDataFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideMetaData(Application)}. */
  public static MetaData proxyProvideMetaData(AppModule instance, Application application) {
    return instance.provideMetaData(application);
  }
}
