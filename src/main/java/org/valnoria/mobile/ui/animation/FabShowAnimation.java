/*
 * Slides a floating action button up from below the screen into its laid-out position over 250 ms.
 * The start offset is the display height minus the button's top offset within its parent, read
 * when the object is built, and a decelerating interpolator is used. The listener makes the button
 * visible as the slide starts, which undoes the GONE state that FabHideAnimation leaves behind.
 */
package org.valnoria.mobile.ui.animation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class FabShowAnimation extends AnimationSet {

    private static final int DURATION = 250;

    public FabShowAnimation(@NonNull FloatingActionButton fab) {
        super(true);
        setup(fab);
    }

    private void setup(FloatingActionButton fab) {
        // Runs in reverse of the hide: it starts delta pixels below and ends at offset 0. For
        // example, with a 1920 px display and a top of 1700, it rises 220 px.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, getHideShowDelta(fab), 0);
        translateAnimation.setDuration(DURATION);
        translateAnimation.setInterpolator(new LinearOutSlowInInterpolator());
        translateAnimation.setAnimationListener(new InternalAnimationListener(fab));
        addAnimation(translateAnimation);
    }

    /**
     * Method that determines how much upward animation distance is needed
     */
    private int getHideShowDelta(FloatingActionButton fab) {
        DisplayMetrics realMetrics;
        realMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)fab.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(realMetrics);
        int screenHeight = realMetrics.heightPixels;
        return screenHeight - fab.getTop();
    }

    /**
     * A static listener, so it keeps a reference to the button only.
     */
    private static class InternalAnimationListener implements Animation.AnimationListener {

        FloatingActionButton fab;

        public InternalAnimationListener(@NonNull FloatingActionButton fab) {
            this.fab = fab;
        }

        /**
         * The button has to be visible as soon as the animation starts. If it were left GONE, for
         * example after FabHideAnimation, nothing would be drawn during the slide.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            fab.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
