/*
 * Reveals a view by fading it in from transparent while sliding it down from one view-height above
 * its place to its place, both over 500 ms. The listener makes the view VISIBLE as the animation
 * starts, so it is drawn while it fades in, and keeps the flag that isRunning returns.
 */
package org.valnoria.media.ui.mobile.animation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

public class TopViewShowAnimation extends AnimationSet {
	private static final int DURATION = 500;

	private boolean running;

	public TopViewShowAnimation(View toolbar) {
		super(false);

		setup(toolbar);
	}

	private void setup(View toolbar) {
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(DURATION);
		addAnimation(fadeIn);

		// The start offset is in pixels and comes from getHeight, read once here. A height of 0
		// leaves only the fade.
		TranslateAnimation slideDown =
				new TranslateAnimation(0, 0, -toolbar.getHeight(), 0);
		slideDown.setDuration(DURATION);
		addAnimation(slideDown);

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
			toolbar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			running = false;
		}

		@Override public void onAnimationRepeat(Animation animation) {}
	}
}
