package org.dalrevio.android.domain.log;

import android.util.Log;

/**
 * Replacement for the unserved database-access library (org.dalrevio): only the members this app
 * calls. Writes to Android's log.
 */
public class DBToolsAndroidLogger implements DBToolsLogger {
    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
