/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.listener;

import android.support.annotation.NonNull;

import com.devbrackets.android.playlistcore.event.MediaProgress;

public interface ProgressListener {
    /**
     * @return True if the update was consumed; later listeners are then not told
     */
    boolean onProgressUpdated(@NonNull MediaProgress mediaProgress);
}
