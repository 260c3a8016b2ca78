package org.valnoria.media.util;

import android.graphics.Color;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Colour arithmetic for the paging toolbar.
 */
@Singleton
public class ColorUtil {

    @Inject
    public ColorUtil() {
    }

    /**
     * Mixes two colours channel by channel: ratio 1 gives color1, ratio 0 gives color2.
     */
    public int blendColors(int color1, int color2, float ratio) {
        // For example, ratio 0.25 with red channels 200 and 40 gives 200*0.25 + 40*0.75 = 80. Each
        // channel is rounded to the nearest whole number.
        float inverse = 1f - ratio;
        float a = Color.alpha(color1) * ratio + Color.alpha(color2) * inverse;
        float r = Color.red(color1) * ratio + Color.red(color2) * inverse;
        float g = Color.green(color1) * ratio + Color.green(color2) * inverse;
        float b = Color.blue(color1) * ratio + Color.blue(color2) * inverse;
        return Color.argb(Math.round(a), Math.round(r), Math.round(g), Math.round(b));
    }
}
