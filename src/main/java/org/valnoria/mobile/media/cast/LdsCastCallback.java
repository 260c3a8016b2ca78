/*
 * Empty hooks that LdsCast calls on load success, playback start and finish.
 */
package org.valnoria.mobile.media.cast;

public abstract class LdsCastCallback {
    public void onCastPlaybackStarted() {}
    public void onCastPlaybackFinished() {}
    public void onCastPlaybackPrepared() {}
}
