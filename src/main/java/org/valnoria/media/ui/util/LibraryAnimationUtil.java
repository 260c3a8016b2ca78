/*
 * Shows and hides views with an optional alpha fade driven by each view's ViewPropertyAnimator.
 */
package org.valnoria.media.ui.util;

import android.content.res.Resources;
import android.view.View;

import javax.inject.Inject;

/**
 * Fades views in and out.
 */
public class LibraryAnimationUtil {

    @Inject Resources resources;

    /**
     * Shows or hides a view; animated, it fades over the short animation time and ends GONE when
     * hidden.
     */
    public static void animateAlphaVisibility(final View view, final boolean visible, boolean animate) {
        // Cancels any fade in progress so its end action no longer fires, for example a hide that
        // would otherwise set GONE after this call shows the view.
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        if (visible) {
            // Only a view that is not already visible starts from alpha 0; a visible one, perhaps
            // mid-fade, continues from its current alpha.
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime)).withEndAction(null);
        } else {
            view.animate().alpha(0f).setDuration(view.getResources().getInteger(android.R.integer.config_shortAnimTime)).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // Alpha returns to 1 after hiding, so a later non-animated show or a plain
                    // setVisibility call displays the view fully.
                    view.setVisibility(View.GONE);
                    view.setAlpha(1f);
                }
            });
        }
    }
}
