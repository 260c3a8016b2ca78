/*
 * Slides a floating action button down off the bottom of the screen over 250 ms and then hides it.
 * The constructor builds one translate animation that ends one computed distance lower, uses an
 * accelerating interpolator, and attaches a listener that removes the button once the slide ends.
 * The distance is read once, when the object is built, so the button must already be laid out when
 * it is created.
 */
package org.valnoria.mobile.ui.animation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class FabHideAnimation extends AnimationSet {

    private static final long DURATION = 250L;

    public FabHideAnimation(@NonNull FloatingActionButton fab) {
        super(true);
        setup(fab);
    }

    private void setup(FloatingActionButton fab) {
        // Starts at the current position and ends delta pixels lower. For example, a display 1920
        // px high and a top offset of 1700 give a 220 px drop.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, getHideShowDelta(fab));
        translateAnimation.setDuration(DURATION);
        translateAnimation.setInterpolator(new FastOutLinearInInterpolator());
        translateAnimation.setAnimationListener(new InternalAnimationListener(fab));
        addAnimation(translateAnimation);
    }

    /**
     * Method that determines how much downward animation distance is needed
     */
    private int getHideShowDelta(FloatingActionButton fab) {
        // heightPixels comes from the default display's metrics. getTop is the button's offset
        // inside its parent, so the difference is display height minus that offset.
        DisplayMetrics realMetrics;
        realMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) fab.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(realMetrics);
        int screenHeight = realMetrics.heightPixels;
        return screenHeight - fab.getTop();
    }

    /**
     * The listener is static and holds only the button, not the enclosing set.
     */
    private static class InternalAnimationListener implements Animation.AnimationListener {

        FloatingActionButton fab;

        public InternalAnimationListener(@NonNull FloatingActionButton fab) {
            this.fab = fab;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        /**
         * GONE is applied only after the slide finishes, so the button stays drawn while it moves.
         * GONE also releases its layout space.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            // Finally set visibility to gone
            fab.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
