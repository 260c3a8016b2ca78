package org.valnoria.media.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds a PurchaseService through the module, asking the provider for a client each time get()
 * runs.
 */
public final class ApiModule_ProvidePurchaseServiceFactory implements Factory<PurchaseService> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClicentProvider;

  public ApiModule_ProvidePurchaseServiceFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClicentProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClicentProvider != null;
    this.okHttpClicentProvider = okHttpClicentProvider;
  }

  @Override
  public PurchaseService get() {    
    // Fails fast when the module returns null, since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.providePurchaseService(okHttpClicentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseService> create(
      ApiModule module, Provider<OkHttpClient> okHttpClicentProvider) {    
    return new ApiModule_ProvidePurchaseServiceFactory(module, okHttpClicentProvider);
  }
}
