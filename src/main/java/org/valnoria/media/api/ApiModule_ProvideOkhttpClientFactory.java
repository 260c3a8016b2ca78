/*
 * Wraps ApiModule.provideOkhttpClient() as a Factory: get() calls the module method on every
 * request and rejects a null result, while create() and the static proxy let the injector build
 * the factory or call the method directly.
 */
package org.valnoria.media.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies the shared OkHttpClient from ApiModule; the component memoizes it.
 */
public final class ApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideOkhttpClientFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Preconditions.checkNotNull throws NullPointerException with the given message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideOkhttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module) {
    return new ApiModule_ProvideOkhttpClientFactory(module);
  }

  /** Proxies {@link ApiModule#provideOkhttpClient()}. */
  public static OkHttpClient proxyProvideOkhttpClient(ApiModule instance) {
    return instance.provideOkhttpClient();
  }
}
