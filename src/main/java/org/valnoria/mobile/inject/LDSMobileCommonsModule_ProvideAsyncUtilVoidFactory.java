/*
 * Dagger factory that produces AsyncUtil<Void> by calling provideAsyncUtilVoid on the module it
 * holds.
 */
package org.valnoria.mobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

public final class LDSMobileCommonsModule_ProvideAsyncUtilVoidFactory implements Factory<AsyncUtil<Void>> {
  private final LDSMobileCommonsModule module;

  public LDSMobileCommonsModule_ProvideAsyncUtilVoidFactory(LDSMobileCommonsModule module) {
    // The assert only runs when assertions are enabled, so a null module can otherwise slip
    // through and fail later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AsyncUtil<Void> get() {
    // The module is called again on each get, so each caller receives a new instance; a null
    // result throws.
    return Preconditions.checkNotNull(
        module.provideAsyncUtilVoid(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<Void>> create(LDSMobileCommonsModule module) {
    return new LDSMobileCommonsModule_ProvideAsyncUtilVoidFactory(module);
  }

  /** Proxies {@link LDSMobileCommonsModule#provideAsyncUtilVoid()}. */
  public static AsyncUtil<Void> proxyProvideAsyncUtilVoid(LDSMobileCommonsModule instance) {
    // Calls the module directly, with no null check.
    return instance.provideAsyncUtilVoid();
  }
}
