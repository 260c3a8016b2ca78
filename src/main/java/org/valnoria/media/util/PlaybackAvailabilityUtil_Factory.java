/*
 * Builds PlaybackAvailabilityUtil instances for Dagger. get() calls the no-argument constructor
 * and then passes the new object through the stored MembersInjector, so the returned object has
 * its injected fields set. The factory holds no other state, and create() is a static shorthand
 * for the constructor.
 */
package org.valnoria.media.util;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaybackAvailabilityUtil_Factory implements Factory<PlaybackAvailabilityUtil> {
  private final MembersInjector<PlaybackAvailabilityUtil>
      playbackAvailabilityUtilMembersInjector;

  public PlaybackAvailabilityUtil_Factory(
      MembersInjector<PlaybackAvailabilityUtil> playbackAvailabilityUtilMembersInjector) {
    assert playbackAvailabilityUtilMembersInjector != null;
    this.playbackAvailabilityUtilMembersInjector = playbackAvailabilityUtilMembersInjector;
  }

  @Override
  public PlaybackAvailabilityUtil get() {
    return MembersInjectors.injectMembers(
        playbackAvailabilityUtilMembersInjector, new PlaybackAvailabilityUtil());
  }

  public static Factory<PlaybackAvailabilityUtil> create(
      MembersInjector<PlaybackAvailabilityUtil> playbackAvailabilityUtilMembersInjector) {
    return new PlaybackAvailabilityUtil_Factory(playbackAvailabilityUtilMembersInjector);
  }
}
