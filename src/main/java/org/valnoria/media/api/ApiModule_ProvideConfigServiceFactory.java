package org.valnoria.media.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a ConfigService by calling the module with a client taken from the provider on every
 * get().
 */
public final class ApiModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClicentProvider;

  public ApiModule_ProvideConfigServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClicentProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClicentProvider != null;
    this.okHttpClicentProvider = okHttpClicentProvider;
  }

  @Override
  public ConfigService get() {    
    // A null from the module method fails here with an exception instead of reaching the injection
    // site.
    return Preconditions.checkNotNull(
        module.provideConfigService(okHttpClicentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigService> create(
      ApiModule module, Provider<OkHttpClient> okHttpClicentProvider) {    
    return new ApiModule_ProvideConfigServiceFactory(module, okHttpClicentProvider);
  }
}
