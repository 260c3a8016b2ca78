/*
 * Fills the four manager fields of a PlayMediaTask that already exists. The four providers are
 * stored once at construction, and each injectMembers call draws one value from every provider and
 * writes it straight into the task's fields, so those fields must stay visible within this
 * package. The static inject methods each set a single field from a provider passed in, for
 * callers that inject field by field. The field set of PlayMediaTask, the constructor parameters,
 * create and both kinds of inject method have to change together.
 */
package org.valnoria.media.task;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.manager.MediaPlaylistManager;

/**
 * Used by AppComponent.inject(PlayMediaTask): the task is built by its caller and injects itself.
 */
public final class PlayMediaTask_MembersInjector implements MembersInjector<PlayMediaTask> {
  private final Provider<MediaPlaylistManager> mediaPlaylistManagerProvider;

  private final Provider<ItemPlayQueryManager> itemPlayQueryManagerProvider;

  private final Provider<PlayListItemMapManager> playListItemMapManagerProvider;

  private final Provider<PlaybackPositionManager> playbackPositionManagerProvider;

  public PlayMediaTask_MembersInjector(Provider<MediaPlaylistManager> mediaPlaylistManagerProvider, Provider<ItemPlayQueryManager> itemPlayQueryManagerProvider, Provider<PlayListItemMapManager> playListItemMapManagerProvider, Provider<PlaybackPositionManager> playbackPositionManagerProvider) {
    // These checks run only when Java assertions are enabled; without them a null provider is
    // stored and fails later, at the first injectMembers call.
    assert mediaPlaylistManagerProvider != null;
    this.mediaPlaylistManagerProvider = mediaPlaylistManagerProvider;
    assert itemPlayQueryManagerProvider != null;
    this.itemPlayQueryManagerProvider = itemPlayQueryManagerProvider;
    assert playListItemMapManagerProvider != null;
    this.playListItemMapManagerProvider = playListItemMapManagerProvider;
    assert playbackPositionManagerProvider != null;
    this.playbackPositionManagerProvider = playbackPositionManagerProvider;
  }

  /**
   * Same result as the constructor; the component can hold the returned MembersInjector and reuse
   * it for every task.
   */
  public static MembersInjector<PlayMediaTask> create(Provider<MediaPlaylistManager> mediaPlaylistManagerProvider, Provider<ItemPlayQueryManager> itemPlayQueryManagerProvider, Provider<PlayListItemMapManager> playListItemMapManagerProvider, Provider<PlaybackPositionManager> playbackPositionManagerProvider) {
    return new PlayMediaTask_MembersInjector(mediaPlaylistManagerProvider, itemPlayQueryManagerProvider, playListItemMapManagerProvider, playbackPositionManagerProvider);
  }

  @Override
  public void injectMembers(PlayMediaTask instance) {
    // Rejects null up front, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider anew; whether that yields a shared or a fresh manager is
    // decided by how the component binds it, not here.
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
    instance.itemPlayQueryManager = itemPlayQueryManagerProvider.get();
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
    instance.playbackPositionManager = playbackPositionManagerProvider.get();
  }

  /**
   * No null check on instance here: a null task fails with a NullPointerException on the field
   * write, and only after the provider has already been asked for its value.
   */
  public static void injectMediaPlaylistManager(PlayMediaTask instance, Provider<MediaPlaylistManager> mediaPlaylistManagerProvider) {
    instance.mediaPlaylistManager = mediaPlaylistManagerProvider.get();
  }

  public static void injectItemPlayQueryManager(PlayMediaTask instance, Provider<ItemPlayQueryManager> itemPlayQueryManagerProvider) {
    instance.itemPlayQueryManager = itemPlayQueryManagerProvider.get();
  }

  public static void injectPlayListItemMapManager(PlayMediaTask instance, Provider<PlayListItemMapManager> playListItemMapManagerProvider) {
    instance.playListItemMapManager = playListItemMapManagerProvider.get();
  }

  public static void injectPlaybackPositionManager(PlayMediaTask instance, Provider<PlaybackPositionManager> playbackPositionManagerProvider) {
    instance.playbackPositionManager = playbackPositionManagerProvider.get();
  }
}
