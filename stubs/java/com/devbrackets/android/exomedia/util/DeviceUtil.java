/*
 * Replacement for the unserved ExoMedia 3.x library (com.devbrackets.android.exomedia): only the
 * members this app calls, written from the callers' needs; playback is Android's own MediaPlayer.
 */
package com.devbrackets.android.exomedia.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

/**
 * Answers questions about the device. This replacement always plays through MediaPlayer; the
 * answer of {@link #supportsExoPlayer(Context)} only matters to the callers that ask it.
 */
public class DeviceUtil {
    /**
     * @return True on devices that ExoPlayer runs on (Android 4.1 and later)
     */
    public boolean supportsExoPlayer(@NonNull Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
