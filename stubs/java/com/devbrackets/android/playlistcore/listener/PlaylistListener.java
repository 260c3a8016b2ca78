/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.listener;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.devbrackets.android.playlistcore.manager.IPlaylistItem;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

public interface PlaylistListener<I extends IPlaylistItem> {
    /**
     * @return True if the change was consumed; later listeners are then not told
     */
    boolean onPlaylistItemChanged(@Nullable I currentItem, boolean hasNext, boolean hasPrevious);

    /**
     * @return True if the change was consumed; later listeners are then not told
     */
    boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState);
}
