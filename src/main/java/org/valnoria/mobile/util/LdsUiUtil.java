/*
 * Exposes the size and density of the default display, read through the injected WindowManager.
 */
package org.valnoria.mobile.util;

import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Written from its callers: the screen metrics that feedback reports.
 */
@Singleton
public class LdsUiUtil {
    private final WindowManager windowManager;

    @Inject
    public LdsUiUtil(WindowManager windowManager, InputMethodManager inputMethodManager) {
        this.windowManager = windowManager;
    }

    public DisplayMetrics getDisplayMetrics() {
        // A new DisplayMetrics is filled on each call, so callers get a current snapshot that they
        // may modify freely.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
