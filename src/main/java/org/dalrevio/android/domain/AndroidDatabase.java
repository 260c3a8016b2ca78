package org.dalrevio.android.domain;

import org.dalrevio.android.domain.database.DatabaseWrapper;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. One named database file, its schema version and, while it is open, its wrapper.
 */
public class AndroidDatabase {
    private final String name;
    private final String path;
    private final int version;
    /**
     * Set by the manager's connectDatabase and cleared to null by closeDatabase.
     */
    private DatabaseWrapper databaseWrapper;

    public AndroidDatabase(String name, String path, int version) {
        this.name = name;
        this.path = path;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }

    /** Null while the database is not open. */
    public DatabaseWrapper getDatabaseWrapper() {
        return databaseWrapper;
    }

    /**
     * Package-private, so only the managers in this package switch the wrapper.
     */
    void setDatabaseWrapper(DatabaseWrapper databaseWrapper) {
        this.databaseWrapper = databaseWrapper;
    }
}
