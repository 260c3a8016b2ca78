/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.manager;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.devbrackets.android.playlistcore.api.VideoPlayerApi;
import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.event.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps the current position in the playlist, the registered listeners and the video player, and
 * sends the playback commands to the service ({@link #getMediaServiceClass()}) as intents. The
 * service reports item, state and progress changes back through the listener methods.
 */
public abstract class BasePlaylistManager<I extends IPlaylistItem> implements PlaylistListener<I>, ProgressListener {
    public static final int AUDIO = 1;
    public static final int VIDEO = 2;

    public static final int INVALID_POSITION = -1;

    @Nullable
    protected Application application;
    protected int currentPosition = 0;
    protected long id = INVALID_POSITION;
    /**
     * The media types that may play, as a bit mask of {@link #AUDIO} and {@link #VIDEO}.
     */
    protected int allowedType = AUDIO | VIDEO;

    @NonNull
    protected WeakReference<VideoPlayerApi> videoPlayer = new WeakReference<>(null);
    @Nullable
    protected PlaylistServiceCore<I, ?> service;

    @NonNull
    protected List<WeakReference<PlaylistListener<I>>> playlistListeners = new LinkedList<>();
    @NonNull
    protected ReentrantLock playlistListenersLock = new ReentrantLock();
    @NonNull
    protected List<WeakReference<ProgressListener>> progressListeners = new LinkedList<>();
    @NonNull
    protected ReentrantLock progressListenersLock = new ReentrantLock();

    @NonNull
    protected PlaylistServiceCore.PlaybackState currentPlaybackState = PlaylistServiceCore.PlaybackState.STOPPED;
    @Nullable
    protected MediaProgress currentProgress;

    public BasePlaylistManager() {
    }

    public BasePlaylistManager(@NonNull Application application) {
        this.application = application;
    }

    protected Application getApplication() {
        return application;
    }

    /**
     * @return The service that plays this manager's items; it must extend {@link PlaylistServiceCore}
     */
    protected abstract Class<? extends Service> getMediaServiceClass();

    public abstract int getItemCount();

    @Nullable
    public abstract I getItem(int position);

    // Playlist position

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setCurrentPosition(@IntRange(from = 0) int position) {
        currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Nullable
    public I getCurrentItem() {
        return currentPosition >= 0 && currentPosition < getItemCount() ? getItem(currentPosition) : null;
    }

    /**
     * @return The media type of the current item, 0 when there is none
     */
    public int getCurrentItemType() {
        I item = getCurrentItem();
        return item != null ? item.getMediaType() : 0;
    }

    /**
     * @return The current item with the availability of its neighbours
     */
    @NonNull
    public PlaylistItemChange<I> getCurrentItemChange() {
        return new PlaylistItemChange<>(getCurrentItem(), isPreviousAvailable(), isNextAvailable());
    }

    public boolean isNextAvailable() {
        return findNextAllowedPosition(currentPosition + 1) < getItemCount();
    }

    public boolean isPreviousAvailable() {
        return findPreviousAllowedPosition(currentPosition - 1) >= 0;
    }

    /**
     * Moves to the next allowed item; stays on the current one when there is none.
     */
    @Nullable
    public I next() {
        int position = findNextAllowedPosition(currentPosition + 1);
        if (position < getItemCount()) {
            currentPosition = position;
        }
        return getCurrentItem();
    }

    /**
     * Moves to the previous allowed item; stays on the current one when there is none.
     */
    @Nullable
    public I previous() {
        int position = findPreviousAllowedPosition(currentPosition - 1);
        if (position >= 0) {
            currentPosition = position;
        }
        return getCurrentItem();
    }

    /**
     * @return The first position from startPosition on whose item may play, or {@link #getItemCount()}
     * when there is none
     */
    protected int findNextAllowedPosition(int startPosition) {
        int position = Math.max(startPosition, 0);
        while (position < getItemCount() && !isAllowedType(getItem(position))) {
            position++;
        }
        return Math.min(position, getItemCount());
    }

    /**
     * @return The last position up to startPosition whose item may play, or {@link #INVALID_POSITION}
     * when there is none
     */
    protected int findPreviousAllowedPosition(int startPosition) {
        int position = Math.min(startPosition, getItemCount() - 1);
        while (position >= 0 && !isAllowedType(getItem(position))) {
            position--;
        }
        return position >= 0 ? position : INVALID_POSITION;
    }

    protected boolean isAllowedType(@Nullable I item) {
        return item != null && (item.getMediaType() & allowedType) != 0;
    }

    /**
     * @param allowedType A bit mask of {@link #AUDIO} and {@link #VIDEO}
     */
    public void setAllowedMediaType(int allowedType) {
        this.allowedType = allowedType;
    }

    public int getAllowedType() {
        return allowedType;
    }

    // Players and service

    public void setVideoPlayer(@Nullable VideoPlayerApi videoPlayer) {
        this.videoPlayer = new WeakReference<>(videoPlayer);
    }

    @Nullable
    public VideoPlayerApi getVideoPlayer() {
        return videoPlayer.get();
    }

    /**
     * Called by the service when it starts, so that the manager can reach it.
     */
    public void registerService(@NonNull PlaylistServiceCore<I, ?> service) {
        this.service = service;
    }

    public void unRegisterService() {
        service = null;
    }

    @NonNull
    public PlaylistServiceCore.PlaybackState getCurrentPlaybackState() {
        return currentPlaybackState;
    }

    /**
     * @return The last progress the service reported, null before the first one
     */
    @Nullable
    public MediaProgress getCurrentProgress() {
        return currentProgress;
    }

    // Commands to the service

    /**
     * Starts playback of the current item.
     *
     * @param seekPosition The position in milliseconds to start at
     * @param startPaused True if the item is only prepared, not played
     */
    public void play(@IntRange(from = 0) int seekPosition, boolean startPaused) {
        Intent intent = newServiceIntent(PlaylistServiceCore.ACTION_START_SERVICE);
        intent.putExtra(PlaylistServiceCore.EXTRA_SEEK_POSITION, seekPosition);
        intent.putExtra(PlaylistServiceCore.EXTRA_START_PAUSED, startPaused);
        getApplication().startService(intent);
    }

    public void invokePausePlay() {
        sendServiceAction(PlaylistServiceCore.ACTION_PLAY_PAUSE);
    }

    public void invokePrevious() {
        sendServiceAction(PlaylistServiceCore.ACTION_PREVIOUS);
    }

    public void invokeNext() {
        sendServiceAction(PlaylistServiceCore.ACTION_NEXT);
    }

    public void invokeStop() {
        sendServiceAction(PlaylistServiceCore.ACTION_STOP);
    }

    public void invokeSeekStarted() {
        sendServiceAction(PlaylistServiceCore.ACTION_SEEK_STARTED);
    }

    public void invokeSeekEnded(@IntRange(from = 0) int seekPosition) {
        Intent intent = newServiceIntent(PlaylistServiceCore.ACTION_SEEK_ENDED);
        intent.putExtra(PlaylistServiceCore.EXTRA_SEEK_POSITION, seekPosition);
        getApplication().startService(intent);
    }

    protected void sendServiceAction(@NonNull String action) {
        getApplication().startService(newServiceIntent(action));
    }

    @NonNull
    protected Intent newServiceIntent(@NonNull String action) {
        Intent intent = new Intent(getApplication(), getMediaServiceClass());
        intent.setAction(action);
        return intent;
    }

    // Listeners

    public void registerPlaylistListener(@NonNull PlaylistListener<I> listener) {
        playlistListenersLock.lock();
        try {
            playlistListeners.add(new WeakReference<>(listener));
        } finally {
            playlistListenersLock.unlock();
        }
    }

    public void unRegisterPlaylistListener(@NonNull PlaylistListener<I> listener) {
        playlistListenersLock.lock();
        try {
            removeReferences(playlistListeners, listener);
        } finally {
            playlistListenersLock.unlock();
        }
    }

    public void registerProgressListener(@NonNull ProgressListener listener) {
        progressListenersLock.lock();
        try {
            progressListeners.add(new WeakReference<>(listener));
        } finally {
            progressListenersLock.unlock();
        }
    }

    public void unRegisterProgressListener(@NonNull ProgressListener listener) {
        progressListenersLock.lock();
        try {
            removeReferences(progressListeners, listener);
        } finally {
            progressListenersLock.unlock();
        }
    }

    /**
     * Tells the playlist listeners, in order, until one consumes the change.
     */
    @Override
    public boolean onPlaylistItemChanged(@Nullable I currentItem, boolean hasNext, boolean hasPrevious) {
        playlistListenersLock.lock();
        try {
            for (PlaylistListener<I> listener : liveListeners(playlistListeners)) {
                if (listener.onPlaylistItemChanged(currentItem, hasNext, hasPrevious)) {
                    return true;
                }
            }
            return false;
        } finally {
            playlistListenersLock.unlock();
        }
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        currentPlaybackState = playbackState;

        playlistListenersLock.lock();
        try {
            for (PlaylistListener<I> listener : liveListeners(playlistListeners)) {
                if (listener.onPlaybackStateChanged(playbackState)) {
                    return true;
                }
            }
            return false;
        } finally {
            playlistListenersLock.unlock();
        }
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress mediaProgress) {
        currentProgress = mediaProgress;

        progressListenersLock.lock();
        try {
            for (ProgressListener listener : liveListeners(progressListeners)) {
                if (listener.onProgressUpdated(mediaProgress)) {
                    return true;
                }
            }
            return false;
        } finally {
            progressListenersLock.unlock();
        }
    }

    /**
     * @return The listeners still referenced, in order; collected ones are dropped from the list
     */
    private static <T> List<T> liveListeners(List<WeakReference<T>> references) {
        List<T> listeners = new LinkedList<>();
        Iterator<WeakReference<T>> iterator = references.iterator();
        while (iterator.hasNext()) {
            T listener = iterator.next().get();
            if (listener == null) {
                iterator.remove();
            } else {
                listeners.add(listener);
            }
        }
        return listeners;
    }

    private static <T> void removeReferences(List<WeakReference<T>> references, T listener) {
        Iterator<WeakReference<T>> iterator = references.iterator();
        while (iterator.hasNext()) {
            T value = iterator.next().get();
            if (value == null || value == listener) {
                iterator.remove();
            }
        }
    }
}
