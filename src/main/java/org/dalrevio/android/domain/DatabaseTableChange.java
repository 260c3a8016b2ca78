package org.dalrevio.android.domain;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. The notice that rows of a table were inserted, updated or deleted.
 */
public class DatabaseTableChange {
    /**
     * The writable manager's getTableName().
     */
    private final String tableName;

    public DatabaseTableChange(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
