package org.valnoria.mormonchannel.client.android.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A view background that draws an image over the view's whole area: stretched to fill it
 * (scale type 0, the default) or scaled to cover it keeping its proportions, centred and cropped
 * (scale type 1).
 */
public class BackgroundDrawable extends Drawable {

	public static final int SCALE_FIT_XY = 0;
	public static final int SCALE_CENTER_CROP = 1;

	protected View view;
	protected Drawable image;
	/**
	 * Any value other than SCALE_CENTER_CROP draws the image stretched.
	 */
	protected int scaleType = SCALE_FIT_XY;

	public BackgroundDrawable(View view, int resId) {
		this(view, view.getResources().getDrawable(resId));
	}

	public BackgroundDrawable(View view, Drawable image) {
		this.view = view;
		this.image = image;
	}

	public void setScaleType(int scaleType) {
		this.scaleType = scaleType;
		invalidateSelf();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		int w = bounds.width();
		int h = bounds.height();
		int iw = image.getIntrinsicWidth();
		int ih = image.getIntrinsicHeight();
		// Images without a size of their own (colours, shapes) are always stretched.
		if (scaleType == SCALE_CENTER_CROP && iw > 0 && ih > 0) {
			// The larger ratio makes the image cover both sides. For example, a 100x50 image in a
			// 200x200 view scales by max(2, 4) = 4 to 400x200, with left at -100.
			float scale = Math.max((float) w / iw, (float) h / ih);
			int sw = Math.round(iw * scale);
			int sh = Math.round(ih * scale);
			int left = bounds.left + (w - sw) / 2;
			int top = bounds.top + (h - sh) / 2;
			canvas.save();
			// The scaled image overflows the bounds on one axis, so drawing is clipped to them.
			canvas.clipRect(bounds);
			image.setBounds(left, top, left + sw, top + sh);
			image.draw(canvas);
			canvas.restore();
		} else {
			image.setBounds(bounds);
			image.draw(canvas);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		image.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		image.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return scaleType == SCALE_CENTER_CROP ? image.getOpacity() : PixelFormat.TRANSLUCENT;
	}
}
