package org.valnoria.media.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.valnoria.media.domain.catalog.collection.CollectionConst;
import org.valnoria.media.domain.catalog.collectionmap.CollectionMapConst;
import org.valnoria.media.domain.catalog.feature.FeatureConst;
import org.valnoria.media.domain.catalog.image.ImageConst;
import org.valnoria.media.domain.catalog.itemcollectionmap.ItemCollectionMapConst;
import org.valnoria.media.domain.catalog.language.LanguageConst;
import org.valnoria.media.domain.catalog.meta.MetaConst;
import org.valnoria.media.domain.catalog.whitelist.WhitelistConst;

/** The bundled catalog asset that Sync.getBundledCatalog unpacks (built from src/main/catalog/mdb.sql). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundledCatalogTest {
    /**
     * Each test gets a new folder, removed afterwards, to hold the unpacked database file.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bundledCatalogHasTheConstTablesAndRowsForEachScreen() throws Exception {
        File file = folder.newFile();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("mdb.sqlite.zip");
             ZipInputStream zip = new ZipInputStream(in)) {
            // Only the first zip entry is read, so it must be the database itself.
            zip.getNextEntry();
            Files.copy(zip, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase catalog = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // create(null) gives an in-memory database, which holds the reference tables built from
        // the Const definitions.
        SQLiteDatabase fromConst = SQLiteDatabase.create(null);
        String[][] tables = {{CollectionConst.TABLE, CollectionConst.CREATE_TABLE}, {CollectionMapConst.TABLE, CollectionMapConst.CREATE_TABLE},
                {FeatureConst.TABLE, FeatureConst.CREATE_TABLE}, {ImageConst.TABLE, ImageConst.CREATE_TABLE},
                {ItemCollectionMapConst.TABLE, ItemCollectionMapConst.CREATE_TABLE}, {LanguageConst.TABLE, LanguageConst.CREATE_TABLE},
                {MetaConst.TABLE, MetaConst.CREATE_TABLE}, {WhitelistConst.TABLE, WhitelistConst.CREATE_TABLE}};
        for (String[] table : tables) {
            // A CREATE_TABLE constant may hold several statements separated by semicolons, and
            // execSQL runs one at a time, so the text is split first.
            for (String statement : table[1].split(";")) {
                fromConst.execSQL(statement);
            }
            // The table name is the failure message, so a mismatch names the table whose columns
            // differ.
            assertEquals(table[0], columns(fromConst, table[0]), columns(catalog, table[0]));
        }

        // The meta row for catalog version 1 must record schema version 2.
        assertEquals(2, DatabaseUtils.longForQuery(catalog, "SELECT schema_version FROM meta WHERE catalog_version = 1", null));
        // each item type (AUDIO 1 .. PRODUCT 8) in a collection of the root's tree, with an image, as the item queries join them
        assertEquals(8, DatabaseUtils.longForQuery(catalog, "SELECT count(DISTINCT item.type) FROM item"
                + " JOIN item_collection_map ON item.gid = item_collection_map.item_id"
                + " JOIN collection_map ON collection_map.child_collection = item_collection_map.collection_id"
                + " JOIN root ON root.collection_id = collection_map.parent_collection AND root.language_id = item.language_id"
                + " JOIN image ON image.image_id = item.image_id", null));
        // Exactly three feature rows must point at existing items.
        assertEquals(3, DatabaseUtils.longForQuery(catalog, "SELECT count(*) FROM feature JOIN item ON feature.item_id = item.gid", null));
        // two events in ItemQueryManager.findEvents' window (30 days back, a year ahead), a collection of collections of
        // items, a YouTube-only video (MediaPlayerActivity.isYouTubeVideo) and a gallery of more than one image
        long now = System.currentTimeMillis(), day = 86_400_000L;
        // Event items (type 7) are counted when their timestamp, in milliseconds, falls between 30
        // days ago and 365 days ahead. With day = 86,400,000 the lower bound is now minus
        // 2,592,000,000.
        assertEquals(2, DatabaseUtils.longForQuery(catalog, "SELECT count(*) FROM item WHERE type = 7 AND event_timestamp BETWEEN ? AND ?",
                new String[]{String.valueOf(now - 30 * day), String.valueOf(now + 365 * day)}));
        // Counts the distinct items reached through a non-root collection whose item flag is 0,
        // whose child collections hold the items; two are expected.
        assertEquals(2, DatabaseUtils.longForQuery(catalog, "SELECT count(DISTINCT item_id) FROM collection JOIN collection_map ON parent_collection = gid"
                + " JOIN item_collection_map ON collection_id = child_collection WHERE item = 0 AND gid NOT IN (SELECT collection_id FROM root)", null));
        assertEquals(1, DatabaseUtils.longForQuery(catalog, "SELECT count(*) FROM item WHERE type = 2 AND alternate_url_1 IS NULL"
                + " AND brightcove_id IS NULL AND youtube_url LIKE '%v=%'", null));
        // Groups type 6 items by collection, and the largest group must hold exactly 2.
        assertEquals(2, DatabaseUtils.longForQuery(catalog, "SELECT max(n) FROM (SELECT count(*) AS n FROM item"
                + " JOIN item_collection_map ON item_id = gid WHERE type = 6 GROUP BY collection_id)", null));
        fromConst.close();
        catalog.close();
    }

    /**
     * Describes each column as one string of name, type, not-null flag, default value and
     * primary-key position (table_info columns 1 to 5). Two tables compare equal only if all of
     * these agree in the same order.
     */
    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                columns.add(c.getString(1) + " " + c.getString(2) + " " + c.getInt(3) + " " + c.getString(4) + " " + c.getInt(5));
            }
        }
        return columns;
    }
}
