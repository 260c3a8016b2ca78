/*
 * Replacement for the unserved ExoMedia 3.x library (com.devbrackets.android.exomedia): only the
 * members this app calls, written from the callers' needs; playback is Android's own MediaPlayer.
 */
package com.devbrackets.android.exomedia.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

/**
 * While started, calls the listener on the main thread every {@link #REPEAT_DELAY_MS}.
 */
public class Repeater {
    public static final int REPEAT_DELAY_MS = 500;

    public interface RepeatListener {
        void onRepeat();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private RepeatListener repeatListener;
    private boolean running = false;

    private final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (repeatListener != null) {
                repeatListener.onRepeat();
            }
            if (running) {
                handler.postDelayed(this, REPEAT_DELAY_MS);
            }
        }
    };

    public void setRepeatListener(@Nullable RepeatListener repeatListener) {
        this.repeatListener = repeatListener;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.post(repeatRunnable);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(repeatRunnable);
    }

    public boolean isRunning() {
        return running;
    }
}
