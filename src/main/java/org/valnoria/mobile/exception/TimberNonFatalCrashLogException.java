package org.valnoria.mobile.exception;

/**
 * Written from its caller (CrashlyticsTree): wraps an error-level log message that came without a
 * throwable, so that it can be reported as a non-fatal exception.
 */
public class TimberNonFatalCrashLogException extends Exception {
    /**
     * The exception carries only the message, with no cause, and its stack trace is where it was
     * created.
     */
    public TimberNonFatalCrashLogException(String message) {
        super(message);
    }
}
