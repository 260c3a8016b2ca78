/*
 * Fills BaseTvActivity's two @Inject fields from providers captured at construction. injectMembers
 * sets both fields in one call, and each static helper sets one. Every injection asks the provider
 * again, so whether repeated injections get the same instance depends on the provider.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;

import pocketbus.Bus;

public final class BaseTvActivity_MembersInjector implements MembersInjector<BaseTvActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public BaseTvActivity_MembersInjector(
      Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider) {
    // The asserts only check anything when assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<BaseTvActivity> create(
      Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider) {
    return new BaseTvActivity_MembersInjector(busProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(BaseTvActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectBus(BaseTvActivity instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectInternalIntents(
      BaseTvActivity instance, Provider<InternalIntents> internalIntentsProvider) {
    instance.internalIntents = internalIntentsProvider.get();
  }
}
