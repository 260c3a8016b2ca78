/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.api;

/**
 * A video player registered with the playlist manager. The screen that shows it loads the video;
 * the service only plays, pauses, seeks and follows its progress.
 */
public interface VideoPlayerApi extends MediaPlayerApi {
}
