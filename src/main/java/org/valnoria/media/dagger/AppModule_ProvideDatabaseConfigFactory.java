/*
 * Wraps AppModule.provideDatabaseConfig as a Factory: get() fetches the Application from its
 * provider, hands it to the module and rejects a null config; nothing is cached here, so each
 * get() asks the module afresh.
 */
package org.valnoria.media.dagger;

import android.app.Application;

import org.dalrevio.android.domain.config.DatabaseConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DatabaseConfig from the module method; not scoped, so every get() asks the module again.
 */
public final class AppModule_ProvideDatabaseConfigFactory implements Factory<DatabaseConfig> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideDatabaseConfigFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseConfig get() {
    // The Application provider is read inside get(), not in the constructor, so building the
    // factory does not require the Application yet.
    return Preconditions.checkNotNull(
        module.provideDatabaseConfig(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseConfig> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideDatabaseConfigFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideDatabaseConfig(Application)}. */
  public static DatabaseConfig proxyProvideDatabaseConfig(
      AppModule instance, Application application) {
    // No null check on this path.
    return instance.provideDatabaseConfig(application);
  }
}
