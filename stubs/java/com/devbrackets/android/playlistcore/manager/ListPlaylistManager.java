/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.manager;

import android.app.Application;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A playlist manager whose items are held in a list.
 */
public abstract class ListPlaylistManager<I extends IPlaylistItem> extends BasePlaylistManager<I> {
    @NonNull
    protected List<I> items = new ArrayList<>();

    public ListPlaylistManager() {
        super();
    }

    public ListPlaylistManager(@NonNull Application application) {
        super(application);
    }

    /**
     * Replaces the playlist.
     *
     * @param items The items to play
     * @param startPosition The position of the item to start with
     */
    public void setParameters(@Nullable List<I> items, @IntRange(from = 0) int startPosition) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<I>();
        setCurrentPosition(startPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Nullable
    @Override
    public I getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }
}
