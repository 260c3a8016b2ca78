/*
 * Dagger factory that builds LiveAudioService proxies by passing the provider's OkHttpClient to
 * the module.
 */
package org.valnoria.media.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideLiveAudioServiceFactory implements Factory<LiveAudioService> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideLiveAudioServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LiveAudioService get() {    
    // Nothing is cached here: each get calls the module again, so singleton reuse has to come from
    // a caching wrapper around this factory. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLiveAudioService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveAudioService> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {    
    return new ApiModule_ProvideLiveAudioServiceFactory(module, okHttpClientProvider);
  }
}
