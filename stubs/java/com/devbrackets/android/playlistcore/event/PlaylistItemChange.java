/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.event;

import android.support.annotation.Nullable;

import com.devbrackets.android.playlistcore.manager.IPlaylistItem;

public class PlaylistItemChange<T extends IPlaylistItem> {
    @Nullable
    private final T currentItem;
    private final boolean hasPrevious;
    private final boolean hasNext;

    public PlaylistItemChange(@Nullable T currentItem, boolean hasPrevious, boolean hasNext) {
        this.currentItem = currentItem;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
    }

    @Nullable
    public T getCurrentItem() {
        return currentItem;
    }

    public boolean hasPrevious() {
        return hasPrevious;
    }

    public boolean hasNext() {
        return hasNext;
    }
}
