/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.manager;

import android.support.annotation.Nullable;

/**
 * An item of the playlist. The media type is {@link BasePlaylistManager#AUDIO} or
 * {@link BasePlaylistManager#VIDEO}.
 */
public interface IPlaylistItem {
    long getId();

    long getPlaylistId();

    int getMediaType();

    @Nullable
    String getMediaUrl();

    @Nullable
    String getDownloadedMediaUri();

    @Nullable
    String getThumbnailUrl();

    @Nullable
    String getArtworkUrl();

    @Nullable
    String getTitle();

    @Nullable
    String getAlbum();

    @Nullable
    String getArtist();
}
