/*
 * Replacement for the unserved ExoMedia 3.x library (com.devbrackets.android.exomedia): only the
 * members this app calls, written from the callers' needs; playback is Android's own MediaPlayer.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.devbrackets.android.exomedia.util.TimeFormatUtil;

/**
 * Video controls for touch screens: the user seeks by dragging the seek bar.
 */
public class VideoControlsMobile extends VideoControls {
    protected boolean userInteracting;

    public VideoControlsMobile(Context context) {
        super(context);
        setupMobile();
    }

    public VideoControlsMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMobile();
    }

    public VideoControlsMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupMobile();
    }

    @TargetApi(21)
    public VideoControlsMobile(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupMobile();
    }

    private void setupMobile() {
        seekBar.setOnSeekBarChangeListener(new SeekBarChanged());
    }

    /**
     * Not applied while the user drags the seek bar.
     */
    @Override
    public void setPosition(long position) {
        if (!userInteracting) {
            super.setPosition(position);
        }
    }

    /**
     * Tells the seek listener, or else seeks the video view, when the user lets go of the seek bar.
     */
    protected class SeekBarChanged implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                currentTime.setText(TimeFormatUtil.formatMs(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            userInteracting = true;
            visibilityHandler.removeCallbacksAndMessages(null);
            if (seekListener != null) {
                seekListener.onSeekStarted();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            userInteracting = false;
            if (seekListener == null || !seekListener.onSeekEnded(seekBar.getProgress())) {
                if (videoView != null) {
                    videoView.seekTo(seekBar.getProgress());
                }
            }
            if (videoView != null && videoView.isPlaying()) {
                hideDelayed(hideDelay);
            }
        }
    }
}
