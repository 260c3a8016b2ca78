/*
 * Dagger factory that hands out ConfigService proxies, built by the module from whatever
 * OkHttpClient the provider currently supplies.
 */
package org.valnoria.media.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideConfigServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigService get() {    
    // Every get calls the unscoped module method again and so returns a new proxy. A null result
    // throws NullPointerException with this message instead of entering the graph.
    return Preconditions.checkNotNull(
        module.provideConfigService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfigService> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {    
    return new ApiModule_ProvideConfigServiceFactory(module, okHttpClientProvider);
  }
}
