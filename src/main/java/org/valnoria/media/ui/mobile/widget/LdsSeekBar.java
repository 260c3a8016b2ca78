package org.valnoria.media.ui.mobile.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Custom seek bar that can be set to disable dragging
 */
public class LdsSeekBar extends AppCompatSeekBar {
    private boolean draggingEnabled = true;
    // Thumb removed while dragging is disabled, restored when it is enabled again
    private Drawable storedThumb = null;

    public LdsSeekBar(Context context) {
        super(context);
    }

    public LdsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LdsSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Enables or disables dragging without using setEnabled; the thumb is
     *  hidden while dragging is disabled.
     * @param draggingEnabled True if dragging should be enabled
     */
    public void setDraggingEnabled(boolean draggingEnabled) {
        // The flag is updated even when no thumb can be stored or restored.
        this.draggingEnabled = draggingEnabled;

        if (draggingEnabled) {
            if (storedThumb != null) {
                setThumb(storedThumb);
            }
        } else {
            // Below Jelly Bean no thumb can be read, so nothing is stored and the thumb stays
            // visible while dragging is disabled.
            Drawable thumb = getThumbnail();
            if (thumb != null) {
                // Only a non-null thumb replaces the stored one, so disabling twice keeps the
                // original drawable.
                storedThumb = thumb;
                setThumb(null);
            }
        }
    }

    /**
     * Returns true if dragging is currently enabled.
     * @return True if enabled
     */
    public boolean isDraggingEnabled() {
        return draggingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While dragging is disabled every touch is reported as consumed, so the bar never moves
        // from touch input.
        return !draggingEnabled || super.onTouchEvent(event);
    }

    @Nullable
    private Drawable getThumbnail() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? getThumb()
                : null;
    }
}
