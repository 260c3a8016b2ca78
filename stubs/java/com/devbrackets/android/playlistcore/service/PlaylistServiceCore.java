/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.devbrackets.android.playlistcore.api.AudioPlayerApi;
import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.api.VideoPlayerApi;
import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.OnMediaBufferUpdateListener;
import com.devbrackets.android.playlistcore.listener.OnMediaCompletionListener;
import com.devbrackets.android.playlistcore.listener.OnMediaErrorListener;
import com.devbrackets.android.playlistcore.listener.OnMediaPreparedListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.manager.BasePlaylistManager;
import com.devbrackets.android.playlistcore.manager.IPlaylistItem;
import com.devbrackets.android.playlistcore.util.MediaProgressPoll;

/**
 * Plays the playlist manager's current item: audio through the player from
 * {@link #getNewAudioPlayer()}, video through the manager's video player (the screen showing the
 * video loads it). Handles the commands the manager and the notification send as intents, and
 * reports items, playback states and progress to the manager.
 */
public abstract class PlaylistServiceCore<I extends IPlaylistItem, M extends BasePlaylistManager<I>> extends Service implements ProgressListener {

    public enum PlaybackState {
        RETRIEVING,
        PREPARING,
        PLAYING,
        PAUSED,
        STOPPED,
        ERROR
    }

    private static final String PREFIX = "com.devbrackets.android.playlistcore.";
    public static final String ACTION_START_SERVICE = PREFIX + "start_service";
    public static final String ACTION_PLAY_PAUSE = PREFIX + "play_pause";
    public static final String ACTION_PREVIOUS = PREFIX + "previous";
    public static final String ACTION_NEXT = PREFIX + "next";
    public static final String ACTION_STOP = PREFIX + "stop";
    public static final String ACTION_SEEK_STARTED = PREFIX + "seek_started";
    public static final String ACTION_SEEK_ENDED = PREFIX + "seek_ended";
    public static final String EXTRA_SEEK_POSITION = PREFIX + "seek_position";
    public static final String EXTRA_START_PAUSED = PREFIX + "start_paused";

    protected static final float VOLUME_DUCK = 0.1f;
    protected static final float VOLUME_FULL = 1.0f;

    @Nullable
    protected WifiManager.WifiLock wifiLock;
    @Nullable
    protected AudioManager audioManager;
    @Nullable
    protected AudioPlayerApi audioPlayer;
    @NonNull
    protected MediaProgressPoll mediaProgressPoll = new MediaProgressPoll();
    @NonNull
    protected MediaListener mediaListener = new MediaListener();
    @NonNull
    protected MediaProgress currentMediaProgress = new MediaProgress(0, 0, 0);
    @NonNull
    protected PlaybackState currentState = PlaybackState.STOPPED;
    @Nullable
    protected I currentPlaylistItem;

    /**
     * Where to seek once the current item is prepared, -1 for none.
     */
    protected int seekToPosition = -1;
    /**
     * True when the current item is only to be prepared, not played.
     */
    protected boolean immediatelyPause = false;
    protected boolean pausedForSeek = false;
    protected boolean pausedForFocusLoss = false;
    protected boolean audioFocusHeld = false;

    @NonNull
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    onAudioFocusGained();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    audioFocusHeld = false;
                    onAudioFocusLost(false);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    onAudioFocusLost(false);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    onAudioFocusLost(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * @return The manager whose items this service plays
     */
    @NonNull
    protected abstract M getPlaylistManager();

    /**
     * @return A new player for audio items
     */
    @NonNull
    protected abstract AudioPlayerApi getNewAudioPlayer();

    /**
     * Puts the service in the foreground with the current notification.
     */
    protected abstract void setupForeground();

    /**
     * Takes the service out of the foreground; the notification stays.
     */
    protected abstract void stopForeground();

    protected abstract void updateNotification();

    protected abstract void updateRemoteViews();

    // Service lifecycle

    @Override
    public void onCreate() {
        super.onCreate();
        onServiceCreate();
    }

    protected void onServiceCreate() {
        mediaProgressPoll.setProgressListener(this);
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "playlistcore");
            wifiLock.setReferenceCounted(false);
        }
        getPlaylistManager().registerService(this);
    }

    @Override
    public void onDestroy() {
        mediaProgressPoll.stop();
        relaxResources();
        getPlaylistManager().unRegisterService();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            handleRemoteAction(intent.getAction(), intent);
        }
        return START_NOT_STICKY;
    }

    protected void handleRemoteAction(@NonNull String action, @NonNull Intent intent) {
        switch (action) {
            case ACTION_START_SERVICE:
                seekToPosition = intent.getIntExtra(EXTRA_SEEK_POSITION, -1);
                immediatelyPause = intent.getBooleanExtra(EXTRA_START_PAUSED, false);
                startItemPlayback();
                break;
            case ACTION_PLAY_PAUSE:
                performPlayPause();
                break;
            case ACTION_NEXT:
                performNext();
                break;
            case ACTION_PREVIOUS:
                performPrevious();
                break;
            case ACTION_STOP:
                performStop();
                break;
            case ACTION_SEEK_STARTED:
                performSeekStarted();
                break;
            case ACTION_SEEK_ENDED:
                performSeekEnded(intent.getIntExtra(EXTRA_SEEK_POSITION, 0));
                break;
            default:
                break;
        }
    }

    // Playback

    /**
     * Plays the manager's current item from the start (or from {@link #seekToPosition}) and tells
     * the manager about the new item. With no current item, playback stops.
     */
    protected void startItemPlayback() {
        mediaProgressPoll.stop();
        mediaProgressPoll.reset();
        pausedForSeek = false;

        currentPlaylistItem = getPlaylistManager().getCurrentItem();
        if (currentPlaylistItem == null) {
            performStop();
            return;
        }

        boolean started;
        if (currentItemIsType(BasePlaylistManager.AUDIO)) {
            started = playAudioItem();
        } else if (currentItemIsType(BasePlaylistManager.VIDEO)) {
            started = playVideoItem();
        } else {
            started = false;
        }

        postPlaylistItemChanged();
        if (!started) {
            setPlaybackState(PlaybackState.ERROR);
        }
    }

    /**
     * Loads the current audio item into the audio player and prepares it.
     *
     * @return True if the item is being prepared
     */
    protected boolean playAudioItem() {
        String uri = getItemUri(currentPlaylistItem);
        if (uri == null) {
            return false;
        }

        pauseVideoPlayer();
        initializeAudioPlayer();
        mediaProgressPoll.update(audioPlayer);

        setPlaybackState(PlaybackState.PREPARING);
        setupAsForeground();
        audioPlayer.setDataSource(getApplicationContext(), Uri.parse(uri));
        audioPlayer.prepareAsync();
        updateWiFiLock(!isDownloaded(currentPlaylistItem));
        return true;
    }

    /**
     * Readies the manager's video player for the current video item; the screen that shows the
     * video loads it when told of the item change.
     *
     * @return True if there is a video player
     */
    protected boolean playVideoItem() {
        VideoPlayerApi videoPlayer = getPlaylistManager().getVideoPlayer();
        if (videoPlayer == null) {
            return false;
        }

        if (audioPlayer != null) {
            audioPlayer.reset();
        }
        initializeVideoPlayer();
        mediaProgressPoll.update(videoPlayer);

        setPlaybackState(PlaybackState.PREPARING);
        setupAsForeground();
        updateWiFiLock(!isDownloaded(currentPlaylistItem));
        return true;
    }

    /**
     * Creates the audio player on first use (a used one is reset) and gives it {@link #mediaListener}.
     */
    protected void initializeAudioPlayer() {
        if (audioPlayer == null) {
            audioPlayer = getNewAudioPlayer();
            audioPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            audioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } else {
            audioPlayer.reset();
        }
        setListeners(audioPlayer);
    }

    /**
     * Gives the manager's video player {@link #mediaListener}.
     */
    protected void initializeVideoPlayer() {
        VideoPlayerApi videoPlayer = getPlaylistManager().getVideoPlayer();
        if (videoPlayer != null) {
            setListeners(videoPlayer);
        }
    }

    protected void setListeners(@NonNull MediaPlayerApi player) {
        player.setOnMediaPreparedListener(mediaListener);
        player.setOnMediaCompletionListener(mediaListener);
        player.setOnMediaErrorListener(mediaListener);
        player.setOnMediaBufferUpdateListener(mediaListener);
    }

    /**
     * Requests audio focus and puts the service in the foreground.
     */
    protected void setupAsForeground() {
        requestAudioFocus();
        setupForeground();
    }

    protected void performPlayPause() {
        if (isPlaying()) {
            performPause();
        } else if (currentPlaylistItem == null) {
            startItemPlayback();
        } else {
            performPlay();
        }
    }

    protected void performPlay() {
        MediaPlayerApi player = getCurrentPlayer();
        if (player != null) {
            player.setVolume(VOLUME_FULL, VOLUME_FULL);
            player.play();
        }

        mediaProgressPoll.start();
        setPlaybackState(PlaybackState.PLAYING);
        setupAsForeground();
    }

    protected void performPause() {
        MediaPlayerApi player = getCurrentPlayer();
        if (player != null) {
            player.pause();
        }

        mediaProgressPoll.stop();
        setPlaybackState(PlaybackState.PAUSED);
        setupForeground();
    }

    protected void performNext() {
        getPlaylistManager().next();
        startItemPlayback();
    }

    protected void performPrevious() {
        getPlaylistManager().previous();
        startItemPlayback();
    }

    protected void performStop() {
        mediaProgressPoll.stop();
        currentPlaylistItem = null;
        setPlaybackState(PlaybackState.STOPPED);
        relaxResources();
        stopForeground(true);
        stopSelf();
    }

    /**
     * Pauses a playing item for the time the user drags the seek bar.
     */
    protected void performSeekStarted() {
        if (isPlaying()) {
            pausedForSeek = true;
            performPause();
        }
    }

    protected void performSeekEnded(@IntRange(from = 0) int position) {
        performSeek(position);
    }

    /**
     * Seeks the current player, and resumes playback paused by {@link #performSeekStarted()}.
     */
    protected void performSeek(@IntRange(from = 0) int position) {
        MediaPlayerApi player = getCurrentPlayer();
        if (player != null) {
            player.seekTo(position);
        }

        if (pausedForSeek) {
            performPlay();
            pausedForSeek = false;
        }
    }

    protected void performOnMediaPrepared() {
        if (seekToPosition > 0) {
            performSeek(seekToPosition);
        }
        seekToPosition = -1;

        if (immediatelyPause || pausedForFocusLoss) {
            immediatelyPause = false;
            setPlaybackState(PlaybackState.PAUSED);
            setupForeground();
        } else {
            performPlay();
        }
    }

    /**
     * Moves on to the next item, or stops after the last one.
     */
    protected void performOnMediaCompletion() {
        if (getPlaylistManager().isNextAvailable()) {
            performNext();
        } else {
            performStop();
        }
    }

    protected boolean performOnMediaError() {
        mediaProgressPoll.stop();
        setPlaybackState(PlaybackState.ERROR);
        stopForeground();
        updateWiFiLock(false);
        return false;
    }

    protected boolean isPlaying() {
        MediaPlayerApi player = getCurrentPlayer();
        return player != null && player.isPlaying();
    }

    /**
     * @return The audio player for an audio item, the manager's video player for a video item
     */
    @Nullable
    protected MediaPlayerApi getCurrentPlayer() {
        if (currentItemIsType(BasePlaylistManager.AUDIO)) {
            return audioPlayer;
        } else if (currentItemIsType(BasePlaylistManager.VIDEO)) {
            return getPlaylistManager().getVideoPlayer();
        }
        return null;
    }

    protected boolean currentItemIsType(int type) {
        return currentPlaylistItem != null && currentPlaylistItem.getMediaType() == type;
    }

    /**
     * @return True if the item's media is on the device ({@link IPlaylistItem#getDownloadedMediaUri()} is set)
     */
    protected boolean isDownloaded(@Nullable I item) {
        return item != null && item.getDownloadedMediaUri() != null && !item.getDownloadedMediaUri().isEmpty();
    }

    @Nullable
    protected String getItemUri(@Nullable I item) {
        if (item == null) {
            return null;
        }
        return isDownloaded(item) ? item.getDownloadedMediaUri() : item.getMediaUrl();
    }

    protected void setPlaybackState(PlaybackState state) {
        currentState = state;
        getPlaylistManager().onPlaybackStateChanged(state);
    }

    @NonNull
    public PlaybackState getCurrentPlaybackState() {
        return currentState;
    }

    @NonNull
    public MediaProgress getCurrentMediaProgress() {
        return currentMediaProgress;
    }

    @Nullable
    public I getCurrentPlaylistItem() {
        return currentPlaylistItem;
    }

    protected void postPlaylistItemChanged() {
        M playlistManager = getPlaylistManager();
        playlistManager.onPlaylistItemChanged(currentPlaylistItem, playlistManager.isNextAvailable(), playlistManager.isPreviousAvailable());
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress mediaProgress) {
        currentMediaProgress = mediaProgress;
        return getPlaylistManager().onProgressUpdated(mediaProgress);
    }

    /**
     * Holds the Wi-Fi lock while media streams, releases it otherwise.
     */
    protected void updateWiFiLock(boolean acquire) {
        if (wifiLock == null) {
            return;
        }

        if (acquire && !wifiLock.isHeld()) {
            wifiLock.acquire();
        } else if (!acquire && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    protected void pauseVideoPlayer() {
        VideoPlayerApi videoPlayer = getPlaylistManager().getVideoPlayer();
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }
    }

    /**
     * Releases the audio player, the Wi-Fi lock and audio focus.
     */
    protected void relaxResources() {
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
        updateWiFiLock(false);
        abandonAudioFocus();
    }

    // Audio focus

    /**
     * @return True if video items take part in audio focus handling
     */
    protected boolean handleVideoAudioFocus() {
        return false;
    }

    @SuppressWarnings("deprecation")
    protected void requestAudioFocus() {
        if (audioFocusHeld || audioManager == null || (!handleVideoAudioFocus() && currentItemIsType(BasePlaylistManager.VIDEO))) {
            return;
        }
        audioFocusHeld = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @SuppressWarnings("deprecation")
    protected void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        audioFocusHeld = false;
    }

    /**
     * Restores the volume, and resumes playback paused for the focus loss.
     *
     * @return True if handled
     */
    public boolean onAudioFocusGained() {
        audioFocusHeld = true;
        if (pausedForFocusLoss) {
            pausedForFocusLoss = false;
            performPlay();
        } else if (audioPlayer != null && currentItemIsType(BasePlaylistManager.AUDIO)) {
            audioPlayer.setVolume(VOLUME_FULL, VOLUME_FULL);
        }
        return true;
    }

    /**
     * Lowers the volume when ducking is allowed, otherwise pauses playback until focus returns.
     *
     * @return True if playback was paused
     */
    public boolean onAudioFocusLost(boolean canDuckAudio) {
        if (!handleVideoAudioFocus() && currentItemIsType(BasePlaylistManager.VIDEO)) {
            return false;
        }

        if (!isPlaying()) {
            return false;
        }

        if (canDuckAudio) {
            MediaPlayerApi player = getCurrentPlayer();
            if (player != null) {
                player.setVolume(VOLUME_DUCK, VOLUME_DUCK);
            }
            return false;
        }

        pausedForFocusLoss = true;
        performPause();
        return true;
    }

    /**
     * Passes the players' callbacks to the service.
     */
    protected class MediaListener implements OnMediaPreparedListener, OnMediaCompletionListener, OnMediaErrorListener, OnMediaBufferUpdateListener {
        @Override
        public void onPrepared(@NonNull MediaPlayerApi player) {
            performOnMediaPrepared();
        }

        @Override
        public void onCompletion(@NonNull MediaPlayerApi player) {
            performOnMediaCompletion();
        }

        @Override
        public boolean onError(@NonNull MediaPlayerApi player) {
            return performOnMediaError();
        }

        /**
         * Reports the new buffered amount as progress.
         */
        @Override
        public void onBufferingUpdate(@NonNull MediaPlayerApi player, @IntRange(from = 0, to = 100) int percent) {
            onProgressUpdated(new MediaProgress(player.getCurrentPosition(), percent, player.getDuration()));
        }
    }
}
