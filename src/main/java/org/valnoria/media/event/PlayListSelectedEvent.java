/*
 * Holds one playlist id as a primitive long, so it is never null.
 */
package org.valnoria.media.event;

public class PlayListSelectedEvent {

    private final long playListId;

    public PlayListSelectedEvent(long playListId) {
        this.playListId = playListId;
    }

    public long getPlayListId() {
        return playListId;
    }
}
