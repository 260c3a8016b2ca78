package org.dalrevio.android.domain;

/**
 * Replacement for the unserved database-access library (org.dalrevio): only the members this app
 * calls. Told, on the main thread, when a writable manager has changed its table.
 */
public interface DBToolsTableChangeListener {
    void onTableChange(DatabaseTableChange tableChange);
}
