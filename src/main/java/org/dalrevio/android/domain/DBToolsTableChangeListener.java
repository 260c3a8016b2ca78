package org.dalrevio.android.domain;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Told, on the main thread, when a writable manager has changed its table.
 */
public interface DBToolsTableChangeListener {
    /**
     * Called once per change made outside a transaction, or once after a committed outermost
     * transaction.
     */
    void onTableChange(DatabaseTableChange tableChange);
}
