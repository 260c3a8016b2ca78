/*
 * Fills the bus and imageUtil fields of a PlayListAdapter from Dagger providers. create wraps the
 * two providers, and injectMembers assigns both fields from a fresh get() on each provider every
 * time it runs.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.ImageUtil;
import pocketbus.Bus;

public final class PlayListAdapter_MembersInjector implements MembersInjector<PlayListAdapter> {
  private final Provider<Bus> busProvider;
  private final Provider<ImageUtil> imageUtilProvider;

  public PlayListAdapter_MembersInjector(
      Provider<Bus> busProvider,
      Provider<ImageUtil> imageUtilProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert imageUtilProvider != null;
    this.imageUtilProvider = imageUtilProvider;
  }

  public static MembersInjector<PlayListAdapter> create(
      Provider<Bus> busProvider,
      Provider<ImageUtil> imageUtilProvider) {
    return new PlayListAdapter_MembersInjector(
        busProvider,
        imageUtilProvider);
  }

  @Override
  public void injectMembers(PlayListAdapter instance) {
    // A null target fails at once with a NullPointerException, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.imageUtil = imageUtilProvider.get();
  }
}
