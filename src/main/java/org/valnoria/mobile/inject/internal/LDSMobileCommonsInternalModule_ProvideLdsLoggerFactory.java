/*
 * Dagger factory for LdsLogger. On each get it asks its provider for an LdsMobileLogger and passes
 * it to the module's provideLdsLogger method, then rejects a null result. Whether callers share
 * one logger depends on the provider and scoping that the component supplies, because this factory
 * does no caching of its own.
 */
package org.valnoria.mobile.inject.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.log.LdsMobileLogger;

public final class LDSMobileCommonsInternalModule_ProvideLdsLoggerFactory
    implements Factory<LdsLogger> {
  private final LDSMobileCommonsInternalModule module;

  private final Provider<LdsMobileLogger> logProvider;

  public LDSMobileCommonsInternalModule_ProvideLdsLoggerFactory(
      LDSMobileCommonsInternalModule module, Provider<LdsMobileLogger> logProvider) {
    // Both asserts only run when assertions are enabled, so null arguments can otherwise get
    // through and fail later in get.
    assert module != null;
    this.module = module;
    assert logProvider != null;
    this.logProvider = logProvider;
  }

  @Override
  public LdsLogger get() {
    // logProvider.get is called on every request before the module method runs, and a null return
    // throws with the given message.
    return Preconditions.checkNotNull(
        module.provideLdsLogger(logProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LdsLogger> create(
      LDSMobileCommonsInternalModule module, Provider<LdsMobileLogger> logProvider) {
    return new LDSMobileCommonsInternalModule_ProvideLdsLoggerFactory(module, logProvider);
  }

  /** Proxies {@link LDSMobileCommonsInternalModule#provideLdsLogger(LdsMobileLogger)}. */
  public static LdsLogger proxyProvideLdsLogger(
      LDSMobileCommonsInternalModule instance, LdsMobileLogger log) {
    // Passes the given logger straight to the module, with no null check.
    return instance.provideLdsLogger(log);
  }
}
