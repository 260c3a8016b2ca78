package org.dalrevio.android.domain.log;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. The logger the database managers write to.
 */
public interface DBToolsLogger {
    /**
     * An info-level message under a tag; this interface has no other level.
     */
    void i(String tag, String message);
}
