/*
 * Adapts a Google Cast session to the playlistcore MediaPlayerApi so a playlist can drive a remote
 * receiver. Playback and query calls check playServicesAvailable and then fetch the
 * RemoteMediaClient of the current CastSession. When either is missing they do nothing or return 0
 * or false. loadMedia attaches a RemoteListener and a load callback that turn receiver status into
 * LdsCastCallback notifications. A PlaybackLocationListener registered by init flips
 * playbackLocation between LOCAL and REMOTE as sessions connect and disconnect. setCastEnabled
 * tears this state down or rebuilds it.
 */
package org.valnoria.mobile.media.cast;

import android.content.Context;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.MediaRouteButton;
import android.view.Menu;
import android.view.View;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.listener.OnMediaBufferUpdateListener;
import com.devbrackets.android.playlistcore.listener.OnMediaCompletionListener;
import com.devbrackets.android.playlistcore.listener.OnMediaErrorListener;
import com.devbrackets.android.playlistcore.listener.OnMediaPreparedListener;
import com.devbrackets.android.playlistcore.listener.OnMediaSeekCompletionListener;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

@SuppressWarnings("WeakerAccess")
public class LdsCast implements MediaPlayerApi {
    public enum PlaybackLocation {
        LOCAL,
        REMOTE
    }

    /**
     * Application context, reused by setCastEnabled when it runs init again.
     */
    protected Context context;
    /**
     * Gate for all cast work: every method here that dereferences castContext checks this flag
     * first.
     */
    protected boolean playServicesAvailable = false;
    /**
     * Receives prepared, started and finished events; duplicates are allowed, and
     * removeCastCallback removes every equal entry.
     */
    protected @Nonnull List<LdsCastCallback> castCallbacks = new ArrayList<>();
    /**
     * Starts as LOCAL and is switched by playbackLocationListener when a cast session connects or
     * disconnects.
     */
    protected PlaybackLocation playbackLocation = PlaybackLocation.LOCAL;
    protected PlaybackLocationListener playbackLocationListener = new PlaybackLocationListener();
    protected CastContext castContext;
    /**
     * Last status read by RemoteListener on each update; detach clears it.
     */
    protected @Nullable MediaStatus remoteMediaStatus;

    protected OnMediaPreparedListener preparedListener;
    protected OnMediaBufferUpdateListener bufferUpdateListener;
    protected OnMediaSeekCompletionListener seekCompletionListener;
    protected OnMediaCompletionListener completionListener;
    protected OnMediaErrorListener errorListener;

    /**
     * These two objects are reused by every loadMedia call, so RemoteListener's started flag
     * carries over until resetStates clears it.
     */
    protected @Nonnull LoadResultCallback remoteLoadResultCallback = new LoadResultCallback();
    protected @Nonnull RemoteListener remoteListener = new RemoteListener();
    /**
     * Item sent by the latest loadMedia that found a client; detach clears it.
     */
    protected @Nullable MediaInfo mediaInfo;

    /**
     * init receives the caller's context for the Play Services check and CastContext lookup;
     * passing false skips both and leaves casting disabled.
     */
    public LdsCast(Context context, boolean playServicesAvailable) {
        this.context = context.getApplicationContext();
        init(context, playServicesAvailable);
    }

    @Override
    public void play() {
        // Commands go out only over a connected session; otherwise the call is silently ignored.
        if (playServicesAvailable && isAttached()) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.play();
            }
        }
    }

    @Override
    public void pause() {
        if (playServicesAvailable && isAttached()) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.pause();
            }
        }
    }

    @Override
    public void stop() {
        if (playServicesAvailable && isAttached()) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.stop();
            }
        }
    }

    @Override
    public boolean isPlaying() {
        boolean isPlaying = false;

        if (playServicesAvailable) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                isPlaying = remoteMediaClient.isPlaying();
            }
        }

        return isPlaying;
    }

    @Override
    public void reset() {
        // we don't yet handle reset in this class
    }

    @Override
    public void release() {
        // we don't yet handle release in this class
    }

    @Override
    public void setVolume(@FloatRange(from=0.0, to=1.0) float left, @FloatRange(from=0.0, to=1.0) float right) {
        if (playServicesAvailable) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.setStreamVolume((left + right) / 2);
            }
        }
    }

    @Override
    public int getBufferedPercent() {
        return 0;
    }

    @Override
    public void setOnMediaPreparedListener(OnMediaPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnMediaBufferUpdateListener(OnMediaBufferUpdateListener listener) {
        bufferUpdateListener = listener;
    }

    @Override
    public void setOnMediaSeekCompletionListener(OnMediaSeekCompletionListener listener) {
        seekCompletionListener = listener;
    }

    @Override
    public void setOnMediaCompletionListener(OnMediaCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnMediaErrorListener(OnMediaErrorListener listener) {
        errorListener = listener;
    }

    public CastContext getCastContext() {
        // Null while casting is disabled.
        return !playServicesAvailable ? null : castContext;
    }

    public CastSession getCurrentCastSession() {
        return !playServicesAvailable ? null : castContext.getSessionManager().getCurrentCastSession();
    }

    public boolean isCastAvailable() {
        return playServicesAvailable;
    }

    public void setPlaybackLocation(PlaybackLocation playbackLocation) {
        this.playbackLocation = playbackLocation;
    }

    public PlaybackLocation getPlaybackLocation() {
        return playbackLocation;
    }

    public boolean isPlaybackLocal() {
        return (playbackLocation == PlaybackLocation.LOCAL);
    }

    public boolean isPlaybackRemote() {
        return (playbackLocation == PlaybackLocation.REMOTE);
    }

    /**
     * Clears the started flag so the new item raises its own started and finished events,
     * registers remoteListener on the current client and sends the load, whose result
     * LoadResultCallback reports. Without a client nothing is loaded and mediaInfo keeps its old
     * value.
     */
    public void loadMedia(MediaInfo mediaInfo, boolean autoPlay, long startPosition) {
        if (playServicesAvailable) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteListener.resetStates();
                remoteMediaClient.addListener(remoteListener);
                remoteMediaClient.load(mediaInfo, autoPlay, startPosition).setResultCallback(remoteLoadResultCallback);
                this.mediaInfo = mediaInfo;
            }
        }
    }

    @Override
    public void seekTo(long msec) {
        if (playServicesAvailable && getRemoteMediaClient() != null) {
            getRemoteMediaClient().seek(msec, 0);
        }
    }

    @Override
    public long getCurrentPosition() {
        long currentPosition = 0L;

        if (playServicesAvailable) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                currentPosition = remoteMediaClient.getApproximateStreamPosition();
            }
        }

        return currentPosition;
    }

    @Override
    public long getDuration() {
        // Returns 0 when casting is off or there is no client.
        long duration = 0L;

        if (playServicesAvailable) {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
            if (remoteMediaClient != null) {
                duration = remoteMediaClient.getStreamDuration();
            }
        }

        return duration;
    }

    public void detach() {
        // Ends the session with stop-casting set, so the receiver stops as well, and drops the
        // cached status and media.
        if (playServicesAvailable) {
            castContext.getSessionManager().endCurrentSession(true);
            remoteMediaStatus = null;
            mediaInfo = null;
        }
    }

    /**
     * True only when a current session exists and reports itself connected; getRemoteMediaClient,
     * by contrast, returns a client for any current session.
     */
    public boolean isAttached() {
        boolean isAttached = false;

        if (playServicesAvailable) {
            CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
            if (castSession != null) {
                isAttached = castSession.isConnected();
            }
        }

        return isAttached;
    }

    public void addCastCallback(LdsCastCallback callback) {
        if (callback != null) {
            castCallbacks.add(callback);
        }
    }

    /**
     * Removes every entry equal to the callback, so one that was added twice goes in a single
     * call; removing through the iterator avoids ConcurrentModificationException.
     */
    public void removeCastCallback(LdsCastCallback callback) {
        if (callback != null) {
            Iterator<LdsCastCallback> iterator = castCallbacks.iterator();
            while (iterator.hasNext()) {
                LdsCastCallback value = iterator.next();
                if (value.equals(callback)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Registers for CastSession events only, and does nothing while casting is disabled.
     */
    public void registerCastSessionListener(LdsCastSessionListener ldsCastSessionListener) {
        if (playServicesAvailable) {
            castContext.getSessionManager().addSessionManagerListener(ldsCastSessionListener, CastSession.class);
        }
    }

    public void unregisterCastSessionListener(LdsCastSessionListener ldsCastSessionListener) {
        if (playServicesAvailable) {
            castContext.getSessionManager().removeSessionManagerListener(ldsCastSessionListener, CastSession.class);
        }
    }

    /**
     * Central lookup used by most methods: null when casting is disabled or there is no current
     * session.
     */
    public RemoteMediaClient getRemoteMediaClient() {
        RemoteMediaClient remoteMediaClient = null;

        if (playServicesAvailable) {
            CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
            if (castSession != null) {
                remoteMediaClient = castSession.getRemoteMediaClient();
            }
        }

        return remoteMediaClient;
    }

    /**
     * Returns whether the button was wired up; when casting is disabled the button is set to GONE,
     * so it takes no layout space.
     */
    public boolean setupCastButton(Context context, MediaRouteButton mediaRouteButton) {
        boolean playServicesAvailable = true;

        if (!this.playServicesAvailable) {
            mediaRouteButton.setVisibility(View.GONE);
            playServicesAvailable = false;
        }
        else {
            CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton);
        }

        return playServicesAvailable;
    }

    /**
     * Menu variant: it hides the menu item instead of wiring it, and its result means the same as
     * in the button variant.
     */
    public boolean setupCastButton(Context context, Menu menu, int menuId) {
        boolean playServicesAvailable = false;

        if (!this.playServicesAvailable) {
            menu.findItem(menuId).setVisible(false);
        }
        else {
            CastButtonFactory.setUpMediaRouteButton(context, menu, menuId);
            playServicesAvailable = true;
        }

        return playServicesAvailable;
    }

    /**
     * When disabling, order matters: the listener is unregistered and the session detached while
     * the flag is still true, because both methods do nothing once it is false. castContext is
     * nulled so that the final assignment yields false. Enabling with Play Services present runs
     * init, which sets castContext, so the flag ends up true.
     */
    public void setCastEnabled(boolean enabled) {
        if (this.playServicesAvailable != enabled) {
            if (this.playServicesAvailable) {
                unregisterCastSessionListener(playbackLocationListener);
                detach();
                castCallbacks.clear();
                castContext = null;
            }
            else {
                // init may still leave playServicesAvailable false if Play Services is missing,
                // and the next line keeps it false when no CastContext was created.
                init(context, true);
            }

            this.playServicesAvailable = enabled && castContext != null;
        }
    }

    /**
     * With the flag false, casting stays off and no CastContext is created. Otherwise the field is
     * set true only when Play Services reports SUCCESS, and keeps its old value on any other
     * result. registerCastSessionListener then registers only if the field is true.
     */
    private void init(Context context, boolean playServicesAvailable) {
        if (!playServicesAvailable) {
            this.playServicesAvailable = false;
        }
        else {
            // To check if the google play services is available, which is required for most CastButtonFactory features.
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int isAvailable = apiAvailability.isGooglePlayServicesAvailable(context);
            if (isAvailable == ConnectionResult.SUCCESS) {
                this.playServicesAvailable = true;
            }

            if (this.playServicesAvailable) {
                castContext = CastContext.getSharedInstance(context);
            }

            registerCastSessionListener(playbackLocationListener);
        }
    }

    /**
     * Calls onCastPlaybackPrepared on every callback when the load request succeeds; a failed load
     * notifies no one.
     */
    private class LoadResultCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
        @Override
        public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
            Status status = mediaChannelResult.getStatus();

            if (status.isSuccess()) {
                for (LdsCastCallback callback : castCallbacks) {
                    callback.onCastPlaybackPrepared();
                }
            }
        }
    }

    /**
     * Turns receiver status updates into at most one started event and one finished event per
     * playback, guarded by notifiedStarted.
     */
    private class RemoteListener implements RemoteMediaClient.Listener {
        private boolean notifiedStarted = false;

        /**
         * Statuses BUFFERING, PLAYING, PAUSED, PLAYING, then IDLE with reason FINISHED give one
         * started call at the first PLAYING and one finished call at the end. A finished status
         * seen before any PLAYING raises nothing.
         */
        @Override
        public void onStatusUpdated() {
            RemoteMediaClient client = getRemoteMediaClient();
            if (client != null) {
                remoteMediaStatus = client.getMediaStatus();

                boolean playing = (remoteMediaStatus != null && remoteMediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_PLAYING);
                if (playing && !notifiedStarted) {
                    notifiedStarted = true;
                    for (LdsCastCallback callback : castCallbacks) {
                        callback.onCastPlaybackStarted();
                    }
                }

                if (notifiedStarted && playbackFinished(remoteMediaStatus)) {
                    notifiedStarted = false;
                    for (LdsCastCallback callback : castCallbacks) {
                        callback.onCastPlaybackFinished();
                    }
                }
            }
        }

        @Override
        public void onMetadataUpdated() {

        }

        @Override
        public void onQueueStatusUpdated() {

        }

        @Override
        public void onPreloadStatusUpdated() {

        }

        @Override
        public void onSendingRemoteMediaRequest() {

        }

        @Override
        public void onAdBreakStatusUpdated() {

        }

        public void resetStates() {
            notifiedStarted = false;
        }

        /**
         * A null status counts as finished, so losing the status after playback began also fires
         * onCastPlaybackFinished; IDLE with any other reason does not.
         */
        private boolean playbackFinished(MediaStatus mediaStatus) {
            return mediaStatus == null || (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE && mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED);
        }
    }

    /**
     * Keeps playbackLocation in step with the session: REMOTE on connect or resume, LOCAL on
     * disconnect.
     */
    private class PlaybackLocationListener extends LdsCastSessionListener {
        @Override
        public void onCastDeviceConnected(boolean resumed) {
            setPlaybackLocation(PlaybackLocation.REMOTE);
        }

        @Override
        public void onCastDeviceDisconnected() {
            setPlaybackLocation(PlaybackLocation.LOCAL);
        }
    }
}
