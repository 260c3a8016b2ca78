/*
 * Builds the SQLite schemas for two databases: the catalog tables (languages, roots, collections,
 * items, features, images and a whitelist of domains) and the user data tables (history, searches,
 * playback positions, downloads, a location stack and playlists). Each create method wraps all its
 * statements in one transaction on the database's wrapper. onCreate picks the method by comparing
 * the database name with DatabaseManager's constants. Every statement uses IF NOT EXISTS, so
 * running a method again leaves existing tables and indexes as they are.
 */
package org.valnoria.media.domain;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseManager;
import org.dalrevio.android.domain.AndroidDatabase;
import org.dalrevio.android.domain.AndroidDatabaseManager;
import org.dalrevio.android.domain.config.DatabaseConfig;
import org.dalrevio.android.domain.database.DatabaseWrapper;

public abstract class DatabaseBaseManager extends AndroidDatabaseManager {

    public DatabaseBaseManager(DatabaseConfig config) {
        super(config);
    }

    /**
     * Creates the catalog schema in one transaction. Rows link by numeric ids, with no declared
     * foreign keys: root, collection, item and feature carry language_id; collection_map nests
     * collections under parents; item_collection_map places items in collections. root, feature
     * and both mapping tables carry a sort column with its own index.
     */
    public void createCatalogTables(@Nonnull AndroidDatabase database) {
        DatabaseWrapper db = database.getDatabaseWrapper();
        // Beginning before the first CREATE lets the whole schema commit together at
        // endTransaction.
        db.beginTransaction();
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS language (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "name TEXT NOT NULL," +
                "lds_code TEXT NOT NULL," +
                "iso639_3 TEXT NOT NULL," +
                "bcp47 TEXT NOT NULL" +
                ");");

        // schema_version is the primary key, so there is at most one row per schema version.
        // DatabaseManager counts these rows to accept a sync copy and reads the first row into the
        // prefs.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS meta (" +
                "schema_version INTEGER NOT NULL PRIMARY KEY," +
                "catalog_version INTEGER NOT NULL" +
                ");");

        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS root (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "language_id INTEGER NOT NULL," +
                "type INTEGER," +
                "collection_id INTEGER NOT NULL," +
                "sort INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS rootlanguage_id_IDX ON root (language_id);" +
                "CREATE INDEX IF NOT EXISTS rootcollection_id_IDX ON root (collection_id);" +
                "CREATE INDEX IF NOT EXISTS rootsort_IDX ON root (sort);");

        // sortable and item default to 0, so inserts may omit them; neither column has a CHECK on
        // its range.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS collection (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "gid INTEGER NOT NULL," +
                "language_id INTEGER NOT NULL," +
                "title TEXT NOT NULL," +
                "subtitle TEXT," +
                "description TEXT," +
                "image_id INTEGER NOT NULL," +
                "sortable INTEGER DEFAULT 0 NOT NULL," +
                "item INTEGER DEFAULT 0 NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS collectiongid_IDX ON collection (gid);" +
                "CREATE INDEX IF NOT EXISTS collectionlanguage_id_IDX ON collection (language_id);" +
                "CREATE INDEX IF NOT EXISTS collectionimage_id_IDX ON collection (image_id);");

        // AUTOINCREMENT keeps _id values from being reused after deletes, unlike the plain INTEGER
        // PRIMARY KEY tables above, where SQLite may reuse them.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS collection_map (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "parent_collection INTEGER NOT NULL," +
                "child_collection INTEGER NOT NULL," +
                "sort INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS collection_mapparent_collection_IDX ON collection_map (parent_collection);" +
                "CREATE INDEX IF NOT EXISTS collection_mapchild_collection_IDX ON collection_map (child_collection);" +
                "CREATE INDEX IF NOT EXISTS collection_mapsort_IDX ON collection_map (sort);");

        // The media locators (brightcove_id, youtube_url, two alternates, share_url,
        // live_stream_meta_url) are all nullable TEXT, so an item may carry any mix of them;
        // downloadable defaults to 0.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS item (" +
                "_id INTEGER NOT NULL PRIMARY KEY," +
                "gid INTEGER NOT NULL," +
                "type INTEGER," +
                "language_id INTEGER NOT NULL," +
                "title TEXT NOT NULL," +
                "subtitle TEXT," +
                "description TEXT," +
                "author TEXT," +
                "brightcove_id TEXT," +
                "youtube_url TEXT," +
                "alternate_url_1 TEXT," +
                "alternate_url_2 TEXT," +
                "share_url TEXT," +
                "live_stream_meta_url TEXT," +
                "image_id INTEGER NOT NULL," +
                "downloadable INTEGER DEFAULT 0 NOT NULL," +
                "duration null," +
                "store_id TEXT," +
                "event_timestamp INTEGER" +
                ");" +
                "CREATE INDEX IF NOT EXISTS itemgid_IDX ON item (gid);" +
                "CREATE INDEX IF NOT EXISTS itemlanguage_id_IDX ON item (language_id);" +
                "CREATE INDEX IF NOT EXISTS itemimage_id_IDX ON item (image_id);");

        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS item_collection_map (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "collection_id INTEGER NOT NULL," +
                "item_id INTEGER NOT NULL," +
                "sort INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS item_collection_mapcollection_id_IDX ON item_collection_map (collection_id);" +
                "CREATE INDEX IF NOT EXISTS item_collection_mapitem_id_IDX ON item_collection_map (item_id);" +
                "CREATE INDEX IF NOT EXISTS item_collection_mapsort_IDX ON item_collection_map (sort);");

        // feature ties a language, collection and item together with a sort position; each of the
        // four columns has its own index, and there is no composite index.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS feature (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "language_id INTEGER NOT NULL," +
                "collection_id INTEGER NOT NULL," +
                "item_id INTEGER NOT NULL," +
                "sort INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS featurelanguage_id_IDX ON feature (language_id);" +
                "CREATE INDEX IF NOT EXISTS featurecollection_id_IDX ON feature (collection_id);" +
                "CREATE INDEX IF NOT EXISTS featureitem_id_IDX ON feature (item_id);" +
                "CREATE INDEX IF NOT EXISTS featuresort_IDX ON feature (sort);");

        // renditions is one required TEXT value per row; image_id is indexed but not unique, so
        // several rows may share it.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS image (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "image_id INTEGER NOT NULL," +
                "renditions TEXT NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS imageimage_id_IDX ON image (image_id);");

        // There is no UNIQUE constraint on domain, so duplicate domains are accepted.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS whitelist (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "domain TEXT NOT NULL" +
                ");");

        // Marking success before endTransaction makes it commit; ending without this call would
        // roll back every table created above.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Creates the user data schema in one transaction. The upgrade steps in DatabaseManager
     * recreate location_stack, play_list, play_list_item_map and playback_position with the same
     * definitions as here.
     */
    public void createUdataTables(@Nonnull AndroidDatabase database) {
        DatabaseWrapper db = database.getDatabaseWrapper();
        db.beginTransaction();
        // Each row records item, collection and language ids plus date and datetime, each indexed
        // separately; nothing stops repeated rows for one item.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS history (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "item_id INTEGER NOT NULL," +
                "collection_id INTEGER NOT NULL," +
                "language_id INTEGER NOT NULL," +
                "date INTEGER NOT NULL," +
                "datetime INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS historyitem_id_IDX ON history (item_id);" +
                "CREATE INDEX IF NOT EXISTS historycollection_id_IDX ON history (collection_id);" +
                "CREATE INDEX IF NOT EXISTS historylanguage_id_IDX ON history (language_id);" +
                "CREATE INDEX IF NOT EXISTS historydate_IDX ON history (date);" +
                "CREATE INDEX IF NOT EXISTS historydatetime_IDX ON history (datetime);");

        // UNIQUE(query) makes inserting a repeated search string fail under the default conflict
        // rule, so each query text is stored once.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS search_history (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "query TEXT NOT NULL," +
                "UNIQUE(query)" +
                ");");

        // There is no UNIQUE on item and language, so one item may hold several position rows
        // unless callers update rows in place.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS playback_position (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "item_id INTEGER NOT NULL," +
                "language_id INTEGER NOT NULL," +
                "position INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS playback_positionitem_id_IDX ON playback_position (item_id);" +
                "CREATE INDEX IF NOT EXISTS playback_positionlanguage_id_IDX ON playback_position (language_id);");

        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS downloaded (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "item_id INTEGER NOT NULL," +
                "language_id INTEGER NOT NULL," +
                "date INTEGER NOT NULL," +
                "datetime INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS downloadeditem_id_IDX ON downloaded (item_id);" +
                "CREATE INDEX IF NOT EXISTS downloadedlanguage_id_IDX ON downloaded (language_id);" +
                "CREATE INDEX IF NOT EXISTS downloadeddate_IDX ON downloaded (date);" +
                "CREATE INDEX IF NOT EXISTS downloadeddatetime_IDX ON downloaded (datetime);");

        // Links a download_id to an item and a language, with an index on each column.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS android_download (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "download_id INTEGER NOT NULL," +
                "language_id INTEGER NOT NULL," +
                "item_id INTEGER NOT NULL" +
                ");" +
                "CREATE INDEX IF NOT EXISTS android_downloaddownload_id_IDX ON android_download (download_id);" +
                "CREATE INDEX IF NOT EXISTS android_downloadlanguage_id_IDX ON android_download (language_id);" +
                "CREATE INDEX IF NOT EXISTS android_downloaditem_id_IDX ON android_download (item_id);");

        // UNIQUE(layer) allows one row per layer; inserting an existing layer fails under the
        // default conflict rule.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS location_stack (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "layer INTEGER NOT NULL," +
                "stack_id INTEGER," +
                "secondary_stack_id INTEGER," +
                "layer_type INTEGER," +
                "media_type INTEGER," +
                "UNIQUE(layer)" +
                ");");

        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS play_list (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "title TEXT NOT NULL," +
                "description TEXT NOT NULL" +
                ");");

        // ON CONFLICT IGNORE on (playlist_id, item_id) turns adding an item already in a playlist
        // into a silent no-op. item_language is outside that key, so the same item in another
        // language is ignored too. SQLite enforces the foreign key only when foreign keys are
        // switched on for the connection.
        AndroidBaseManager.createTable(db, "CREATE TABLE IF NOT EXISTS play_list_item_map (" +
                "_id INTEGER PRIMARY KEY  AUTOINCREMENT," +
                "playlist_id INTEGER NOT NULL," +
                "item_id INTEGER NOT NULL," +
                "item_language INTEGER NOT NULL," +
                "FOREIGN KEY (playlist_id) REFERENCES play_list (_id)," +
                "UNIQUE(playlist_id, item_id) ON CONFLICT IGNORE" +
                ");");


        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Dispatches by name: catalog gets the catalog tables, udata gets the user tables, and any
     * other name, such as sync, gets no tables here.
     */
    @Override
    public void onCreate(@Nonnull AndroidDatabase database) {
        getLogger().i("AndroidDBTools", "Creating database: " + database.getName());

        if (database.getName().equals(DatabaseManager.CATALOG_DATABASE_NAME)) {
            createCatalogTables(database);
        }

        if (database.getName().equals(DatabaseManager.USER_DATABASE_NAME)) {
            createUdataTables(database);
        }
    }

    /**
     * No views are defined; both view hooks only log the database name.
     */
    @Override
    public void onCreateViews(@Nonnull AndroidDatabase database) {

        getLogger().i("AndroidDBTools", "Creating database views: " + database.getName());
    }

    @Override
    public void onDropViews(@Nonnull AndroidDatabase database) {
        getLogger().i("AndroidDBTools", "Dropping database views: " + database.getName());
    }
}
