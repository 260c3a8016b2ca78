/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.devbrackets.android.playlistcore.api.MediaPlayerApi;
import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.ProgressListener;

/**
 * While started, reads the player's position, duration and buffered percent on the main thread
 * every {@link #POLL_INTERVAL_MS} and hands them to the progress listener.
 */
public class MediaProgressPoll {
    public static final int POLL_INTERVAL_MS = 1000;

    @NonNull
    protected final Handler handler = new Handler(Looper.getMainLooper());
    @NonNull
    protected final MediaProgress mediaProgress = new MediaProgress(0, 0, 0);
    @Nullable
    protected MediaPlayerApi mediaPlayerApi;
    @Nullable
    protected ProgressListener progressListener;
    protected boolean running = false;

    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            poll();
            if (running) {
                handler.postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    };

    public void setProgressListener(@Nullable ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Sets the player to read from.
     */
    public void update(@Nullable MediaPlayerApi mediaPlayerApi) {
        this.mediaPlayerApi = mediaPlayerApi;
    }

    /**
     * Sets the progress back to zero.
     */
    public void reset() {
        mediaProgress.update(0, 0, 0);
    }

    public void start() {
        if (!running) {
            running = true;
            handler.post(pollRunnable);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(pollRunnable);
    }

    public boolean isRunning() {
        return running;
    }

    protected void poll() {
        MediaPlayerApi player = mediaPlayerApi;
        if (player == null) {
            return;
        }

        mediaProgress.update(player.getCurrentPosition(), player.getBufferedPercent(), player.getDuration());
        if (progressListener != null) {
            progressListener.onProgressUpdated(mediaProgress);
        }
    }
}
