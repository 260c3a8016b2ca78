/*
 * Dagger factory that produces AsyncUtil<String> by calling provideAsyncUtilString on the module
 * it holds.
 */
package org.valnoria.mobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

public final class LDSMobileCommonsModule_ProvideAsyncUtilStringFactory
    implements Factory<AsyncUtil<String>> {
  private final LDSMobileCommonsModule module;

  public LDSMobileCommonsModule_ProvideAsyncUtilStringFactory(LDSMobileCommonsModule module) {
    // The assert only runs when assertions are enabled, so a null module can otherwise slip
    // through and fail later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AsyncUtil<String> get() {
    // The module is called again on each get, so each caller receives a new instance; a null
    // result throws.
    return Preconditions.checkNotNull(
        module.provideAsyncUtilString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<String>> create(LDSMobileCommonsModule module) {
    return new LDSMobileCommonsModule_ProvideAsyncUtilStringFactory(module);
  }

  /** Proxies {@link LDSMobileCommonsModule#provideAsyncUtilString()}. */
  public static AsyncUtil<String> proxyProvideAsyncUtilString(LDSMobileCommonsModule instance) {
    // Calls the module directly, with no null check.
    return instance.provideAsyncUtilString();
  }
}
