/*
 * Replacement for the unserved ExoMedia 3.x library (com.devbrackets.android.exomedia): only the
 * members this app calls, written from the callers' needs; playback is Android's own MediaPlayer.
 */
package com.devbrackets.android.exomedia.listener;

/**
 * Seeks made with the video controls. Returning true means the seek was handled; false leaves it
 * to the controls, which seek the video view.
 */
public interface VideoControlsSeekListener {
    boolean onSeekStarted();

    boolean onSeekEnded(int seekTime);
}
