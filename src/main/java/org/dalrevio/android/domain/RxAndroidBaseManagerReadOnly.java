package org.dalrevio.android.domain;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. The base of the read-only (catalog) managers; their Observables come from DBToolsRxUtil.
 */
public abstract class RxAndroidBaseManagerReadOnly<T extends AndroidBaseRecord> extends AndroidBaseManager<T> {
    /**
     * Adds nothing. Every read method comes from AndroidBaseManager.
     */
    public RxAndroidBaseManagerReadOnly(AndroidDatabaseBaseManager databaseManager) {
        super(databaseManager);
    }
}
