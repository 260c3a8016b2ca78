/*
 * Fades a toolbar view to transparent while moving it up by its own height over 250 ms, then makes
 * it INVISIBLE. Both child animations run together inside one set. A listener on the whole set
 * keeps a running flag, which isRunning exposes, true from the start callback to the end callback.
 */
package org.valnoria.mobile.ui.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class ToolbarHideAnimation extends AnimationSet {

    private static final int DURATION = 250;

    /**
     * Written only by the inner listener: set true on start and false on end.
     */
    private boolean running;

    public ToolbarHideAnimation(View toolbar) {
        // Passing false lets each child animation keep its own interpolator instead of sharing the
        // set's interpolator.
        super(false);
        setup(toolbar);
    }

    private void setup(View toolbar) {
        // fade out animation
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);
        fadeOutAnimation.setDuration(DURATION);

        // Adding fade out animation to list
        addAnimation(fadeOutAnimation);

        // translate out animation
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -toolbar.getHeight());
        translateAnimation.setDuration(DURATION);

        // Adding translate animation to list
        addAnimation(translateAnimation);

        // Initialize listener for animation events
        setAnimationListener(new InternalAnimationListener(toolbar));
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * This is a non-static inner class so that it can write the outer running field.
     */
    private class InternalAnimationListener implements Animation.AnimationListener {

        private View toolbar;

        public InternalAnimationListener(View toolbar) {
            this.toolbar = toolbar;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            running = true;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // INVISIBLE rather than GONE keeps the toolbar's layout space, so the views below it
            // do not shift when it hides.
            running = false;
            toolbar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Not used
        }
    }
}
