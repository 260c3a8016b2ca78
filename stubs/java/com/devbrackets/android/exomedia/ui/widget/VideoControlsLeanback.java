/*
 * Replacement for the unserved ExoMedia 3.x library (com.devbrackets.android.exomedia): only the
 * members this app calls, written from the callers' needs; playback is Android's own MediaPlayer.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.devbrackets.android.exomedia.R;

/**
 * Video controls for TV: a row of focusable buttons (previous, rewind, play/pause, fast forward,
 * next) driven by the D-pad; the progress bar only shows the position. Hidden controls keep focus
 * and come back on the next key press.
 */
public class VideoControlsLeanback extends VideoControls {
    /**
     * How far rewind and fast forward move, in milliseconds.
     */
    public static final int FAST_FORWARD_REWIND_AMOUNT = 10000;
    public static final long ANIMATION_DURATION = 250;

    protected ImageButton rewindButton;
    protected ImageButton fastForwardButton;
    protected ProgressBar progressBar;
    /**
     * The button that has (or last had) focus.
     */
    protected View currentFocus;
    protected View[] buttons;

    public VideoControlsLeanback(Context context) {
        super(context);
        setupLeanback();
    }

    public VideoControlsLeanback(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupLeanback();
    }

    public VideoControlsLeanback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLeanback();
    }

    @TargetApi(21)
    public VideoControlsLeanback(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupLeanback();
    }

    private void setupLeanback() {
        rewindButton = findViewById(R.id.exomedia_controls_rewind_btn);
        fastForwardButton = findViewById(R.id.exomedia_controls_fast_forward_btn);
        progressBar = seekBar;
        seekBar.setFocusable(false);

        rewindButton.setVisibility(View.VISIBLE);
        fastForwardButton.setVisibility(View.VISIBLE);
        rewindButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onRewindClick();
            }
        });
        fastForwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onFastForwardClick();
            }
        });

        buttons = new View[] {previousButton, rewindButton, playPauseButton, fastForwardButton, nextButton};
        OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    currentFocus = view;
                }
            }
        };
        for (View button : buttons) {
            button.setOnFocusChangeListener(focusChangeListener);
        }
        currentFocus = playPauseButton;
        playPauseButton.requestFocus();
    }

    public void setRewindButtonEnabled(boolean enabled) {
        rewindButton.setEnabled(enabled);
    }

    public void setRewindButtonRemoved(boolean removed) {
        rewindButton.setVisibility(removed ? View.GONE : View.VISIBLE);
    }

    public void setFastForwardButtonEnabled(boolean enabled) {
        fastForwardButton.setEnabled(enabled);
    }

    public void setFastForwardButtonRemoved(boolean removed) {
        fastForwardButton.setVisibility(removed ? View.GONE : View.VISIBLE);
    }

    /**
     * Moves back {@link #FAST_FORWARD_REWIND_AMOUNT} unless the button listener handles the click.
     */
    protected void onRewindClick() {
        if ((buttonListener == null || !buttonListener.onRewindClicked()) && videoView != null) {
            performSeek(Math.max(0, videoView.getCurrentPosition() - FAST_FORWARD_REWIND_AMOUNT));
        }
    }

    /**
     * Moves ahead {@link #FAST_FORWARD_REWIND_AMOUNT} unless the button listener handles the click.
     */
    protected void onFastForwardClick() {
        if ((buttonListener == null || !buttonListener.onFastForwardClicked()) && videoView != null) {
            performSeek(Math.min(videoView.getDuration(), videoView.getCurrentPosition() + FAST_FORWARD_REWIND_AMOUNT));
        }
    }

    /**
     * Tells the seek listener, or else seeks the video view.
     */
    protected void performSeek(int seekToTime) {
        if (seekListener == null || !seekListener.onSeekEnded(seekToTime)) {
            if (videoView != null) {
                videoView.seekTo(seekToTime);
            }
        }
    }

    /**
     * Focuses the first visible, enabled button after view in the row.
     */
    protected void focusNext(View view) {
        int index = indexOf(view);
        for (int i = index + 1; i < buttons.length; i++) {
            if (buttons[i].getVisibility() == View.VISIBLE && buttons[i].isEnabled()) {
                buttons[i].requestFocus();
                return;
            }
        }
    }

    /**
     * Focuses the first visible, enabled button before view in the row.
     */
    protected void focusPrevious(View view) {
        int index = indexOf(view);
        for (int i = index - 1; i >= 0; i--) {
            if (buttons[i].getVisibility() == View.VISIBLE && buttons[i].isEnabled()) {
                buttons[i].requestFocus();
                return;
            }
        }
    }

    private int indexOf(View view) {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == view) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fades instead of leaving the layout, so the focused button keeps focus while hidden.
     */
    @Override
    protected void animateVisibility(boolean toVisible) {
        animate().alpha(toVisible ? 1f : 0f).setDuration(ANIMATION_DURATION).start();
    }

    /**
     * A key press while hidden only brings the controls back; while shown, it restarts the hide delay.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean wasVisible = visible;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            show();
            if (videoView != null && videoView.isPlaying()) {
                hideDelayed(hideDelay);
            }
        }
        return !wasVisible || super.dispatchKeyEvent(event);
    }
}
