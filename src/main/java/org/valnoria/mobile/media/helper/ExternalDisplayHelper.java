package org.valnoria.mobile.media.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nonnull;

/**
 * This helper is used to get notifications for monitored external display connections.
 */
public class ExternalDisplayHelper {
    private static final String SHARED_PREFS_NAME = "ExternalDisplayHelper.Prefs";

    /**
     * Key persisted in private shared preferences, so the last known state survives process
     * restarts.
     */
    private static final String PREFS_CONNECTED = "ExternalDisplayHelper.Prefs.Connected";

    private static ExternalDisplayHelper instance;

    @Nonnull
    protected SharedPreferences sharedPrefs;

    /**
     * Weak references let listeners be collected without removeListener; cleared entries are
     * pruned in removeListener and notifyListeners.
     */
    private List<WeakReference<ExternalDisplayConnectionListener>> listenerList = new LinkedList<>();
    private final ReentrantLock listenersLock = new ReentrantLock();

    /**
     * Retrieves or creates a new {@link ExternalDisplayHelper}
     * instance for usage throughout the app.
     *
     * @param application The Application used to retrieve the shared preferences.
     *
     * @return A {@link ExternalDisplayHelper} for usage throughout the app
     */
    public static synchronized ExternalDisplayHelper getInstance(Application application) {
        // Only the first Application passed is used; synchronized so concurrent callers share one
        // instance.
        if (instance == null) {
            instance = new ExternalDisplayHelper(application);
        }

        return instance;
    }

    private ExternalDisplayHelper(Application application) {
        sharedPrefs = application.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Retrieves whether the most recent change in external display connection was a connection
     *
     * @return true if the most recently known external display connection state is connected
     */
    public boolean isExternalDisplayConnected() {
        // Defaults to false when no state was ever stored.
        return sharedPrefs.getBoolean(PREFS_CONNECTED, false);
    }

    /**
     * Sets the current external display connection state.  This will notify any listeners,
     * whether it was just connected or disconnected.
     *
     * @param externalDisplayConnected the new external display connection state
     */
    public void setExternalDisplayConnected(boolean externalDisplayConnected) {
        // apply() writes asynchronously, but the in-memory value is updated immediately, so a read
        // right after sees the new state.
        sharedPrefs.edit().putBoolean(PREFS_CONNECTED, externalDisplayConnected).apply();
        // Listeners are notified on every call, even when the state has not changed.
        notifyListeners(externalDisplayConnected);
    }

    public void addListener(ExternalDisplayConnectionListener listener) {
        // Lock released without try/finally; an exception while it is held would leave it locked.
        listenersLock.lock();
        listenerList.add(new WeakReference<>(listener));
        listenersLock.unlock();
    }

    public void removeListener(ExternalDisplayConnectionListener listener) {
        listenersLock.lock();
        for (Iterator<WeakReference<ExternalDisplayConnectionListener>> iterator = listenerList.iterator(); iterator.hasNext(); ) {
            WeakReference<ExternalDisplayConnectionListener> weakRef = iterator.next();
            // Also drops entries whose referent was collected. Every matching entry goes, so a
            // listener added twice is removed completely.
            if (weakRef.get() == null || weakRef.get() == listener) {
                iterator.remove();
            }
        }
        listenersLock.unlock();
    }

    private void notifyListeners(boolean connected) {
        listenersLock.lock();
        // Callbacks run on the caller's thread while the lock is held. ReentrantLock lets a
        // listener re-enter add/remove on the same thread, but the LinkedList iterator then throws
        // ConcurrentModificationException.
        for (Iterator<WeakReference<ExternalDisplayConnectionListener>> iterator = listenerList.iterator(); iterator.hasNext(); ) {
            WeakReference<ExternalDisplayConnectionListener> weakRef = iterator.next();
            ExternalDisplayConnectionListener listener = weakRef.get();
            if (listener == null) {
                iterator.remove();
            } else {
                if (connected) {
                    listener.onExternalDisplayConnected();
                } else {
                    listener.onExternalDisplayDisconnected();
                }
            }
        }
        listenersLock.unlock();
    }

    /**
     * This {@link ExternalDisplayConnectionListener} is used to get notifications of external
     * display connections.
     **/
    public interface ExternalDisplayConnectionListener {
        /**
         * Called after an external display has been connected
         */
        void onExternalDisplayConnected();

        /**
         * Called after an external display has been disconnected
         */
        void onExternalDisplayDisconnected();
    }
}
