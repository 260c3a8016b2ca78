/*
 * Injects FragmentBrowseActivity. Besides its own internalIntents, it fills the fields inherited
 * from BaseTvActivity, reaching the hidden internalIntents through a cast. The provider is queried
 * once per field, so the two internalIntents references are the same object only if the provider
 * returns the same instance each time.
 */
package org.valnoria.media.ui.tv.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.InternalIntents;

import pocketbus.Bus;

public final class FragmentBrowseActivity_MembersInjector
    implements MembersInjector<FragmentBrowseActivity> {
  private final Provider<Bus> busProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public FragmentBrowseActivity_MembersInjector(
      Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert internalIntentsProvider != null;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<FragmentBrowseActivity> create(
      Provider<Bus> busProvider, Provider<InternalIntents> internalIntentsProvider) {
    return new FragmentBrowseActivity_MembersInjector(busProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(FragmentBrowseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // bus is declared only in BaseTvActivity, so it needs no cast to reach it.
    instance.bus = busProvider.get();
    ((BaseTvActivity) instance).internalIntents = internalIntentsProvider.get();
    instance.internalIntents = internalIntentsProvider.get();
  }

  public static void injectInternalIntents(
      FragmentBrowseActivity instance, Provider<InternalIntents> internalIntentsProvider) {
    // This helper sets only the subclass field and leaves the hidden BaseTvActivity copy
    // unchanged.
    instance.internalIntents = internalIntentsProvider.get();
  }
}
