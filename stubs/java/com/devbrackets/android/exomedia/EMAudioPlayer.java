/*
 * Replacement for the unserved ExoMedia 3.x library (com.devbrackets.android.exomedia): only the
 * members this app calls, written from the callers' needs; playback is Android's own MediaPlayer.
 */
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.OnSeekCompletionListener;
import com.devbrackets.android.exomedia.util.DeviceUtil;

import java.io.IOException;

/**
 * An audio player over {@link MediaPlayer}. Positions and durations are in milliseconds.
 */
public class EMAudioPlayer {
    /**
     * The player doing the work.
     */
    @NonNull
    protected MediaPlayer mediaPlayerImpl;

    protected boolean prepared = false;
    protected int bufferPercent = 0;

    @Nullable
    protected OnPreparedListener preparedListener;
    @Nullable
    protected OnCompletionListener completionListener;
    @Nullable
    protected OnErrorListener errorListener;
    @Nullable
    protected OnBufferUpdateListener bufferUpdateListener;
    @Nullable
    protected OnSeekCompletionListener seekCompletionListener;

    public EMAudioPlayer(Context context) {
        this(context, new DeviceUtil());
    }

    /**
     * @param deviceUtil Chooses the backend in ExoMedia; this replacement always uses MediaPlayer
     */
    public EMAudioPlayer(Context context, DeviceUtil deviceUtil) {
        mediaPlayerImpl = new MediaPlayer();
        mediaPlayerImpl.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
        mediaPlayerImpl.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
        mediaPlayerImpl.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                return errorListener != null && errorListener.onError();
            }
        });
        mediaPlayerImpl.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                bufferPercent = percent;
                if (bufferUpdateListener != null) {
                    bufferUpdateListener.onBufferingUpdate(percent);
                }
            }
        });
        mediaPlayerImpl.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (seekCompletionListener != null) {
                    seekCompletionListener.onSeekComplete();
                }
            }
        });
    }

    /**
     * Sets the media to play; a failure to open it is reported to the error listener.
     */
    public void setDataSource(@NonNull Context context, @Nullable Uri uri) {
        prepared = false;
        bufferPercent = 0;
        if (uri == null) {
            return;
        }

        try {
            mediaPlayerImpl.setDataSource(context, uri);
        } catch (IOException | RuntimeException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    public void prepareAsync() {
        try {
            mediaPlayerImpl.prepareAsync();
        } catch (IllegalStateException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
        }
    }

    public void start() {
        if (prepared) {
            mediaPlayerImpl.start();
        }
    }

    public void pause() {
        if (prepared && mediaPlayerImpl.isPlaying()) {
            mediaPlayerImpl.pause();
        }
    }

    public void stopPlayback() {
        if (prepared) {
            mediaPlayerImpl.stop();
        }
        prepared = false;
    }

    public void reset() {
        prepared = false;
        bufferPercent = 0;
        mediaPlayerImpl.reset();
    }

    public void release() {
        prepared = false;
        mediaPlayerImpl.release();
    }

    public void seekTo(long milliseconds) {
        if (prepared) {
            mediaPlayerImpl.seekTo((int) milliseconds);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayerImpl.isPlaying();
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayerImpl.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return prepared ? mediaPlayerImpl.getDuration() : 0;
    }

    public int getBufferPercentage() {
        return bufferPercent;
    }

    public void setVolume(float left, float right) {
        mediaPlayerImpl.setVolume(left, right);
    }

    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        mediaPlayerImpl.setAudioStreamType(streamType);
    }

    public void setWakeMode(@NonNull Context context, int mode) {
        mediaPlayerImpl.setWakeMode(context, mode);
    }

    public void setOnPreparedListener(@Nullable OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(@Nullable OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(@Nullable OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnBufferUpdateListener(@Nullable OnBufferUpdateListener listener) {
        bufferUpdateListener = listener;
    }

    public void setOnSeekCompletionListener(@Nullable OnSeekCompletionListener listener) {
        seekCompletionListener = listener;
    }
}
