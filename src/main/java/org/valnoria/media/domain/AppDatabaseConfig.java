/*
 * Configures the database layer by registering the catalog, sync and udata databases with a
 * manager. It also supplies the factories the manager asks for: SQLite wrappers, Android content
 * values and an Android logger.
 */
package org.valnoria.media.domain;

import android.app.Application;

import org.dalrevio.android.domain.AndroidDatabase;
import org.dalrevio.android.domain.AndroidDatabaseBaseManager;
import org.dalrevio.android.domain.config.DatabaseConfig;
import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.SQLiteDatabaseWrapper;
import org.dalrevio.android.domain.database.contentvalues.AndroidDBToolsContentValues;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.log.DBToolsAndroidLogger;
import org.dalrevio.android.domain.log.DBToolsLogger;

public class AppDatabaseConfig implements DatabaseConfig {

    private Application application;

    public AppDatabaseConfig(Application application) {
        this.application = application;
    }

    @Override
    public void identifyDatabases(AndroidDatabaseBaseManager databaseManager) {
        databaseManager.addDatabase(application, DatabaseManager.CATALOG_DATABASE_NAME, DatabaseManager.CATALOG_VERSION, 0);
        // The sync database shares the catalog version because swapSyncDatabases renames its file
        // over the catalog file, so both must hold one schema.
        databaseManager.addDatabase(application, DatabaseManager.SYNC_DATABASE_NAME, DatabaseManager.CATALOG_VERSION, 0);
        databaseManager.addDatabase(application, DatabaseManager.USER_DATABASE_NAME, DatabaseManager.USER_VERSION, 0);
    }

    @Override
    public DatabaseWrapper createNewDatabaseWrapper(AndroidDatabase database) {
        // Opens the wrapper by the database's file path; DatabaseManager overrides this method
        // with the same body.
        return new SQLiteDatabaseWrapper(database.getPath());
    }

    @Override
    public DBToolsContentValues createNewDBToolsContentValues() {
        return new AndroidDBToolsContentValues();
    }

    @Override
    public DBToolsLogger createNewDBToolsLogger() {
        return new DBToolsAndroidLogger();
    }

}
