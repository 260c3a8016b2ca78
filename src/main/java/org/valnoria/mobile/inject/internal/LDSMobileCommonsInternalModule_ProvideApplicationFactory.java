/*
 * Supplies the Application from LDSMobileCommonsInternalModule. Each get calls provideApplication
 * and refuses a null result with an exception; the static proxy makes the same call without that
 * check.
 */
package org.valnoria.mobile.inject.internal;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LDSMobileCommonsInternalModule_ProvideApplicationFactory implements Factory<Application> {
  private final LDSMobileCommonsInternalModule module;

  public LDSMobileCommonsInternalModule_ProvideApplicationFactory(LDSMobileCommonsInternalModule module) {
    // Asserts are active only when enabled, so otherwise a null module surfaces at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(LDSMobileCommonsInternalModule module) {
    return new LDSMobileCommonsInternalModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link LDSMobileCommonsInternalModule#provideApplication()}. */
  public static Application proxyProvideApplication(LDSMobileCommonsInternalModule instance) {
    return instance.provideApplication();
  }
}
