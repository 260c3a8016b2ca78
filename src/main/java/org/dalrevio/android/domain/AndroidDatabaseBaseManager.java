package org.dalrevio.android.domain;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.log.DBToolsLogger;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Keeps the app's databases by name and opens each on first use: a file with schema
 * version 0 gets onCreate and onCreateViews, a file with another version than the registered one
 * gets onDropViews, onUpgrade and onCreateViews; the file is then stamped with the registered
 * version.
 */
public abstract class AndroidDatabaseBaseManager {
    /**
     * "" is the database file itself. The others are the SQLite journal and WAL files beside it.
     */
    private static final String[] DATABASE_FILE_SUFFIXES = {"", "-journal", "-wal", "-shm"};

    /**
     * Guarded by its own lock, since addDatabase and getDatabase do not lock the manager.
     */
    private final Map<String, AndroidDatabase> databases = new HashMap<>();

    public abstract void onCreate(@Nonnull AndroidDatabase database);

    public abstract void onCreateViews(@Nonnull AndroidDatabase database);

    public abstract void onDropViews(@Nonnull AndroidDatabase database);

    public abstract void onUpgrade(AndroidDatabase database, int oldVersion, int newVersion);

    public abstract DatabaseWrapper createNewDatabaseWrapper(AndroidDatabase database);

    public abstract DBToolsContentValues createNewDBToolsContentValues();

    public abstract DBToolsLogger getLogger();

    /** Registers a database file, in the app's database folder, by name; viewsVersion is not used here. */
    public void addDatabase(Context context, String databaseName, int version, int viewsVersion) {
        String path = context.getDatabasePath(databaseName).getAbsolutePath();
        synchronized (databases) {
            databases.put(databaseName, new AndroidDatabase(databaseName, path, version));
        }
    }

    /** The registered database, open or not; null for an unknown name. */
    public AndroidDatabase getDatabase(String databaseName) {
        synchronized (databases) {
            return databases.get(databaseName);
        }
    }

    public String getDatabasePath(String databaseName) {
        // Fails with a NullPointerException for a name that was never added.
        return getDatabase(databaseName).getPath();
    }

    /**
     * Synchronized on the manager so that two threads cannot open, create or upgrade the same file
     * at once.
     */
    public synchronized void connectDatabase(String databaseName) {
        AndroidDatabase database = getDatabase(databaseName);
        if (database == null) {
            throw new IllegalArgumentException("Unknown database: " + databaseName);
        }
        DatabaseWrapper wrapper = database.getDatabaseWrapper();
        // An open wrapper is reused. A closed one is replaced by a fresh wrapper.
        if (wrapper != null && wrapper.isOpen()) {
            return;
        }

        database.setDatabaseWrapper(createNewDatabaseWrapper(database));
        int oldVersion = database.getDatabaseWrapper().getVersion();
        // A new SQLite file has user version 0.
        if (oldVersion == 0) {
            onCreate(database);
            onCreateViews(database);
        } else if (oldVersion != database.getVersion()) {
            onDropViews(database);
            onUpgrade(database, oldVersion, database.getVersion());
            onCreateViews(database);
        }
        // The version is stamped only after the hooks have run.
        database.getDatabaseWrapper().setVersion(database.getVersion());
    }

    public synchronized void closeDatabase(String databaseName) {
        AndroidDatabase database = getDatabase(databaseName);
        if (database != null && database.getDatabaseWrapper() != null) {
            database.getDatabaseWrapper().close();
            database.setDatabaseWrapper(null);
        }
    }

    /** The open database, connecting it first if needed. */
    public DatabaseWrapper getWritableDatabase(String databaseName) {
        connectDatabase(databaseName);
        return getDatabase(databaseName).getDatabaseWrapper();
    }

    /** Drops every table and view of an open database, then builds it again through onCreate and onCreateViews. */
    public void onCleanDatabase(AndroidDatabase database) {
        getLogger().i("AndroidDBTools", "Cleaning database: " + database.getName());
        // The database must already be open, because a closed one has a null wrapper here.
        DatabaseWrapper wrapper = database.getDatabaseWrapper();
        // Names are collected first and dropped after the cursor is closed, so the drops do not
        // change sqlite_master while it is being read.
        List<String> drops = new ArrayList<>();
        Cursor cursor = wrapper.rawQuery("SELECT type, name FROM sqlite_master WHERE type IN ('view', 'table')"
                + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata' ORDER BY type DESC", null);
        while (cursor.moveToNext()) {
            // Embedded quotes are doubled. For example, my"t becomes "my""t".
            drops.add("DROP " + cursor.getString(0).toUpperCase(Locale.ROOT) + " IF EXISTS \"" + cursor.getString(1).replace("\"", "\"\"") + "\"");
        }
        cursor.close();
        for (String drop : drops) {
            wrapper.execSQL(drop);
        }
        onCreate(database);
        onCreateViews(database);
    }

    /** Deletes a database file with its journal files; true when the file is gone. */
    public boolean deleteDatabaseFiles(File databaseFile) {
        for (String suffix : DATABASE_FILE_SUFFIXES) {
            // Individual delete results are ignored, so only the main file's absence decides the
            // result.
            new File(databaseFile.getPath() + suffix).delete();
        }
        return !databaseFile.exists();
    }

    /** Renames a database file, and any journal files beside it, to another name; true when the file was renamed. */
    public boolean renameDatabaseFiles(File sourceFile, File targetFile) {
        // When the main file cannot be renamed, no journal file is touched.
        if (!sourceFile.renameTo(targetFile)) {
            return false;
        }
        for (String suffix : DATABASE_FILE_SUFFIXES) {
            File journal = new File(sourceFile.getPath() + suffix);
            // "" is skipped because the main file was renamed above. Journal rename failures are
            // ignored.
            if (!suffix.isEmpty() && journal.exists()) {
                journal.renameTo(new File(targetFile.getPath() + suffix));
            }
        }
        return true;
    }
}
