/*
 * Adapts an on-screen ExoMedia EMVideoView to playlistcore's VideoPlayerApi. Playback controls and
 * position, duration and buffer queries forward to the view. Prepared, completion and error
 * callbacks are rewrapped so they report this wrapper as their source. Volume, buffer-update and
 * seek-completion hooks are accepted and dropped, so playlist code relying on those events never
 * hears them for video.
 */
package org.valnoria.mobile.media.api;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.devbrackets.android.playlistcore.api.VideoPlayerApi;
import com.devbrackets.android.playlistcore.listener.OnMediaBufferUpdateListener;
import com.devbrackets.android.playlistcore.listener.OnMediaCompletionListener;
import com.devbrackets.android.playlistcore.listener.OnMediaErrorListener;
import com.devbrackets.android.playlistcore.listener.OnMediaPreparedListener;
import com.devbrackets.android.playlistcore.listener.OnMediaSeekCompletionListener;

/**
 * The playlist service's video player: the screen's EMVideoView behind playlistcore's player
 * interface. The view has no volume, buffering or seek-completion reports, so those calls do
 * nothing.
 */
public class EMVideoPlayerApi implements VideoPlayerApi {

    /**
     * The view is exposed through getVideoView so callers can reach the actual widget behind the
     * player interface.
     */
    protected final EMVideoView videoView;

    public EMVideoPlayerApi(EMVideoView videoView) {
        this.videoView = videoView;
    }

    public EMVideoView getVideoView() {
        return videoView;
    }

    @Override
    public void play() {
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public void stop() {
        videoView.stopPlayback();
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void reset() {
        videoView.reset();
    }

    /**
     * Calls the same stopPlayback as stop(), so here release and stop have the same effect on the
     * view.
     */
    @Override
    public void release() {
        videoView.stopPlayback();
    }

    /**
     * Deliberately empty: any requested volume is ignored and the view's volume stays as it was.
     */
    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void seekTo(long milliseconds) {
        videoView.seekTo(milliseconds);
    }

    @Override
    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return videoView.getDuration();
    }

    /**
     * This query still forwards, even though buffer-update events are never delivered.
     */
    @Override
    public int getBufferedPercent() {
        return videoView.getBufferPercentage();
    }

    /**
     * A null listener clears the view's callback. A non-null one is wrapped so the source passed
     * on is EMVideoPlayerApi.this.
     */
    @Override
    public void setOnMediaPreparedListener(final OnMediaPreparedListener listener) {
        videoView.setOnPreparedListener(listener == null ? null : new OnPreparedListener() {
            @Override
            public void onPrepared() {
                listener.onPrepared(EMVideoPlayerApi.this);
            }
        });
    }

    /**
     * The listener is discarded without being stored, so onBufferingUpdate never fires for video.
     */
    @Override
    public void setOnMediaBufferUpdateListener(OnMediaBufferUpdateListener listener) {
    }

    /**
     * Also discarded, so code waiting for onSeekComplete after seekTo will not be notified.
     */
    @Override
    public void setOnMediaSeekCompletionListener(OnMediaSeekCompletionListener listener) {
    }

    @Override
    public void setOnMediaCompletionListener(final OnMediaCompletionListener listener) {
        videoView.setOnCompletionListener(listener == null ? null : new OnCompletionListener() {
            @Override
            public void onCompletion() {
                listener.onCompletion(EMVideoPlayerApi.this);
            }
        });
    }

    @Override
    public void setOnMediaErrorListener(final OnMediaErrorListener listener) {
        // The listener's boolean result goes back to the view unchanged.
        videoView.setOnErrorListener(listener == null ? null : new OnErrorListener() {
            @Override
            public boolean onError() {
                return listener.onError(EMVideoPlayerApi.this);
            }
        });
    }
}
