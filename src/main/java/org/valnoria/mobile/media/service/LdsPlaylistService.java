/*
 * Extends the playlist library's service so that one playlist can play on either the local audio
 * and video players or a cast device. The perform* and play*Item overrides check
 * getLdsCast().isAttached() and then either defer to the base class or drive the cast device,
 * keeping mediaProgressPoll, the playback state and the foreground notification in step. Cast and
 * session callbacks are registered in onServiceCreate and removed in onDestroy, and they move
 * playback between devices. On connect, the current item is loaded remotely at the local position;
 * on disconnect, local playback restarts and seeks to the remote position. Downloaded media and
 * file-path media reach the cast device through a local cast server. This server is started in
 * getMediaUrl and stopped for remote URLs, on disconnect and on destroy.
 */
package org.valnoria.mobile.media.service;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.devbrackets.android.exomedia.EMAudioPlayer;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.devbrackets.android.playlistcore.api.AudioPlayerApi;
import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.VideoPlayerApi;
import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;
import com.devbrackets.android.playlistcore.manager.IPlaylistItem;
import com.devbrackets.android.playlistcore.service.BasePlaylistService;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.images.WebImage;

import javax.annotation.Nonnull;

import org.valnoria.mobile.media.R;
import org.valnoria.mobile.media.api.EMAudioPlayerApi;
import org.valnoria.mobile.media.api.EMVideoPlayerApi;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.media.cast.LdsCastCallback;
import org.valnoria.mobile.media.cast.LdsCastSessionListener;
import org.valnoria.mobile.media.cast.LdsLocalCastServer;
import org.valnoria.mobile.media.helper.LdsNotificationHelper;

import timber.log.Timber;

/**
 * Playlist service that adds cast playback on top of the local audio and video players.</br></br>
 * <p>
 * Requires the user to notify the service when media needs to be updated due to
 * requests from outside the normal notification stream.
 */
public abstract class LdsPlaylistService<I extends LdsPlaylistService.LdsPlaylistItem, M extends BasePlaylistManager<I>> extends BasePlaylistService<I, M> {

    /**
     * Set only when getNewAudioPlayer builds an LdsAudioPlayer, and stays null when
     * useLdsAudioPlayer is false; performPlay uses it to apply speed and pitch.
     */
    @Nullable
    protected LdsAudioPlayer ldsAudioPlayer;
    /**
     * Cache for the cast-connected notification image, built on first need by
     * getLargeNotificationSecondaryImage and reused afterwards.
     */
    @Nullable
    protected Bitmap castIcon;
    @Nonnull
    protected CastCallbacks castCallbacks = new CastCallbacks();
    @Nonnull
    protected CastSessionCallbacks castSessionCallbacks = new CastSessionCallbacks();
    /**
     * Created lazily in getMediaUrl the first time local media is cast; onDestroy stops it and
     * drops the reference.
     */
    @Nullable
    protected LdsLocalCastServer localCastServer;

    /**
     * When true, audio is played with {@link LdsAudioPlayer}, which allows changing playback speed and pitch.
     */
    protected boolean useLdsAudioPlayer = false;

    /**
     * When false, losing audio focus pauses playback instead of using the default ducking handling.
     */
    protected boolean allowAudioDucking = true;

    /**
     * Installed as mediaListener by initializeAudioPlayer and initializeVideoPlayer, so buffering
     * updates are filtered by where playback happens.
     */
    protected LdsMediaListener ldsMediaListener = new LdsMediaListener();

    @Override
    protected void onServiceCreate() {
        super.onServiceCreate();

        // Both listeners are removed again in onDestroy, so registration and removal stay paired
        // over the service's life.
        getLdsCast().addCastCallback(castCallbacks);
        getLdsCast().registerCastSessionListener(castSessionCallbacks);
        // Assigned after super.onServiceCreate() so this helper is the one in use;
        // setShowPlayPauseNotificationButton casts notificationHelper to LdsNotificationHelper and
        // depends on this assignment.
        notificationHelper = new LdsNotificationHelper(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        getLdsCast().removeCastCallback(castCallbacks);
        getLdsCast().unregisterCastSessionListener(castSessionCallbacks);

        // Stops the server only if it exists and is running; clearing the field means a later
        // getMediaUrl would build a fresh one.
        stopCastServer();
        localCastServer = null;
    }

    @Override
    @NonNull
    protected AudioPlayerApi getNewAudioPlayer() {
        EMAudioPlayerApi audioPlayerApi;
        // The flag is read each time a new audio player is requested, so it must be set before
        // that request to take effect.
        if (useLdsAudioPlayer) {
            Timber.d("Using LdsAudioPlayer...");
            // LdsDeviceUtil reports ExoPlayer as unsupported, so the player runs on the native
            // MediaPlayer whose PlaybackParams the speed and pitch setters need.
            ldsAudioPlayer = new LdsAudioPlayer(getApplicationContext(), new LdsAudioPlayer.LdsDeviceUtil());
            audioPlayerApi = new EMAudioPlayerApi(ldsAudioPlayer);
        } else {
            audioPlayerApi = new EMAudioPlayerApi(new EMAudioPlayer(getApplicationContext()));
        }
        return audioPlayerApi;
    }

    @Override
    protected boolean isPlaying() {
        // While a cast session is attached, the remote device's state decides whether playback
        // counts as playing.
        return getLdsCast().isAttached() ? getLdsCast().isPlaying() : super.isPlaying();
    }

    /**
     * Subclasses override this and the pitch getter; 1.0f is normal, so a speed of 2.0f plays
     * twice as fast.
     */
    protected float getAudioPlaybackSpeed() {
        return 1.0f;
    }

    protected float getAudioPlaybackPitch() {
        return 1.0f;
    }

    //Overridden for audio player speed and pitch support
    @Override
    protected void performPlay() {
        if (!getLdsCast().isAttached()) {
            // Speed and pitch are set again before each play, and only for audio items on Android M
            // or later with LdsAudioPlayer in use.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ldsAudioPlayer != null
                    && currentPlaylistItem != null
                    && currentPlaylistItem.getMediaType() == BasePlaylistManager.AUDIO) {
                ldsAudioPlayer.setPlaybackSpeed(getAudioPlaybackSpeed());
                ldsAudioPlayer.setPlaybackPitch(getAudioPlaybackPitch());
            }
            super.performPlay();
        } else {
            // Remote play: the progress poll is started so position updates keep arriving, the
            // state becomes PLAYING and the service is kept in the foreground.
            getLdsCast().play();
            mediaProgressPoll.start();
            setPlaybackState(PlaybackState.PLAYING);
            setupForeground();
        }
    }

    @Override
    protected void performPause() {
        if (!getLdsCast().isAttached()) {
            super.performPause();
        } else {
            // Mirrors remote play; stopping the poll freezes progress updates while paused.
            getLdsCast().pause();
            mediaProgressPoll.stop();

            setPlaybackState(PlaybackState.PAUSED);
            setupForeground();
        }
    }

    @Override
    protected void performSeekStarted() {
        if (!getLdsCast().isAttached()) {
            super.performSeekStarted();
        } else {
            // Only a playing cast device is paused, and pausedForSeek records that so performSeek
            // can resume it.
            if (getLdsCast().isPlaying()) {
                pausedForSeek = true;
                performPause();
            }
        }
    }

    @Override
    protected void performSeek(int position) {
        if (!getLdsCast().isAttached()) {
            super.performSeek(position);
        } else {
            getLdsCast().seekTo(position);

            // Resumes only if performSeekStarted paused playback, and clears the flag so the next
            // seek starts fresh.
            if (pausedForSeek) {
                performPlay();
                pausedForSeek = false;
            }
        }
    }

    @Override
    protected boolean playAudioItem() {
        // Both item types take the same cast path when attached, since the cast device plays audio
        // and video alike from one MediaInfo.
        return !getLdsCast().isAttached() ? super.playAudioItem() : playChromecastItem();
    }

    @Override
    protected boolean playVideoItem() {
        return !getLdsCast().isAttached() ? super.playVideoItem() : playChromecastItem();
    }

    @Override
    @Nullable
    protected Bitmap getDefaultLargeNotificationSecondaryImage() {
        // No secondary image by default, so the notification shows one only while casting.
        return null;
    }

    @SuppressLint("NewApi")
    @Override
    @Nullable
    protected Bitmap getLargeNotificationSecondaryImage() {
        if (getLdsCast().isAttached()) {
            if (castIcon != null) {
                return castIcon;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Below Lollipop the resource is decoded straight to a bitmap.
                castIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_cast_connected_24dp);
                return castIcon;
            } else {
                // vector drawables can't be decoded directly, so draw them onto a bitmap
                Drawable drawable = getResources().getDrawable(R.drawable.ic_cast_connected_24dp, getTheme());

                if (drawable != null) {
                    // The bitmap takes the drawable's intrinsic size and the bounds are set to
                    // fill it, so the icon is drawn once at full size into the cached bitmap.
                    castIcon = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(castIcon);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    return castIcon;
                }
            }
        }
        // Reached when not casting or when the drawable could not be loaded, so no cast icon
        // shows.
        return null;
    }

    @Override
    protected void setPlaybackState(PlaybackState state) {
        super.setPlaybackState(state);

        // Every state change other than STOPPED refreshes the notification and remote views, so
        // cast-driven changes also reach the system controls.
        if (state != PlaybackState.STOPPED) {
            // Sync the remote and playlist update with the current position
            updateNotification();
            updateRemoteViews();
        }
    }

    /**
     * Updates the playback state and video controls when the cast device starts or finishes playback.
     */
    protected class CastCallbacks extends LdsCastCallback {
        @Override
        public void onCastPlaybackStarted() {
            // The state follows the cast device's report of playback starting, rather than being
            // set when play was requested.
            setPlaybackState(PlaybackState.PLAYING);

            I currentItem = getPlaylistManager().getCurrentItem();
            // Only video has on-screen controls whose play/pause image needs updating.
            if (currentItem != null && currentItem.getMediaType() == BasePlaylistManager.VIDEO) {
                VideoControls videoControls = getVideoControls();
                if (videoControls != null) {
                    videoControls.updatePlayPauseImage(true);
                }
            }
        }

        @Override
        public void onCastPlaybackFinished() {
            // Remote completion is handled through the same completion path as local playback.
            performOnMediaCompletion();
        }
    }

    /**
     * Moves playback between the local player and the cast device as cast sessions start and end.
     */
    protected class CastSessionCallbacks extends LdsCastSessionListener {

        @Override
        public void onSessionStarting(CastSession castSession) {
            // Local playback is paused at once, and PREPARING is shown until onCastDeviceConnected
            // loads the media remotely.
            performPause();
            setPlaybackState(PlaybackState.PREPARING);
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
            // The handoff back to local playback runs here, so onSessionEnded does nothing and the
            // handoff runs only once.
            onCastDeviceDisconnected();
        }

        @Override
        public void onSessionEnded(CastSession castSession, int error) {
            // not handled here, done in onCastDeviceDisconnected
        }

        @Override
        public void onCastDeviceConnected(boolean sessionResumed) {
            if (currentPlaylistItem != null) {
                // Read from local progress before loading, so the cast device starts where local
                // playback stopped, e.g. 90000 ms in.
                long currentPosition = getCurrentMediaProgress().getPosition();
                // A resumed session is taken to have its media already, so only a new session
                // loads it; the notification is refreshed either way.
                if (!sessionResumed) {

                    // update points the poll at the cast source, reset clears old progress and
                    // start begins polling, all before the load.
                    mediaProgressPoll.update(getLdsCast());
                    mediaProgressPoll.reset();
                    mediaProgressPoll.start();

                    getLdsCast().loadMedia(getMediaInfo(), true, currentPosition);
                }

                updateNotification();
            }
        }

        @Override
        public void onCastDeviceDisconnected() {
            // Order matters: the server is stopped, the remote position saved, local playback of
            // the current item started, then the local player is moved to the saved position.
            stopCastServer();

            long position = getLdsCast().getCurrentPosition();

            startItemPlayback();

            performSeekEnded((int) position);
        }
    }

    @Override
    protected void initializeAudioPlayer() {
        // Set before super so the base initialization sees this filtering listener.
        mediaListener = ldsMediaListener;
        super.initializeAudioPlayer();
    }

    @Override
    protected void initializeVideoPlayer() {
        mediaListener = ldsMediaListener;
        super.initializeVideoPlayer();
    }

    protected class LdsMediaListener extends MediaListener {
        @Override
        public void onBufferingUpdate(@NonNull MediaPlayerApi player, @IntRange(from = 0, to = 100) int percent) {
            // Buffering percentages from the local player are ignored while playback is not local.
            if (getLdsCast().isPlaybackLocal()) {
                super.onBufferingUpdate(player, percent);
            }
        }
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress mediaProgress) {
        // synchronize video position with chromecast
        if (getLdsCast().isPlaybackRemote()) {
            // During remote playback, the on-screen video controls are fed the cast position and
            // duration.
            I currentItem = getPlaylistManager().getCurrentItem();
            if (currentItem != null && currentItem.getMediaType() == BasePlaylistManager.VIDEO) {
                VideoControls videoControls = getVideoControls();
                if (videoControls != null) {
                    videoControls.setPosition(mediaProgress.getPosition());
                    videoControls.setDuration(mediaProgress.getDuration());
                }
            }
        }

        // The base handling runs in every case and its result is returned.
        return super.onProgressUpdated(mediaProgress);
    }

    @Override
    public boolean onAudioFocusLost(boolean canDuckAudio) {
        // Starts true, so the caller is told to pause unless a branch below says otherwise.
        boolean shouldPauseImmediately = true;

        // video items only handle audio focus when handleVideoAudioFocus() allows it
        if (!handleVideoAudioFocus() && currentItemIsType(BasePlaylistManager.VIDEO)) {
            // Video that does not handle focus keeps playing and reports no pause.
            shouldPauseImmediately = false;
        } else if (allowAudioDucking) {
            shouldPauseImmediately = super.onAudioFocusLost(canDuckAudio);
        } else if (isPlaying()) {
            // With ducking off, a playing item is paused here at once and marked as paused for
            // focus loss; true is still returned.
            pausedForFocusLoss = true;
            pauseForTransientAudioFocusLoss();
        }

        return shouldPauseImmediately;
    }

    /**
     * Manually notify the system that the media controls need to be updated.
     */
    public void notifyMediaStateNeedsUpdate() {
        // Only a playing state is re-sent; a paused or stopped service is left unchanged.
        if (isPlaying()) {
            setPlaybackState(PlaybackState.PLAYING);
        }
    }

    /**
     * Pauses the current item, lowers the service out of the foreground and
     * updates the notification and RemoteViews.
     */
    @Deprecated
    protected void pauseForTransientAudioFocusLoss() {
        // Audio and video each pause their own player.
        if (currentItemIsType(BasePlaylistManager.AUDIO) && audioPlayer != null) {
            audioPlayer.pause();
        } else if (currentItemIsType(BasePlaylistManager.VIDEO)) {
            VideoPlayerApi videoPlayer = getPlaylistManager().getVideoPlayer();
            if (videoPlayer != null) {
                videoPlayer.pause();
            }
        }
        // Polling stops with the player so the reported position stays at the pause point.
        mediaProgressPoll.stop();

        setPlaybackState(PlaybackState.PAUSED);
        // Leaves the foreground while paused, which differs from the remote pause path that calls
        // setupForeground.
        stopForeground();

        // Sync the remote and playlist update with the current position
        updateNotification();
        updateRemoteViews();
    }

    protected void setShowPlayPauseNotificationButton(boolean showPlayPauseNotificationButton) {
        // Does nothing until a helper has been assigned.
        if (notificationHelper != null) {
            ((LdsNotificationHelper) notificationHelper).setShowPlayPauseButton(showPlayPauseNotificationButton);
        }
    }

    protected boolean playChromecastItem() {
        // Same poll sequence as onCastDeviceConnected, but the load starts at position 0 and
        // autoplays unless immediatelyPause is set.
        mediaProgressPoll.update(getLdsCast());
        mediaProgressPoll.reset();
        mediaProgressPoll.start();

        // plays the media on the cast device
        getLdsCast().loadMedia(getMediaInfo(), !immediatelyPause, 0);
        setPlaybackState(PlaybackState.PREPARING);
        setupAsForeground();

        // The Wi-Fi lock is taken for cast playback; the same lock is handed to the local cast
        // server.
        updateWiFiLock(true);

        return true;
    }

    protected MediaInfo getMediaInfo() {
        // Metadata carries the item's title and, when present, its artwork URL as a single image.
        MediaMetadata movieMetadata = new MediaMetadata(getMediaMetadataType());

        movieMetadata.putString(MediaMetadata.KEY_TITLE, currentPlaylistItem.getTitle());
        if (currentPlaylistItem.getArtworkUrl() != null) {
            movieMetadata.addImage(new WebImage(Uri.parse(currentPlaylistItem.getArtworkUrl())));
        }

        // Sent as a buffered stream with the item's MIME type and the URL from getMediaUrl, which
        // may point at the local cast server.
        return new MediaInfo.Builder(getMediaUrl())
                .setContentType(currentPlaylistItem.getMimeType())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .build();
    }

    protected int getMediaMetadataType() {
        // Video maps to movie, audio to music track, and any other type to generic.
        if (currentItemIsType(BasePlaylistManager.VIDEO)) {
            return MediaMetadata.MEDIA_TYPE_MOVIE;
        } else if (currentItemIsType(BasePlaylistManager.AUDIO)) {
            return MediaMetadata.MEDIA_TYPE_MUSIC_TRACK;
        } else {
            return MediaMetadata.MEDIA_TYPE_GENERIC;
        }
    }

    protected String getMediaUrl() {
        // A downloaded item is cast from its downloaded URI; otherwise its media URL is used.
        boolean isDownloaded = isDownloaded(currentPlaylistItem);
        String mediaUrl;
        if (isDownloaded) {
            mediaUrl = currentPlaylistItem.getDownloadedMediaUri();
        } else {
            mediaUrl = currentPlaylistItem.getMediaUrl();
        }

        // local media is served to the cast device through the local cast server
        if (isDownloaded || isLocalFile(mediaUrl)) {
            // The server is created once and reused, and it gets the service's Wi-Fi lock.
            if (localCastServer == null) {
                localCastServer = new LdsLocalCastServer();
                localCastServer.setWiFiLock(wifiLock);
            }

            // start returns the URL the cast device should fetch, replacing the local path.
            mediaUrl = localCastServer.start(mediaUrl, currentPlaylistItem.getMimeType());
        } else {
            // Remote URLs are fetched directly by the cast device, so any running server is
            // stopped.
            stopCastServer();
        }

        return mediaUrl;
    }

    protected VideoControls getVideoControls() {
        EMVideoPlayerApi videoPlayerApi = (EMVideoPlayerApi) getPlaylistManager().getVideoPlayer();
        VideoControls videoControls = null;
        // Returns null at any missing link: no video player, no video view, or no controls.
        if (videoPlayerApi != null && videoPlayerApi.getVideoView() != null && videoPlayerApi.getVideoView().getVideoControls() != null) {
            videoControls = videoPlayerApi.getVideoView().getVideoControls();
        }
        return videoControls;
    }

    protected static boolean isLocalFile(String mediaUrl) {
        return mediaUrl != null && !mediaUrl.isEmpty() && (mediaUrl.startsWith("file") || mediaUrl.startsWith("/"));
    }

    protected void stopCastServer() {
        if (localCastServer != null && localCastServer.isRunning()) {
            localCastServer.stop();
        }
    }

    /**
     * Supplies the cast wrapper that nearly every method here consults, so it must be usable from
     * onServiceCreate onward.
     */
    @Nonnull
    protected abstract LdsCast getLdsCast();

    /**
     * Adds the MIME type that getMediaInfo and the local cast server need.
     */
    public interface LdsPlaylistItem extends IPlaylistItem {
        String getMimeType();
    }
}
