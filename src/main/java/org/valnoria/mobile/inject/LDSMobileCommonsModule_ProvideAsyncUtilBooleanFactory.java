/*
 * Dagger factory that produces AsyncUtil<Boolean> by calling provideAsyncUtilBoolean on the module
 * it holds.
 */
package org.valnoria.mobile.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.util.AsyncUtil;

public final class LDSMobileCommonsModule_ProvideAsyncUtilBooleanFactory implements Factory<AsyncUtil<Boolean>> {
  private final LDSMobileCommonsModule module;

  public LDSMobileCommonsModule_ProvideAsyncUtilBooleanFactory(LDSMobileCommonsModule module) {
    // The assert only runs when assertions are enabled, so a null module can otherwise slip
    // through and fail later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AsyncUtil<Boolean> get() {
    // The module is called again on each get, so each caller receives a new instance; a null
    // result throws with the given message.
    return Preconditions.checkNotNull(
        module.provideAsyncUtilBoolean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AsyncUtil<Boolean>> create(LDSMobileCommonsModule module) {
    return new LDSMobileCommonsModule_ProvideAsyncUtilBooleanFactory(module);
  }

  /** Proxies {@link LDSMobileCommonsModule#provideAsyncUtilBoolean()}. */
  public static AsyncUtil<Boolean> proxyProvideAsyncUtilBoolean(LDSMobileCommonsModule instance) {
    // Calls the module directly, with no null check.
    return instance.provideAsyncUtilBoolean();
  }
}
