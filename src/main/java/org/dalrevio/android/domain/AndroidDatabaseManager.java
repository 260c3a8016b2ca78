package org.dalrevio.android.domain;

import org.dalrevio.android.domain.config.DatabaseConfig;
import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.log.DBToolsLogger;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. A database manager whose databases, wrappers, content values and logger come from a
 * DatabaseConfig.
 */
public abstract class AndroidDatabaseManager extends AndroidDatabaseBaseManager {
    private final DatabaseConfig databaseConfig;
    private final DBToolsLogger logger;

    public AndroidDatabaseManager(DatabaseConfig databaseConfig) {
        this.databaseConfig = databaseConfig;
        // The logger is set before identifyDatabases so that getLogger works during it.
        // identifyDatabases runs inside this constructor, before any subclass field is
        // initialized.
        this.logger = databaseConfig.createNewDBToolsLogger();
        databaseConfig.identifyDatabases(this);
    }

    @Override
    public DatabaseWrapper createNewDatabaseWrapper(AndroidDatabase database) {
        return databaseConfig.createNewDatabaseWrapper(database);
    }

    @Override
    public DBToolsContentValues createNewDBToolsContentValues() {
        return databaseConfig.createNewDBToolsContentValues();
    }

    @Override
    public DBToolsLogger getLogger() {
        return logger;
    }
}
