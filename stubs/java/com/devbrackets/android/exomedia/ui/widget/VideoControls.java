/*
 * Replacement for the unserved ExoMedia 3.x library (com.devbrackets.android.exomedia): only the
 * members this app calls, written from the callers' needs; playback is Android's own MediaPlayer.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.devbrackets.android.exomedia.R;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.listener.VideoControlsSeekListener;
import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;
import com.devbrackets.android.exomedia.util.Repeater;
import com.devbrackets.android.exomedia.util.TimeFormatUtil;

/**
 * Controls shown over an {@link EMVideoView}: title, previous / play-pause / next buttons, the
 * position on a seek bar with the current and end times, and a loading spinner. While the video
 * plays, the position is polled and the controls hide after a delay.
 */
public abstract class VideoControls extends RelativeLayout {
    public static final long DEFAULT_CONTROL_HIDE_DELAY = 2000;

    protected TextView titleView;
    protected TextView currentTime;
    protected TextView endTime;
    protected SeekBar seekBar;
    protected ImageButton playPauseButton;
    protected ImageButton previousButton;
    protected ImageButton nextButton;
    protected ProgressBar loadingProgress;
    protected ViewGroup controlsContainer;

    @Nullable
    protected EMVideoView videoView;
    @Nullable
    protected VideoControlsButtonListener buttonListener;
    @Nullable
    protected VideoControlsSeekListener seekListener;
    @Nullable
    protected VideoControlsVisibilityListener visibilityListener;

    /**
     * Reads the video view's position while the video plays.
     */
    @NonNull
    protected Repeater progressPollRepeater = new Repeater();
    @NonNull
    protected Handler visibilityHandler = new Handler(Looper.getMainLooper());

    @DrawableRes
    protected int playResourceId = R.drawable.exomedia_ic_play_arrow_white;
    @DrawableRes
    protected int pauseResourceId = R.drawable.exomedia_ic_pause_white;

    protected boolean isLoading = false;
    protected boolean visible = true;
    protected boolean canHide = true;
    protected long hideDelay = DEFAULT_CONTROL_HIDE_DELAY;

    public VideoControls(Context context) {
        super(context);
        setup(context);
    }

    public VideoControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public VideoControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    @TargetApi(21)
    public VideoControls(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    private void setup(Context context) {
        // Every subclass inflates this one fixed layout in this stub, whereas in ExoMedia each
        // controls class supplies its own layout through an abstract method.
        View.inflate(context, R.layout.exomedia_video_controls, this);

        titleView = findViewById(R.id.exomedia_controls_title);
        currentTime = findViewById(R.id.exomedia_controls_current_time);
        endTime = findViewById(R.id.exomedia_controls_end_time);
        seekBar = findViewById(R.id.exomedia_controls_video_seek);
        playPauseButton = findViewById(R.id.exomedia_controls_play_pause_btn);
        previousButton = findViewById(R.id.exomedia_controls_previous_btn);
        nextButton = findViewById(R.id.exomedia_controls_next_btn);
        loadingProgress = findViewById(R.id.exomedia_controls_video_loading);
        controlsContainer = findViewById(R.id.exomedia_controls_interactive_container);

        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onPlayPauseClick();
            }
        });
        previousButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onPreviousClick();
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onNextClick();
            }
        });

        progressPollRepeater.setRepeatListener(new Repeater.RepeatListener() {
            @Override
            public void onRepeat() {
                updateProgress();
            }
        });

        currentTime.setText(TimeFormatUtil.formatMs(0));
        endTime.setText(TimeFormatUtil.formatMs(0));
    }

    /**
     * Called by {@link EMVideoView#setControls(VideoControls)}.
     */
    public void setVideoView(@Nullable EMVideoView videoView) {
        this.videoView = videoView;
    }

    public void setButtonListener(@Nullable VideoControlsButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setSeekListener(@Nullable VideoControlsSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public void setVisibilityListener(@Nullable VideoControlsVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void updatePlayPauseImage(boolean isPlaying) {
        playPauseButton.setImageResource(isPlaying ? pauseResourceId : playResourceId);
    }

    public void setPlayPauseImages(@DrawableRes int playResourceId, @DrawableRes int pauseResourceId) {
        this.playResourceId = playResourceId;
        this.pauseResourceId = pauseResourceId;
        updatePlayPauseImage(videoView != null && videoView.isPlaying());
    }

    /**
     * @param position The position in milliseconds
     */
    public void setPosition(long position) {
        currentTime.setText(TimeFormatUtil.formatMs(position));
        seekBar.setProgress((int) position);
    }

    /**
     * @param duration The duration in milliseconds
     */
    public void setDuration(long duration) {
        if (duration != seekBar.getMax()) {
            endTime.setText(TimeFormatUtil.formatMs(duration));
            seekBar.setMax((int) duration);
        }
    }

    public void setTitle(@Nullable CharSequence title) {
        titleView.setText(title);
    }

    public void setPreviousButtonEnabled(boolean enabled) {
        previousButton.setEnabled(enabled);
    }

    public void setNextButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    public void setPreviousButtonRemoved(boolean removed) {
        previousButton.setVisibility(removed ? View.GONE : View.VISIBLE);
    }

    public void setNextButtonRemoved(boolean removed) {
        nextButton.setVisibility(removed ? View.GONE : View.VISIBLE);
    }

    /**
     * Enables or disables play/pause and seeking.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
            seekBar.setEnabled(enabled);
        }
    }

    /**
     * Shows the spinner in place of the playback controls.
     */
    public void showLoading(boolean isLoading) {
        this.isLoading = isLoading;
        loadingProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        controlsContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        if (isLoading) {
            show();
        }
    }

    public void finishLoading() {
        showLoading(false);
        updatePlaybackState(videoView != null && videoView.isPlaying());
    }

    /**
     * Shows the play or pause image; while playing, polls the position and hides after a delay.
     */
    protected void updatePlaybackState(boolean isPlaying) {
        updatePlayPauseImage(isPlaying);
        if (isPlaying) {
            progressPollRepeater.start();
            hideDelayed(hideDelay);
        } else {
            progressPollRepeater.stop();
            show();
        }
    }

    /**
     * When false the controls stay visible.
     */
    public void setCanHide(boolean canHide) {
        this.canHide = canHide;
        if (!canHide) {
            show();
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        visibilityHandler.removeCallbacksAndMessages(null);
        if (!visible) {
            visible = true;
            animateVisibility(true);
            if (visibilityListener != null) {
                visibilityListener.onControlsShown();
            }
        }
    }

    public void hide() {
        if (!canHide || !visible) {
            return;
        }

        visibilityHandler.removeCallbacksAndMessages(null);
        visible = false;
        animateVisibility(false);
        if (visibilityListener != null) {
            visibilityListener.onControlsHidden();
        }
    }

    /**
     * Hides the controls after delay milliseconds (at once for 0), if they may hide.
     */
    public void hideDelayed(long delay) {
        if (!canHide || delay < 0) {
            return;
        }

        visibilityHandler.removeCallbacksAndMessages(null);
        if (delay == 0) {
            hide();
        } else {
            visibilityHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hide();
                }
            }, delay);
        }
    }

    protected void animateVisibility(boolean toVisible) {
        // In this stub the controls appear and vanish at once with no animation, and the
        // touch-screen subclass keeps this behaviour, whereas ExoMedia leaves this method abstract
        // and its touch-screen controls animate their containers.
        setVisibility(toVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles the video unless the button listener handles the click.
     */
    protected void onPlayPauseClick() {
        if (buttonListener == null || !buttonListener.onPlayPauseClicked()) {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        }
    }

    protected void onPreviousClick() {
        if (buttonListener != null) {
            buttonListener.onPreviousClicked();
        }
    }

    protected void onNextClick() {
        if (buttonListener != null) {
            buttonListener.onNextClicked();
        }
    }

    /**
     * Shows the video view's position, duration and buffered amount.
     */
    protected void updateProgress() {
        if (videoView == null) {
            return;
        }

        if (videoView.getDuration() > 0) {
            setDuration(videoView.getDuration());
        }
        setPosition(videoView.getCurrentPosition());
        seekBar.setSecondaryProgress((int) ((long) seekBar.getMax() * videoView.getBufferPercentage() / 100));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        progressPollRepeater.stop();
        visibilityHandler.removeCallbacksAndMessages(null);
    }
}
