/*
 * Manages the catalog, sync and udata SQLite databases as a singleton: it creates the user tables,
 * upgrades databases by version, and swaps a downloaded sync copy into the catalog's place. The
 * update flow runs in two calls. replaceSyncDatabase moves a new file into the sync slot.
 * swapSyncDatabases then checks that copy for a meta row, closes both databases, deletes the
 * catalog files, renames the sync files over them and records the new versions in Prefs. log and
 * prefs are field-injected after the constructor runs, so they are usable only once injection has
 * finished.
 */
package org.valnoria.media.domain;

import android.app.Application;
import android.database.Cursor;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.dalrevio.android.domain.AndroidDatabase;
import org.dalrevio.android.domain.config.DatabaseConfig;
import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.SQLiteDatabaseWrapper;
import org.valnoria.media.App;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.log.LdsLogger;

@Singleton
public class DatabaseManager extends DatabaseBaseManager {

    private static final String TAG = App.createTag(DatabaseManager.class);

    public static final String CATALOG_DATABASE_NAME = "catalog";
    public static final String SYNC_DATABASE_NAME = "sync";
    public static final String USER_DATABASE_NAME = "udata";

    /**
     * onUpgrade compares the stored version with these: a catalog mismatch goes to
     * onCleanDatabase, while udata follows the step chain below.
     */
    public static final int CATALOG_VERSION = 2;
    public static final int USER_VERSION = 4;

    /**
     * Non-null only while a swap runs; swapSyncDatabases returns false at once when it finds one.
     * Each branch of a swap counts it down and sets it back to null.
     */
    private CountDownLatch mCountDownLatch = null;
    /**
     * Executed in the version 3 step just before playback_position is created.
     */
    private static final String DROP_CURRENT_POSITION = "DROP TABLE IF EXISTS current_position;";

    @Inject
    LdsLogger log;

    @Inject
    Prefs prefs;

    @Inject
    Application application;

    @Inject
    public DatabaseManager(DatabaseConfig config) {
        super(config);
    }

    @Override
    public DatabaseWrapper createNewDatabaseWrapper(AndroidDatabase database) {
        return new SQLiteDatabaseWrapper(database.getPath());
    }

    /**
     * Only udata gets tables; unlike the base onCreate, the catalog and sync databases are left
     * without tables here.
     */
    @Override
    public void onCreate(@Nonnull AndroidDatabase database) {
        log.i(TAG, "Creating database: " + database.getName());

        if (USER_DATABASE_NAME.equals(database.getName())) {
            super.createUdataTables(database);
        }
    }

    /**
     * Dispatches by database name; sync matches neither branch, so nothing happens for it.
     * Example: udata stored at 2, with USER_VERSION 4, enters handleUserDatabaseUpgrade with
     * oldVersion 2.
     */
    @Override
    public void onUpgrade(AndroidDatabase database, int oldVersion, int newVersion) {
        log.i(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);

        // Catalog Database
        if (CATALOG_DATABASE_NAME.equals(database.getName())) {
            // Any differing stored version, older or newer, goes to onCleanDatabase rather than a
            // stepwise migration.
            if (oldVersion != CATALOG_VERSION) {
                onCleanDatabase(database);
            }
        }
        // User Database
        else if (USER_DATABASE_NAME.equals(database.getName())) {
            if (oldVersion != USER_VERSION) {
                handleUserDatabaseUpgrade(database, oldVersion);
            }
        }
    }

    /**
     * Returns true only when the sync file has replaced the catalog file. It returns false when a
     * swap is already running, when either database is unregistered, when sync has no meta rows,
     * or when deleting the old catalog or the rename fails.
     */
    public boolean swapSyncDatabases() {
        if (mCountDownLatch == null) {

            mCountDownLatch = new CountDownLatch(1);

            log.i(TAG, "Swapping sync database");

            AndroidDatabase mainDatabase = getDatabase(CATALOG_DATABASE_NAME);
            AndroidDatabase syncDatabase = getDatabase(SYNC_DATABASE_NAME);

            boolean swapped = false;

            if (mainDatabase != null && syncDatabase != null) {

                File mainDatabaseFile = new File(mainDatabase.getPath());
                File syncDatabaseFile = new File(syncDatabase.getPath());

                // Requires at least one meta row in sync, so an empty sync copy is not swapped in.
                if (checkMetadata(SYNC_DATABASE_NAME)) {
                    // Both connections close before the files are touched, so no open handle
                    // points at a file being deleted or renamed.
                    closeDatabase(CATALOG_DATABASE_NAME);
                    closeDatabase(SYNC_DATABASE_NAME);

                    log.d(TAG, "Closed Databases");

                    // A missing catalog file counts as already deleted, so the rename can still go
                    // ahead when no catalog exists yet.
                    if (!mainDatabaseFile.exists() || deleteDatabaseFiles(mainDatabaseFile)) {

                        log.d(TAG, "Deleted Old Catalog");

                        if (renameDatabaseFiles(syncDatabaseFile, mainDatabaseFile)) {

                            log.d(TAG, "Swapped Catalog");

                            // Record the schema and catalog versions in the prefs
                            setVersions();
                            log.d(TAG, "Set Catalog and Schema Version");


                            swapped = true;
                            // Counting down releases any thread waiting on the latch; the null
                            // then lets the next call start a new swap.
                            mCountDownLatch.countDown();
                            mCountDownLatch = null;

                            log.i(TAG, "Finished Swapping sync database");

                        } else {
                            mCountDownLatch.countDown();
                            mCountDownLatch = null;

                            log.i(TAG, "FAILED to move sync database to main database");
                        }
                    } else {
                        mCountDownLatch.countDown();
                        mCountDownLatch = null;

                        log.i(TAG, "FAILED to delete main database");
                    }
                } else {
                    mCountDownLatch.countDown();
                    mCountDownLatch = null;
                }

            } else {
                mCountDownLatch.countDown();
                mCountDownLatch = null;
            }

            return swapped;
        }

        return false;
    }

    /**
     * Reconnects the catalog, which is now the former sync file, and copies the first meta row
     * into Prefs. Nothing is written when the database, wrapper or cursor is missing or the table
     * is empty.
     */
    private void setVersions() {
        connectDatabase(CATALOG_DATABASE_NAME);

        AndroidDatabase catalogDatabase = getDatabase(CATALOG_DATABASE_NAME);
        if (catalogDatabase != null) {
            DatabaseWrapper database = catalogDatabase.getDatabaseWrapper();
            if (database != null && database.isOpen()) {

                String query = "SELECT " + "schema_version" + "," + "catalog_version" + " FROM " + "meta";
                Cursor cursor = database.rawQuery(query, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // A schema_version of zero or below is stored as 0.
                        prefs.setDatabaseSchemaVersion(cursor.getInt(0) > 0 ? cursor.getInt(0) : 0);
                        prefs.setCatalogVersion(cursor.getInt(0) > 0 ?  cursor.getInt(1) : 0);
                    }
                    cursor.close();
                }
            }
        }
    }

    /**
     * Connects the named database and counts its meta rows with count(1). metaRowCount starts at
     * -1, so a missing database, closed wrapper, null cursor or empty result returns false.
     * Example: one meta row gives 1 > 0, so the result is true.
     */
    private boolean checkMetadata(String databaseName) {
        long metaRowCount = -1;

        connectDatabase(databaseName);

        AndroidDatabase database = getDatabase(databaseName);
        if (database != null) {
            DatabaseWrapper dbWrapper = database.getDatabaseWrapper();
            if (dbWrapper != null && dbWrapper.isOpen()) {

                String[] columns = {"count(1)"};
                Cursor cursor = dbWrapper.query("meta", columns, null, null, null, null, null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        metaRowCount = cursor.getLong(0);
                    }
                    cursor.close();

                }
            }
        }

        return metaRowCount > 0;
    }

    /**
     * Moves the file at newSyncDbPath into the sync database's location, closing sync first and
     * deleting its old files when present. Returns false if sync is unregistered or the delete or
     * rename fails. The new file's content is not checked here; swapSyncDatabases checks its meta
     * row later.
     */
    public boolean replaceSyncDatabase(String newSyncDbPath) {
        boolean replaced = false;

        File newSyncDatabaseFile = new File(newSyncDbPath);

        AndroidDatabase syncDatabase = getDatabase(SYNC_DATABASE_NAME);

        if (syncDatabase != null) {

            File syncDatabaseFile = new File(syncDatabase.getPath());

            closeDatabase(SYNC_DATABASE_NAME);

            if (!syncDatabaseFile.exists() || deleteDatabaseFiles(syncDatabaseFile)) {

                if (renameDatabaseFiles(newSyncDatabaseFile, syncDatabaseFile)) {

                    replaced = true;

                    log.i(TAG, "Finished Replacing sync database");

                } else {
                    log.i(TAG, "FAILED to move new sync database to sync database");
                }
            } else {
                log.i(TAG, "FAILED to delete old sync database");
            }
        }

        return replaced;
    }

    // region Upgrades

    private void handleUserDatabaseUpgrade(AndroidDatabase database, int oldVersion) {
        // Each case enters the chain at the old version, and each step calls the next one directly
        // instead of using switch fall-through. Versions outside 1 to 3, for example 0 or 5, go to
        // onCleanDatabase.
        switch (oldVersion) {
            case 1: {
                upgradeUserDatabaseFromVersion1(database);
                break;
            }
            case 2: {
                upgradeUserDatabaseFromVersion2(database);
                break;
            }
            case 3: {
                upgradeUserDatabaseFromVersion3(database);
                break;
            }
            default: {
                onCleanDatabase(database);
            }
        }
    }

    /**
     * Example: from version 1 the chain runs steps 1, 2 and 3 in order.
     */
    private void upgradeUserDatabaseFromVersion1(AndroidDatabase database) {
        LocationStackManager.executeSql(database, "CREATE TABLE IF NOT EXISTS location_stack (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "layer INTEGER NOT NULL," +
                "stack_id INTEGER," +
                "secondary_stack_id INTEGER," +
                "layer_type INTEGER," +
                "media_type INTEGER," +
                "UNIQUE(layer)" +
                ");");

        upgradeUserDatabaseFromVersion2(database);
    }

    private void upgradeUserDatabaseFromVersion2(AndroidDatabase database) {
        // Dropping first discards the old table and its rows, since CREATE TABLE IF NOT EXISTS
        // alone would leave an existing table unchanged.
        LocationStackManager.executeSql(database, "DROP TABLE IF EXISTS location_stack;");
        LocationStackManager.executeSql(database, "CREATE TABLE IF NOT EXISTS location_stack (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "layer INTEGER NOT NULL," +
                "stack_id INTEGER," +
                "secondary_stack_id INTEGER," +
                "layer_type INTEGER," +
                "media_type INTEGER," +
                "UNIQUE(layer)" +
                ");");

        PlayListManager.executeSql(database, "CREATE TABLE IF NOT EXISTS play_list (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "title TEXT NOT NULL," +
                "description TEXT NOT NULL" +
                ");");

        PlayListItemMapManager.executeSql(database, "CREATE TABLE IF NOT EXISTS play_list_item_map (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "playlist_id INTEGER NOT NULL," +
                "item_id INTEGER NOT NULL," +
                "item_language INTEGER NOT NULL," +
                "FOREIGN KEY (playlist_id) REFERENCES play_list (_id)," +
                "UNIQUE(playlist_id, item_id) ON CONFLICT IGNORE" +
                ");");

        upgradeUserDatabaseFromVersion3(database);
    }

    private void upgradeUserDatabaseFromVersion3(AndroidDatabase database) {
        // Every path from versions 1, 2 and 3 ends with this step.
        PlaybackPositionManager.executeSql(database, DROP_CURRENT_POSITION);
        PlaybackPositionManager.executeSql(database, "CREATE TABLE IF NOT EXISTS playback_position (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "item_id INTEGER NOT NULL," +
                "language_id INTEGER NOT NULL," +
                "position INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS playback_positionitem_id_IDX ON playback_position (item_id);" +
                "CREATE INDEX IF NOT EXISTS playback_positionlanguage_id_IDX ON playback_position (language_id);");
    }

    // endregion Upgrades
}
