/*
 * Supplies the Bus for an Analytics instance. injectMembers checks the instance for null and
 * assigns its bus field from the provider. The static injectBus does the same assignment without
 * the null check.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import pocketbus.Bus;

public final class Analytics_MembersInjector implements MembersInjector<Analytics> {
  private final Provider<Bus> busProvider;

  public Analytics_MembersInjector(Provider<Bus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<Analytics> create(Provider<Bus> busProvider) {
    return new Analytics_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(Analytics instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  /**
   * With a null instance this throws a NullPointerException at the field write, after the provider
   * has already been called.
   */
  public static void injectBus(Analytics instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
