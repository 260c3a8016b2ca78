/*
 * Holds one duration as a double; no unit conversion or range check is done.
 */
package org.valnoria.media.event;

public class VideoPlayerDurationEvent {

    private final double duration;

    public VideoPlayerDurationEvent(double duration) {
        this.duration = duration;
    }

    public double getDuration() {
        return duration;
    }

}
