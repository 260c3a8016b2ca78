/*
 * Fills a FeatureFragment's only injectable field, bus, from a stored provider. This happens
 * either through injectMembers, which first rejects a null fragment, or through the static
 * injectBus setter, which has no null check.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pocketbus.Bus;

public final class FeatureFragment_MembersInjector implements MembersInjector<FeatureFragment> {
  private final Provider<Bus> busProvider;

  public FeatureFragment_MembersInjector(Provider<Bus> busProvider) {
    // Checked only when assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(FeatureFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
  }

  public static MembersInjector<FeatureFragment> create(Provider<Bus> busProvider) {
    return new FeatureFragment_MembersInjector(busProvider);
  }

  public static void injectBus(FeatureFragment instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
