/*
 * Inflates a fixed layout of text views, a progress bar and a TvControlBar into this frame, and
 * offers setters that push the title, subtitle, duration and position into them. Duration and
 * position go to the progress bar as its max and progress. They also go through the injected
 * TimeUtil to the end-time and current-time labels. Listener wiring passes straight to the inner
 * control bar.
 */
package org.valnoria.media.ui.tv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.util.TimeUtil;

/**
 * The TV player's controls panel: title, subtitle, progress with its times and the control bar.
 * Durations and positions are in milliseconds; -1 clears them.
 */
public class TvControls extends FrameLayout {

    /**
     * Filled by injection in init, except in the layout editor, where it stays null.
     */
    @Inject
    TimeUtil timeUtil;

    private TextView titleView;
    private TextView subtitleView;
    private TextView currentTimeView;
    private TextView endTimeView;
    private ProgressBar progressBar;
    private TvControlBar tvControlBar;

    public TvControls(Context context) {
        super(context);
        init();
    }

    public TvControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TvControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this; inflating with this view as root attaches the layout's
     * children to the frame before the lookups below.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_tv_controls, this);
        titleView = findViewById(R.id.tv_controls_title);
        subtitleView = findViewById(R.id.tv_controls_subtitle);
        currentTimeView = findViewById(R.id.tv_controls_current_time);
        endTimeView = findViewById(R.id.tv_controls_end_time);
        progressBar = findViewById(R.id.tv_controls_progress);
        tvControlBar = findViewById(R.id.tv_control_bar);

        // Editor previews skip injection, so setDuration and setProgress, which need timeUtil,
        // cannot run there.
        if (!isInEditMode()) {
            Injector.get().inject(this);
        }
    }

    public void setTvControlsListener(TvControlBar.TvControlBarListener listener) {
        tvControlBar.setListener(listener);
    }

    public TvControlBar getTvControlBar() {
        return tvControlBar;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setDuration(int duration) {
        // Negative values are clamped to 0 for the bar, so -1 gives an empty bar, while the label
        // still receives whatever TimeUtil formats for -1.
        progressBar.setMax(Math.max(duration, 0));
        endTimeView.setText(timeUtil.stringFromMS(duration));
    }

    public void setProgress(int progress) {
        progressBar.setProgress(Math.max(progress, 0));
        currentTimeView.setText(timeUtil.stringFromMS(progress));
    }
}
