/*
 * Dagger factory that produces AsyncUtil<Long> by calling provideAsyncUtilLong on the module it
 * holds.
 */
package org.valnoria.mobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

public final class LDSMobileCommonsModule_ProvideAsyncUtilLongFactory implements Factory<AsyncUtil<Long>> {
  private final LDSMobileCommonsModule module;

  public LDSMobileCommonsModule_ProvideAsyncUtilLongFactory(LDSMobileCommonsModule module) {
    // The assert only runs when assertions are enabled, so a null module can otherwise slip
    // through and fail later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AsyncUtil<Long> get() {
    // The module is called again on each get, so each caller receives a new instance; a null
    // result throws.
    return Preconditions.checkNotNull(
        module.provideAsyncUtilLong(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<Long>> create(LDSMobileCommonsModule module) {
    return new LDSMobileCommonsModule_ProvideAsyncUtilLongFactory(module);
  }

  /** Proxies {@link LDSMobileCommonsModule#provideAsyncUtilLong()}. */
  public static AsyncUtil<Long> proxyProvideAsyncUtilLong(LDSMobileCommonsModule instance) {
    // Calls the module directly, with no null check.
    return instance.provideAsyncUtilLong();
  }
}
