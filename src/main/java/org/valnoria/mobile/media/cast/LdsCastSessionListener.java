package org.valnoria.mobile.media.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Written from its callers (LdsCast, LdsPlaylistService, LdsVideoControls, VideoPlayerFragment): a
 * cast session listener whose callbacks do nothing unless overridden, plus two simpler hooks: a
 * device connected (a started or resumed session) and a device disconnected (an ended session).
 */
public abstract class LdsCastSessionListener implements SessionManagerListener<CastSession> {

    /**
     * Called with false from onSessionStarted and with true from onSessionResumed. An override of
     * either callback that does not call super skips it.
     */
    public void onCastDeviceConnected(boolean resumed) {
    }

    /**
     * Called only from onSessionEnded. A suspended session or a failed start or resume does not
     * count as a disconnect.
     */
    public void onCastDeviceDisconnected() {
    }

    public void onSessionStarting(CastSession castSession) {
    }

    public void onSessionStarted(CastSession castSession, String sessionId) {
        onCastDeviceConnected(false);
    }

    public void onSessionStartFailed(CastSession castSession, int error) {
    }

    public void onSessionEnding(CastSession castSession) {
    }

    public void onSessionEnded(CastSession castSession, int error) {
        onCastDeviceDisconnected();
    }

    public void onSessionResuming(CastSession castSession, String sessionId) {
    }

    public void onSessionResumed(CastSession castSession, boolean wasSuspended) {
        onCastDeviceConnected(true);
    }

    public void onSessionResumeFailed(CastSession castSession, int error) {
    }

    public void onSessionSuspended(CastSession castSession, int reason) {
    }
}
