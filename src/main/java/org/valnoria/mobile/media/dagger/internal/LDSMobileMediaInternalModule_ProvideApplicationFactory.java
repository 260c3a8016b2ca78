/*
 * Dagger factory that supplies the Application from LDSMobileMediaInternalModule. get() asks the
 * module again on every call, with no caching, and rejects a null result. The static proxy calls
 * the module without that check.
 */
package org.valnoria.mobile.media.dagger.internal;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LDSMobileMediaInternalModule_ProvideApplicationFactory implements Factory<Application> {
  private final LDSMobileMediaInternalModule module;

  public LDSMobileMediaInternalModule_ProvideApplicationFactory(LDSMobileMediaInternalModule module) {
    // This null check only runs when assertions are enabled. Otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    // checkNotNull throws a NullPointerException carrying this message if provideApplication
    // returns null.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(LDSMobileMediaInternalModule module) {
    return new LDSMobileMediaInternalModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link LDSMobileMediaInternalModule#provideApplication()}. */
  public static Application proxyProvideApplication(LDSMobileMediaInternalModule instance) {
    // Unlike get(), no null check is applied to the result.
    return instance.provideApplication();
  }
}
