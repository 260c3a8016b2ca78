package org.valnoria.mobile.log;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import org.valnoria.mobile.exception.TimberNonFatalCrashLogException;

import timber.log.Timber;

/**
 *
 * Simple {@link Timber.Tree} implementation that logs Errors to Fabric Crashlytics.
 *
 * To use, just install this in your {@link android.app.Application} subclass's onCreate.
 * <code>
 *     Fabric.with(this, new Crashlytics());
 *
 *     if (BuildConfig.DEBUG) {
 *         Timber.plant(new Timber.DebugTree());
 *     } else {
 *         Timber.plant(new CrashlyticsTree());
 *     }
 * </code>
 *
 */
@SuppressWarnings({"UnusedDeclaration","WeakerAccess"})
public class CrashlyticsTree extends Timber.Tree {

    // Only ERROR priority reaches log(); everything else is dropped by Timber before formatting.
    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority == Log.ERROR;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Rechecked here so a direct call to log() with another priority still sends nothing.
        if (priority == Log.ERROR) {
            if (t != null) {
                // The message travels as a breadcrumb alongside the throwable, since logException
                // records only the throwable.
                Crashlytics.log(1, "message", message);
                Crashlytics.logException(t);
            } else {
                // With no throwable, the message is wrapped so it still shows up as a non-fatal
                // report.
                Crashlytics.logException(new TimberNonFatalCrashLogException(message));
            }
        }
    }
}
