/*
 * Dagger factory that supplies UpdateService proxies, built by the module from the OkHttpClient
 * the provider returns.
 */
package org.valnoria.media.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideUpdateServiceFactory implements Factory<UpdateService> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideUpdateServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UpdateService get() {    
    // The module method is unscoped, so each get yields a fresh proxy. A null result throws
    // NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        module.provideUpdateService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateService> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {    
    return new ApiModule_ProvideUpdateServiceFactory(module, okHttpClientProvider);
  }
}
