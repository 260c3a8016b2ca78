/*
 * Populates a PlaylistCollectionCursorLoader's log and playListManager fields from two Providers.
 * injectMembers sets both after rejecting a null loader. injectLog and injectPlayListManager each
 * set one field without a null check, and create is a static factory equivalent to the
 * constructor.
 */
package org.valnoria.media.loader;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.mobile.log.LdsLogger;

public final class PlaylistCollectionCursorLoader_MembersInjector implements MembersInjector<PlaylistCollectionCursorLoader> {
  private final Provider<LdsLogger> logProvider;
  private final Provider<PlayListManager> playListManagerProvider;

  public PlaylistCollectionCursorLoader_MembersInjector(Provider<LdsLogger> logProvider, Provider<PlayListManager> playListManagerProvider) {  
    // Null providers are caught here only when assertions are enabled.
    assert logProvider != null;
    this.logProvider = logProvider;
    assert playListManagerProvider != null;
    this.playListManagerProvider = playListManagerProvider;
  }

  public static MembersInjector<PlaylistCollectionCursorLoader> create(Provider<LdsLogger> logProvider, Provider<PlayListManager> playListManagerProvider) {  
    return new PlaylistCollectionCursorLoader_MembersInjector(logProvider, playListManagerProvider);
  }

  @Override
  public void injectMembers(PlaylistCollectionCursorLoader instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, so whether a fresh value is supplied on every injection
    // depends on the provider.
    instance.log = logProvider.get();
    instance.playListManager = playListManagerProvider.get();
  }

  public static void injectLog(PlaylistCollectionCursorLoader instance, Provider<LdsLogger> logProvider) {  
    instance.log = logProvider.get();
  }

  public static void injectPlayListManager(PlaylistCollectionCursorLoader instance, Provider<PlayListManager> playListManagerProvider) {  
    instance.playListManager = playListManagerProvider.get();
  }
}
