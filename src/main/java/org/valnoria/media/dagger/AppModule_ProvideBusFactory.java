/*
 * Exposes AppModule.provideBus() as a Factory; get() calls the module method on each request and
 * throws NullPointerException if it returns null, while the static proxy calls it without that
 * check.
 */
package org.valnoria.media.dagger;

import pocketbus.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the event bus, with the program's registry set.
 */
public final class AppModule_ProvideBusFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    // Whether repeated calls share one bus depends on provideBus itself; this factory keeps no
    // instance.
    return Preconditions.checkNotNull(
        module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bus> create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }

  /** Proxies {@link AppModule#provideBus()}. */
  public static Bus proxyProvideBus(AppModule instance) {
    return instance.provideBus();
  }
}
