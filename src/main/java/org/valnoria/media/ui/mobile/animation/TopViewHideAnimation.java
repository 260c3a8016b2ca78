/*
 * Hides a view by fading it from opaque to transparent while sliding it up by its own height, both
 * over the same 500 ms, and sets it INVISIBLE once finished. A private listener records start and
 * end, so isRunning reports whether the animation is in progress.
 */
package org.valnoria.media.ui.mobile.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class TopViewHideAnimation extends AnimationSet {
	private static final int DURATION = 500;

	private boolean running;

	public TopViewHideAnimation(View toolbar) {
		// Passing false lets the fade and the slide each keep their own interpolator instead of
		// sharing one set by the AnimationSet.
		super(false);

		setup(toolbar);
	}

	private void setup(View toolbar) {
		AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setDuration(DURATION);
		addAnimation(fadeOut);

		// The offset is in pixels and comes from getHeight, read once here. A view that has not
		// been laid out yet reports 0, which leaves only the fade.
		TranslateAnimation slideUp =
				new TranslateAnimation(0, 0, 0, -toolbar.getHeight());
		slideUp.setDuration(DURATION);
		addAnimation(slideUp);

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

		@Override
		public void onAnimationStart(Animation animation) {
			running = true;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			running = false;
			// INVISIBLE keeps the view's layout space, unlike GONE, so the surrounding layout does
			// not shift when it disappears.
			toolbar.setVisibility(View.INVISIBLE);
		}

		@Override public void onAnimationRepeat(Animation animation) {}
	}
}
