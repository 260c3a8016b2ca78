/*
 * Implements the library's logger on top of Android's Log class. The five ordinary priorities all
 * go through one helper, which turns a null message into an empty one and appends the throwable's
 * stack trace before calling Log.println. The wtf pair goes to Log.wtf directly instead.
 */
package org.valnoria.mobile.log;

import android.util.Log;

/**
 * The library's default {@link LdsLogger}, written from its callers: every call goes to logcat
 * through {@link Log}, a throwable's stack trace appended to the message.
 */
public class LdsMobileLogger implements LdsLogger {

    public LdsMobileLogger() {
    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    @Override
    public void v(String tag, String msg, Throwable t) {
        log(Log.VERBOSE, tag, msg, t);
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    @Override
    public void d(String tag, String msg, Throwable t) {
        log(Log.DEBUG, tag, msg, t);
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    @Override
    public void i(String tag, String msg, Throwable t) {
        log(Log.INFO, tag, msg, t);
    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    @Override
    public void w(String tag, String msg, Throwable t) {
        log(Log.WARN, tag, msg, t);
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    @Override
    public void e(String tag, String msg, Throwable t) {
        log(Log.ERROR, tag, msg, t);
    }

    /**
     * wtf skips the shared helper and uses Log.wtf, so the platform's own failure handling
     * applies. A null message is still replaced with "".
     */
    @Override
    public void wtf(String tag, String msg) {
        Log.wtf(tag, msg == null ? "" : msg);
    }

    @Override
    public void wtf(String tag, String msg, Throwable t) {
        // Here the throwable goes to Log.wtf as its own argument, so the message text is not
        // extended.
        Log.wtf(tag, msg == null ? "" : msg, t);
    }

    /**
     * For example, msg "load failed" with an IOException logs "load failed\n" followed by the
     * trace. With a null msg, only a newline and the trace are logged.
     */
    private void log(int priority, String tag, String msg, Throwable t) {
        if (msg == null) {
            msg = "";
        }
        if (t != null) {
            msg += "\n" + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, msg);
    }
}
