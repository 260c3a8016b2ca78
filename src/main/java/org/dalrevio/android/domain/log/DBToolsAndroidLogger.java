package org.dalrevio.android.domain.log;

import android.util.Log;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Writes to Android's log.
 */
public class DBToolsAndroidLogger implements DBToolsLogger {
    @Override
    public void i(String tag, String message) {
        // Info level only; tag and message are passed to Log.i unchanged.
        Log.i(tag, message);
    }
}
