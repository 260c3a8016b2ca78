package org.dalrevio.android.domain.log;

/**
 * Replacement for the unserved database-access library (org.dalrevio): only the members this app
 * calls. The logger the database managers write to.
 */
public interface DBToolsLogger {
    void i(String tag, String message);
}
