/*
 * Fades a toolbar view in while sliding it down from one toolbar height above its place over 250
 * ms. The fade and the slide run together in one set. A listener on the set makes the toolbar
 * visible as it starts and keeps a running flag, which isRunning exposes, true until the end
 * callback.
 */
package org.valnoria.mobile.ui.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class ToolbarShowAnimation extends AnimationSet {

    private static final int DURATION = 250;

    /**
     * Set true when the animation starts and false when it ends, by the inner listener only.
     */
    private boolean running;

    public ToolbarShowAnimation(View toolbar) {
        // Passing false keeps each child's own interpolator rather than sharing one across the
        // set.
        super(false);
        setup(toolbar);
    }

    private void setup(View toolbar) {
        // fade in animation
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(DURATION);

        // Adding fade in animation to list
        addAnimation(fadeInAnimation);

        // translate in animation
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -toolbar.getHeight(), 0);
        translateAnimation.setDuration(DURATION);

        // Adding translate animation to list
        addAnimation(translateAnimation);

        // Initialize listener for animation events
        setAnimationListener(new InternalAnimationListener(toolbar));
    }

    public boolean isRunning() {
        return running;
    }

    private class InternalAnimationListener implements Animation.AnimationListener {

        private View toolbar;

        public InternalAnimationListener(View toolbar) {
            this.toolbar = toolbar;
        }

        /**
         * This step is needed because ToolbarHideAnimation leaves the toolbar INVISIBLE, and it
         * would otherwise not be drawn during the slide.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            running = true;

            // Set visibility to VISIBLE just before starting the animation
            toolbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            running = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // Not used
        }
    }
}
