/*
 * Dagger factory that builds PurchaseService proxies by passing the provider's OkHttpClient to the
 * module.
 */
package org.valnoria.media.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvidePurchaseServiceFactory implements Factory<PurchaseService> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvidePurchaseServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PurchaseService get() {    
    // This factory does not cache, so the module's singleton scope only holds if a caching
    // provider wraps it. A null return fails with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.providePurchaseService(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseService> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {    
    return new ApiModule_ProvidePurchaseServiceFactory(module, okHttpClientProvider);
  }
}
