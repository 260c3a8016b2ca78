/*
 * Sets the timeUtil field of a PlayListAdapter.ViewHolder from a Dagger provider, which create
 * wraps and injectMembers reads once per injected holder.
 */
package org.valnoria.media.ui.mobile.adapter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.util.TimeUtil;

public final class PlayListAdapter_ViewHolder_MembersInjector implements MembersInjector<PlayListAdapter.ViewHolder> {
  private final Provider<TimeUtil> timeUtilProvider;

  public PlayListAdapter_ViewHolder_MembersInjector(
      Provider<TimeUtil> timeUtilProvider) {
    assert timeUtilProvider != null;
    this.timeUtilProvider = timeUtilProvider;
  }

  public static MembersInjector<PlayListAdapter.ViewHolder> create(
      Provider<TimeUtil> timeUtilProvider) {
    return new PlayListAdapter_ViewHolder_MembersInjector(
        timeUtilProvider);
  }

  @Override
  public void injectMembers(PlayListAdapter.ViewHolder instance) {
    // Rejects a null holder with a NullPointerException, so the provider is never consulted for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.timeUtil = timeUtilProvider.get();
  }
}
