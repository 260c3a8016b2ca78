/*
 * Sets the three injected fields of a PlayListCollectionFragment from providers captured at
 * construction. injectMembers rejects null and then calls get() once per provider, writing the
 * bus, the stack manager and the play list manager in that order.
 */
package org.valnoria.media.ui.mobile.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import pocketbus.Bus;

public final class PlayListCollectionFragment_MembersInjector implements MembersInjector<PlayListCollectionFragment> {
  private final Provider<Bus> busProvider;
  private final Provider<LocationStackManager> stackManagerProvider;
  private final Provider<PlayListManager> playListManagerProvider;

  /**
   * Providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public PlayListCollectionFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<PlayListManager> playListManagerProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
    assert stackManagerProvider != null;
    this.stackManagerProvider = stackManagerProvider;
    assert playListManagerProvider != null;
    this.playListManagerProvider = playListManagerProvider;
  }

  public static MembersInjector<PlayListCollectionFragment> create(
      Provider<Bus> busProvider,
      Provider<LocationStackManager> stackManagerProvider,
      Provider<PlayListManager> playListManagerProvider) {
    return new PlayListCollectionFragment_MembersInjector(
        busProvider,
        stackManagerProvider,
        playListManagerProvider);
  }

  @Override
  public void injectMembers(PlayListCollectionFragment instance) {
    // A null fragment fails fast with a NullPointerException before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.stackManager = stackManagerProvider.get();
    instance.playListManager = playListManagerProvider.get();
  }
}
