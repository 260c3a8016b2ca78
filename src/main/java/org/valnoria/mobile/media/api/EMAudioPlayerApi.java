/*
 * Adapts an ExoMedia EMAudioPlayer to playlistcore's AudioPlayerApi, so the playlist machinery can
 * drive it like any other audio player. Each control and query method forwards straight to the
 * wrapped player. Each listener setter wraps playlistcore's listener in the matching ExoMedia
 * listener, and that adapter calls back with this wrapper as the source, so callbacks identify the
 * playlistcore-facing object rather than the raw player. The usual media order still applies: set
 * the data source, call prepareAsync, and wait for the prepared callback before playing.
 */
package org.valnoria.mobile.media.api;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.devbrackets.android.exomedia.EMAudioPlayer;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.devbrackets.android.playlistcore.api.AudioPlayerApi;
import com.devbrackets.android.playlistcore.listener.OnMediaBufferUpdateListener;
import com.devbrackets.android.playlistcore.listener.OnMediaCompletionListener;
import com.devbrackets.android.playlistcore.listener.OnMediaErrorListener;
import com.devbrackets.android.playlistcore.listener.OnMediaPreparedListener;
import com.devbrackets.android.playlistcore.listener.OnMediaSeekCompletionListener;

/**
 * The playlist service's audio player: an EMAudioPlayer behind playlistcore's player interface,
 * its callbacks handed on with this player as their source.
 */
public class EMAudioPlayerApi implements AudioPlayerApi {

    /**
     * The one player every method delegates to. The wrapper holds no state of its own, so player
     * state and the wrapper's answers never diverge.
     */
    protected final EMAudioPlayer audioPlayer;

    public EMAudioPlayerApi(EMAudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void play() {
        audioPlayer.start();
    }

    @Override
    public void pause() {
        audioPlayer.pause();
    }

    /**
     * Maps to stopPlayback, which is a different call from pause() and from reset().
     */
    @Override
    public void stop() {
        audioPlayer.stopPlayback();
    }

    @Override
    public boolean isPlaying() {
        return audioPlayer.isPlaying();
    }

    @Override
    public void reset() {
        audioPlayer.reset();
    }

    @Override
    public void release() {
        audioPlayer.release();
    }

    @Override
    public void setVolume(float left, float right) {
        audioPlayer.setVolume(left, right);
    }

    /**
     * The position is passed through unchanged in milliseconds, the same unit getCurrentPosition
     * and getDuration return.
     */
    @Override
    public void seekTo(long milliseconds) {
        audioPlayer.seekTo(milliseconds);
    }

    @Override
    public long getCurrentPosition() {
        return audioPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return audioPlayer.getDuration();
    }

    /**
     * Renames the player's getBufferPercentage to playlistcore's getBufferedPercent. The value is
     * passed through as reported.
     */
    @Override
    public int getBufferedPercent() {
        return audioPlayer.getBufferPercentage();
    }

    @Override
    public void setAudioStreamType(int streamType) {
        audioPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setWakeMode(@NonNull Context context, int mode) {
        audioPlayer.setWakeMode(context, mode);
    }

    @Override
    public void setDataSource(@NonNull Context context, @NonNull Uri uri) {
        audioPlayer.setDataSource(context, uri);
    }

    /**
     * Returns at once. The end of preparation arrives through the adapter installed by
     * setOnMediaPreparedListener.
     */
    @Override
    public void prepareAsync() {
        audioPlayer.prepareAsync();
    }

    /**
     * A null listener clears the player's callback instead of wrapping null, so a later prepare
     * would not throw inside the adapter. The same null rule holds for the four other listener
     * setters below.
     */
    @Override
    public void setOnMediaPreparedListener(final OnMediaPreparedListener listener) {
        audioPlayer.setOnPreparedListener(listener == null ? null : new OnPreparedListener() {
            @Override
            public void onPrepared() {
                // EMAudioPlayerApi.this, not the anonymous adapter, is passed so the listener sees
                // the AudioPlayerApi it registered with.
                listener.onPrepared(EMAudioPlayerApi.this);
            }
        });
    }

    @Override
    public void setOnMediaBufferUpdateListener(final OnMediaBufferUpdateListener listener) {
        audioPlayer.setOnBufferUpdateListener(listener == null ? null : new OnBufferUpdateListener() {
            @Override
            public void onBufferingUpdate(int percent) {
                listener.onBufferingUpdate(EMAudioPlayerApi.this, percent);
            }
        });
    }

    @Override
    public void setOnMediaSeekCompletionListener(final OnMediaSeekCompletionListener listener) {
        audioPlayer.setOnSeekCompletionListener(listener == null ? null : new OnSeekCompletionListener() {
            @Override
            public void onSeekComplete() {
                listener.onSeekComplete(EMAudioPlayerApi.this);
            }
        });
    }

    @Override
    public void setOnMediaCompletionListener(final OnMediaCompletionListener listener) {
        audioPlayer.setOnCompletionListener(listener == null ? null : new OnCompletionListener() {
            @Override
            public void onCompletion() {
                listener.onCompletion(EMAudioPlayerApi.this);
            }
        });
    }

    /**
     * Unlike the other callbacks, this one has a result. The listener's boolean is returned
     * unchanged to the player, so whatever the listener decides about the error reaches ExoMedia.
     */
    @Override
    public void setOnMediaErrorListener(final OnMediaErrorListener listener) {
        audioPlayer.setOnErrorListener(listener == null ? null : new OnErrorListener() {
            @Override
            public boolean onError() {
                return listener.onError(EMAudioPlayerApi.this);
            }
        });
    }
}
