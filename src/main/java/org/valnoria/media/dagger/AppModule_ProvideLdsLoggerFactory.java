/*
 * Supplies LdsLogger through AppModule.provideLdsLogger, turning a null result into an exception
 * in get; the static proxy calls the module without that check.
 */
package org.valnoria.media.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.valnoria.mobile.log.LdsLogger;

public final class AppModule_ProvideLdsLoggerFactory implements Factory<LdsLogger> {
  private final AppModule module;

  public AppModule_ProvideLdsLoggerFactory(AppModule module) {
    // Asserts only run when enabled, so a null module otherwise fails later inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public LdsLogger get() {
    return Preconditions.checkNotNull(
        module.provideLdsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LdsLogger> create(AppModule module) {
    return new AppModule_ProvideLdsLoggerFactory(module);
  }

  /** Proxies {@link AppModule#provideLdsLogger()}. */
  public static LdsLogger proxyProvideLdsLogger(AppModule instance) {
    return instance.provideLdsLogger();
  }
}
