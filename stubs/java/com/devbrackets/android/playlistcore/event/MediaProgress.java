/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.event;

/**
 * Position and duration in milliseconds, and how much is buffered in percent (0 to 100).
 */
public class MediaProgress {
    private long position;
    private int bufferPercent;
    private long duration;

    public MediaProgress(long position, int bufferPercent, long duration) {
        update(position, bufferPercent, duration);
    }

    public void update(long position, int bufferPercent, long duration) {
        this.position = position;
        this.bufferPercent = bufferPercent;
        this.duration = duration;
    }

    public long getPosition() {
        return position;
    }

    public int getBufferPercent() {
        return bufferPercent;
    }

    /**
     * @return The buffered amount as a fraction from 0 to 1
     */
    public float getBufferPercentFloat() {
        return bufferPercent / 100f;
    }

    public long getDuration() {
        return duration;
    }
}
