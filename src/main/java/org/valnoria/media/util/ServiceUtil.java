package org.valnoria.media.util;

import android.app.ActivityManager;

import javax.inject.Inject;

/**
 * Holds the ActivityManager for service look-ups; nothing in the program calls it yet, so it has
 * only what its generated factory and injector name.
 */
public class ServiceUtil {

    /**
     * Set by injection only when the instance comes from the object graph.
     */
    @Inject ActivityManager activityManager;

    @Inject
    public ServiceUtil() {
    }
}
