/*
 * Replacement for the unserved ExoMedia 3.x library (com.devbrackets.android.exomedia): only the
 * members this app calls, written from the callers' needs; playback is Android's own MediaPlayer.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * A video player view over {@link VideoView}, with a preview image and optional
 * {@link VideoControls} on top. Positions and durations are in milliseconds.
 */
public class EMVideoView extends RelativeLayout {
    @NonNull
    protected VideoView videoView;
    @NonNull
    protected ImageView previewImageView;
    @Nullable
    protected VideoControls videoControls;

    protected boolean prepared = false;

    @Nullable
    protected OnPreparedListener preparedListener;
    @Nullable
    protected OnCompletionListener completionListener;
    @Nullable
    protected OnErrorListener errorListener;

    public EMVideoView(Context context) {
        super(context);
        setup(context);
    }

    public EMVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public EMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void setup(Context context) {
        videoView = new VideoView(context);
        LayoutParams videoParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoParams.addRule(CENTER_IN_PARENT);
        addView(videoView, videoParams);

        previewImageView = new ImageView(context);
        previewImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(previewImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (videoControls != null) {
                    videoControls.setDuration(getDuration());
                    videoControls.finishLoading();
                }
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (videoControls != null) {
                    videoControls.updatePlaybackState(false);
                }
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
        // Always handled here, so VideoView never shows its own error dialog.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                if (videoControls != null) {
                    videoControls.showLoading(false);
                    videoControls.updatePlaybackState(false);
                }
                if (errorListener != null) {
                    errorListener.onError();
                }
                return true;
            }
        });
    }

    /**
     * Loads the video; it plays once prepared and {@link #start()} is called. Clears the preview image.
     */
    public void setVideoURI(@Nullable Uri uri) {
        prepared = false;
        previewImageView.setImageDrawable(null);
        if (videoControls != null) {
            videoControls.showLoading(true);
        }
        videoView.setVideoURI(uri);
    }

    public void start() {
        videoView.start();
        if (videoControls != null) {
            videoControls.updatePlaybackState(true);
        }
    }

    public void pause() {
        videoView.pause();
        if (videoControls != null) {
            videoControls.updatePlaybackState(false);
        }
    }

    public void stopPlayback() {
        prepared = false;
        videoView.stopPlayback();
        if (videoControls != null) {
            videoControls.updatePlaybackState(false);
        }
    }

    /**
     * Stops and unloads the video, ready for the next {@link #setVideoURI(Uri)}.
     */
    public void reset() {
        stopPlayback();
        if (videoControls != null) {
            videoControls.setPosition(0);
        }
    }

    public void seekTo(long milliseconds) {
        videoView.seekTo((int) milliseconds);
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public int getCurrentPosition() {
        return prepared ? videoView.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? Math.max(videoView.getDuration(), 0) : 0;
    }

    public int getBufferPercentage() {
        return prepared ? videoView.getBufferPercentage() : 0;
    }

    @NonNull
    public ImageView getPreviewImageView() {
        return previewImageView;
    }

    @Nullable
    public VideoControls getVideoControls() {
        return videoControls;
    }

    /**
     * Replaces the controls shown over the video; null removes them.
     */
    public void setControls(@Nullable VideoControls controls) {
        if (videoControls != null && videoControls != controls) {
            videoControls.setVideoView(null);
            removeView(videoControls);
        }

        videoControls = controls;
        if (controls != null) {
            if (controls.getParent() == null) {
                addView(controls, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            controls.setVideoView(this);
        }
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

    /**
     * A tap shows hidden controls, or hides shown ones.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && videoControls != null) {
            if (videoControls.isVisible()) {
                videoControls.hide();
            } else {
                videoControls.show();
                if (isPlaying()) {
                    videoControls.hideDelayed(VideoControls.DEFAULT_CONTROL_HIDE_DELAY);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
