/*
 * Fills the two base-class fields of a TvSearchActivity, bus and internalIntents, each from its
 * stored provider. No static single-field helpers are offered.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;

import pocketbus.Bus;

/**
 * Fills the bus and internalIntents fields TvSearchActivity inherits from BaseTvActivity.
 */
public final class TvSearchActivity_MembersInjector implements MembersInjector<TvSearchActivity> {
  /**
   * Read again on every injectMembers call.
   */
  private final Provider<Bus> busProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public TvSearchActivity_MembersInjector(
      Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider) {
    // Checked only when Java assertions are enabled.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<TvSearchActivity> create(
      Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider) {
    return new TvSearchActivity_MembersInjector(busProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(TvSearchActivity instance) {
    // A null activity throws before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are overwritten on every injection.
    instance.bus = busProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }
}
