/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.listener;

import android.support.annotation.NonNull;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;

public interface OnMediaSeekCompletionListener {
    void onSeekComplete(@NonNull MediaPlayerApi mediaPlayerApi);
}
