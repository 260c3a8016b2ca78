package org.valnoria.mobile.log;

/**
 * Logging interface of the library, written from its callers: one method per log priority, each
 * with and without a throwable.
 */
public interface LdsLogger {
    /**
     * Each priority comes in two forms; the three-argument form also reports the throwable.
     */
    void v(String tag, String msg);

    void v(String tag, String msg, Throwable t);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable t);

    void i(String tag, String msg);

    void i(String tag, String msg, Throwable t);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable t);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable t);

    /**
     * The highest priority, for a condition that should never occur.
     */
    void wtf(String tag, String msg);

    void wtf(String tag, String msg, Throwable t);
}
