package org.dalrevio.android.domain.config;

import org.dalrevio.android.domain.AndroidDatabase;
import org.dalrevio.android.domain.AndroidDatabaseBaseManager;
import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.log.DBToolsLogger;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Names the databases of an app and the wrapper, content-values and logger types to use.
 */
public interface DatabaseConfig {
    /**
     * Called once from the AndroidDatabaseManager constructor, which expects addDatabase to be
     * called here for each database.
     */
    void identifyDatabases(AndroidDatabaseBaseManager databaseManager);

    /**
     * Called on each connect that finds no open wrapper. The wrapper should open the file at
     * database.getPath().
     */
    DatabaseWrapper createNewDatabaseWrapper(AndroidDatabase database);

    DBToolsContentValues createNewDBToolsContentValues();

    DBToolsLogger createNewDBToolsLogger();
}
