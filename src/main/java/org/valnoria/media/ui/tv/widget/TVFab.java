/*
 * Makes a floating action button focusable for remote navigation. It zooms the button to 1.2 times
 * its size while focused and returns it to normal size when focus is lost, animating over 150 ms
 * when the button is visible. setScalable turns the zoom off, and while it is off, focus changes
 * leave the current scale as it is.
 */
package org.valnoria.media.ui.tv.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TVFab extends FloatingActionButton {
    private static final float DEFAULT_SCALE = 1f;
    private static final float ZOOM_FACTOR = 1.2f;
    private static final long ANIMATION_DURATION = 150;
    /**
     * Package-visible flag, true by default, checked on every focus change.
     */
    boolean scales = true;

    public TVFab(Context context) {
        super(context);
        init();
    }

    public TVFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TVFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Allow the button to take focus.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        if (scales) {
            if (gainFocus) {
                if (getVisibility() == VISIBLE) {
                    // setListener(null) clears any listener left on the view's shared animator by
                    // an earlier animation, so that no stale callback fires when this one ends.
                    animate()
                            .scaleX(ZOOM_FACTOR)
                            .scaleY(ZOOM_FACTOR)
                            .setListener(null)
                            .setDuration(ANIMATION_DURATION)
                            .start();
                } else {
                    // A view that is not visible is scaled at once, because an animation would not
                    // be seen. The button then appears at the right size when it is shown.
                    setScaleX(ZOOM_FACTOR);
                    setScaleY(ZOOM_FACTOR);
                }
            } else {
                if (getVisibility() == VISIBLE) {
                    animate()
                            .scaleX(DEFAULT_SCALE)
                            .scaleY(DEFAULT_SCALE)
                            .setListener(null)
                            .setDuration(ANIMATION_DURATION)
                            .start();
                } else {
                    setScaleX(DEFAULT_SCALE);
                    setScaleY(DEFAULT_SCALE);
                }
            }
        }
    }

    public void setScalable(boolean scale) {
        scales = scale;
    }
}
