/*
 * Exercises the catalog and user databases through the program's manager classes on Robolectric's
 * SQLite. setUp builds a Prefs and a DatabaseManager and fills their injected fields by hand with
 * the generated MembersInjector classes, using a logger on which every call does nothing. The
 * tests cover play lists, history, playback positions and searches in the user database, and the
 * upgrade of a version 2 user database. They also cover the swap of a filled sync database into
 * the catalog, read back through the managers, and the SQL that ItemQuery builds.
 */
package org.valnoria.media.domain;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.DatabaseTableChange;
import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;
import org.valnoria.media.domain.catalog.collection.Collection;
import org.valnoria.media.domain.catalog.collection.CollectionConst;
import org.valnoria.media.domain.catalog.collection.CollectionManager;
import org.valnoria.media.domain.catalog.image.Image;
import org.valnoria.media.domain.catalog.image.ImageConst;
import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.domain.catalog.item.Item;
import org.valnoria.media.domain.catalog.item.ItemConst;
import org.valnoria.media.domain.catalog.item.ItemManager;
import org.valnoria.media.domain.catalog.itemcollectionmap.ItemCollectionMap;
import org.valnoria.media.domain.catalog.itemcollectionmap.ItemCollectionMapConst;
import org.valnoria.media.domain.catalog.itemcollectionmap.ItemCollectionMapManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.catalog.meta.Meta;
import org.valnoria.media.domain.catalog.meta.MetaConst;
import org.valnoria.media.domain.catalog.whitelist.Whitelist;
import org.valnoria.media.domain.catalog.whitelist.WhitelistConst;
import org.valnoria.media.domain.catalog.whitelist.WhitelistManager;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.domain.udata.history.HistoryManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.domain.udata.playlist.PlayList;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMap;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.prefs.Prefs_MembersInjector;
import org.valnoria.mobile.log.LdsLogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The catalog and user databases through the program's own managers, on Android's SQLite. Move to
 * src/test/java once DatabaseManager's dependencies (App, Prefs, LdsLogger, util.StringUtil) build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseManagersTest {
    /**
     * Language id used for every record written and looked up here.
     */
    private static final long LANGUAGE = 1;

    private Application app;
    private Prefs prefs;
    private DatabaseManager databaseManager;

    @Before
    public void setUp() {
        // Fixes the default time zone, so date and time conversions give the same values on any
        // machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app = RuntimeEnvironment.getApplication();
        // A dynamic proxy implements LdsLogger with a handler that returns null for every call, so
        // logging does nothing.
        LdsLogger log = (LdsLogger) Proxy.newProxyInstance(LdsLogger.class.getClassLoader(), new Class<?>[]{LdsLogger.class}, (proxy, method, args) -> null);
        prefs = new Prefs();
        // Prefs reads the default shared preferences of the Robolectric application.
        Prefs_MembersInjector.create(() -> PreferenceManager.getDefaultSharedPreferences(app), () -> app, () -> log).injectMembers(prefs);
        // DatabaseManager gets its config through the constructor and its app, logger and prefs
        // through the injector. Both steps are done before any manager uses it.
        databaseManager = new DatabaseManager(new AppDatabaseConfig(app));
        DatabaseManager_MembersInjector.create(() -> app, () -> log, () -> prefs).injectMembers(databaseManager);
    }

    @Test
    public void userDatabaseKeepsPlayListsHistoryPositionsAndSearches() {
        PlayListManager playLists = new PlayListManager(databaseManager);
        PlayListItemMapManager playListItems = new PlayListItemMapManager(databaseManager);
        List<DatabaseTableChange> changes = new ArrayList<>();
        // Each change to the play_list table is recorded, and three are expected below: the first
        // save, the rename and the delete.
        playLists.addTableChangeListener(changes::add);

        PlayList playList = new PlayList();
        playList.setTitle("Morning");
        playList.setDescription("Talks");
        assertTrue(playLists.save(playList));
        // the third row repeats (playlist, item): play_list_item_map ignores it
        boolean[] saved = {addItem(playListItems, playList.getId(), 7), addItem(playListItems, playList.getId(), 3), addItem(playListItems, playList.getId(), 7)};
        // save returns false for the repeated pair, so the map keeps one row per playlist and
        // item.
        assertTrue(saved[0] && saved[1] && !saved[2]);
        List<Long> itemIds = new ArrayList<>();
        for (PlayListItemMap map : playListItems.findAllById(playList.getId())) {
            itemIds.add(map.getItemId());
        }
        // The items come back in the order they were added, 7 then 3, not sorted by id.
        assertEquals(List.of(7L, 3L), itemIds);

        playList.setTitle("Evening");
        assertTrue(playLists.save(playList));
        // Saving a play list that already has an id updates its row, and the lookup by that id
        // gives the new title.
        assertEquals("Evening", playLists.findByRowId(playList.getId()).getTitle());
        playLists.delete(playList.getId());
        // After delete, the lookup by row id gives null.
        assertNull(playLists.findByRowId(playList.getId()));
        assertEquals(3, changes.size());
        assertEquals("play_list", changes.get(0).getTableName());

        // a second visit of the same item updates its one history row
        HistoryManager history = new HistoryManager(databaseManager);
        history.saveMediaInHistory(LANGUAGE, 42, 9, LocalDateTime.of(2020, 5, 6, 7, 8));
        history.saveMediaInHistory(LANGUAGE, 42, 9, LocalDateTime.of(2021, 1, 2, 3, 4));
        // Two saves with the same language, item 42 and collection 9 leave one row holding the
        // later time.
        assertEquals(1, history.findAll().size());
        assertEquals(LocalDateTime.of(2021, 1, 2, 3, 4), history.findAll().get(0).getDatetime());
        // The date column holds the day as the number yyyyMMdd, so 2021-01-02 becomes 20210102.
        assertEquals(20210102, history.findAll().get(0).getDate());

        PlaybackPositionManager positions = new PlaybackPositionManager(databaseManager);
        // An item with no stored position reads as 0.
        assertEquals(0, positions.getPlaybackPosition(42, LANGUAGE));
        positions.setPlaybackPosition(42, LANGUAGE, 5000);
        // A second set for the same item and language replaces the first value, and findAll still
        // finds a single row.
        positions.setPlaybackPosition(42, LANGUAGE, 6000);
        assertEquals(6000, positions.getPlaybackPosition(42, LANGUAGE));
        assertEquals(1, positions.findAll().size());

        // search_history is UNIQUE(query): the repeat is ignored, not an error
        SearchHistoryManager searches = new SearchHistoryManager(databaseManager);
        searches.save("temple");
        searches.save("temple");
        assertEquals(1, searches.findAll().size());
    }

    @Test
    public void userDatabaseFromVersion2IsUpgradedInPlace() {
        // Builds a version 2 user database by hand at the path the manager will open: a history
        // table with one row, and a current_position table.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(databaseManager.getDatabasePath(DatabaseManager.USER_DATABASE_NAME), null);
        old.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, item_id INTEGER NOT NULL, collection_id INTEGER NOT NULL, language_id INTEGER NOT NULL, date INTEGER NOT NULL, datetime INTEGER NOT NULL)");
        old.execSQL("INSERT INTO history (item_id, collection_id, language_id, date, datetime) VALUES (?, ?, ?, ?, ?)", new Object[]{42, 9, LANGUAGE, 20200506, 0});
        old.execSQL("CREATE TABLE current_position (_id INTEGER PRIMARY KEY, position INTEGER)");
        // setVersion stores SQLite's user_version, so the manager's next open sees an old version
        // and upgrades the file.
        old.setVersion(2);
        old.close();

        // The history row written before the upgrade is still there after the manager opens and
        // upgrades the file.
        assertEquals(1, new HistoryManager(databaseManager).findAll().size());
        PlaybackPositionManager positions = new PlaybackPositionManager(databaseManager);
        positions.setPlaybackPosition(42, LANGUAGE, 5000);
        assertEquals(5000, positions.getPlaybackPosition(42, LANGUAGE));
        // The position table holds exactly one row after one set: the count minus one is zero.
        assertEquals(0L, positions.findCountBySelection(null, null) - 1);
        DatabaseWrapper udata = databaseManager.getWritableDatabase(DatabaseManager.USER_DATABASE_NAME);
        assertEquals(DatabaseManager.USER_VERSION, udata.getVersion());
        // After the upgrade current_position is gone and play_list_item_map exists.
        assertEquals(0, udata.rawQuery("SELECT name FROM sqlite_master WHERE name=?", new String[]{"current_position"}).getCount());
        assertEquals(1, udata.rawQuery("SELECT name FROM sqlite_master WHERE name=?", new String[]{"play_list_item_map"}).getCount());
    }

    @Test
    public void catalogSwappedInFromSyncIsReadThroughTheCatalogManagers() {
        // a sync file without a meta row is incomplete: no swap
        databaseManager.createCatalogTables(connected(DatabaseManager.SYNC_DATABASE_NAME));
        assertFalse(databaseManager.swapSyncDatabases());

        DatabaseWrapper sync = databaseManager.getWritableDatabase(DatabaseManager.SYNC_DATABASE_NAME);
        Meta meta = new Meta();
        // Schema version 3 and catalog version 57 are copied into Prefs by the swap, as checked
        // after it.
        meta.setSchemaVersion(3);
        meta.setCatalogVersion(57);
        insert(sync, MetaConst.INSERT_STATEMENT, meta);
        Collection collection = new Collection();
        // id is the row id, while gid 100 is the key that the item map and the lookups use.
        collection.setId(1);
        collection.setGid(100);
        collection.setLanguageId(LANGUAGE);
        collection.setTitle("Music");
        collection.setImageId(500);
        insert(sync, CollectionConst.INSERT_STATEMENT, collection);
        String[] titles = {"Zion", "Abide"};
        // Adds two audio items, gids 200 and 201, to collection 100 with sort 1 and 2, both using
        // image 500. Their titles are in reverse alphabetical order, so the two sorts below give
        // different first rows.
        for (int i = 0; i < titles.length; i++) {
            Item item = new Item();
            item.setId(i + 1);
            item.setGid(200 + i);
            item.setType(ItemType.AUDIO);
            item.setLanguageId(LANGUAGE);
            item.setTitle(titles[i]);
            item.setImageId(500);
            insert(sync, ItemConst.INSERT_STATEMENT, item);
            ItemCollectionMap map = new ItemCollectionMap();
            map.setCollectionId(100);
            map.setItemId(200 + i);
            map.setSort(i + 1);
            insert(sync, ItemCollectionMapConst.INSERT_STATEMENT, map);
        }
        Image image = new Image();
        image.setImageId(500);
        image.setRenditions("100x100,http://img/500");
        insert(sync, ImageConst.INSERT_STATEMENT, image);
        Whitelist whitelist = new Whitelist();
        whitelist.setDomain("example.org");
        insert(sync, WhitelistConst.INSERT_STATEMENT, whitelist);

        // With a meta row present the swap now succeeds and updates Prefs.
        assertTrue(databaseManager.swapSyncDatabases());
        assertEquals(3, prefs.getDatabaseSchemaVersion());
        assertEquals(57, prefs.getCatalogVersion());

        assertEquals("Music", new CollectionManager(databaseManager).findByCollectionId(LANGUAGE, 100).getTitle());
        assertEquals("Abide", new ItemManager(databaseManager).findItem(LANGUAGE, 201).getTitle());
        // Item 201 has sort 2, so its position in collection 100 is 2.
        assertEquals(2, new ItemCollectionMapManager(databaseManager).findItemPositionInCollection(100, 201));
        assertEquals(List.of("example.org"), new WhitelistManager(databaseManager).getWhitelist());
        // a manager over a SELECT reads it as a subquery
        assertEquals("100x100,http://img/500", new ImageQueryManager(databaseManager).findValueBySelection(String.class, "renditions", "item_id=?", new String[]{"200"}, ""));

        ItemQueryManager itemQueries = new ItemQueryManager(databaseManager);
        // The Rx variant emits one list, and toBlocking().single() waits for it and fails unless
        // exactly one is emitted.
        List<ItemQuery> alphabetical = itemQueries.findItemsForCollectionRx(LANGUAGE, 100, Sort.ALPHABETICAL).toBlocking().single();
        // Alphabetical order puts Abide first, and the row also carries its collection's title and
        // its image renditions from the joins.
        assertEquals("Abide", alphabetical.get(0).getTitle());
        assertEquals("Music", alphabetical.get(0).getCollectionTitle());
        assertEquals("100x100,http://img/500", alphabetical.get(0).getImageRenditions());
        // Default order follows the sort column, so Zion, with sort 1, comes first.
        assertEquals("Zion", itemQueries.findItemsForCollection(LANGUAGE, 100, Sort.DEFAULT).get(0).getTitle());
    }

    @Test
    public void queryBuilderGivesTheSqlTheManagersRun() {
        // SIMPLE_QUERY selects aliased columns from the item table, with gid as _id.
        assertTrue(ItemQuery.SIMPLE_QUERY.startsWith("SELECT item.gid AS _id, item.language_id AS language_id, item.type AS type, "));
        assertTrue(ItemQuery.SIMPLE_QUERY.endsWith(", item.event_timestamp AS event_timestamp FROM item"));
        databaseManager.createCatalogTables(connected(DatabaseManager.CATALOG_DATABASE_NAME));
        Item item = new Item();
        item.setGid(300);
        item.setType(ItemType.VIDEO);
        item.setLanguageId(LANGUAGE);
        item.setTitle("Temple video");
        insert(databaseManager.getWritableDatabase(DatabaseManager.CATALOG_DATABASE_NAME), ItemConst.INSERT_STATEMENT, item);
        // searchTv takes the type as its ordinal; the term "temple" finds the one row titled
        // "Temple video".
        assertEquals(1, new ItemQueryManager(databaseManager).searchTv(LANGUAGE, ItemType.VIDEO.ordinal(), "temple").getCount());
    }

    /**
     * Opens the named database in the manager and returns its handle, so createCatalogTables can
     * build the tables in it.
     */
    private org.dalrevio.android.domain.AndroidDatabase connected(String name) {
        databaseManager.connectDatabase(name);
        return databaseManager.getDatabase(name);
    }

    /**
     * Saves one play list entry for the item in LANGUAGE and returns save's result, which is false
     * when the pair is already stored.
     */
    private static boolean addItem(PlayListItemMapManager manager, long playListId, long itemId) {
        PlayListItemMap map = new PlayListItemMap();
        map.setPlaylistId(playListId);
        map.setItemId(itemId);
        map.setItemLanguage(LANGUAGE);
        return manager.save(map);
    }

    /**
     * Writes a record with its table's INSERT statement: the record binds its own fields to the
     * compiled statement, which is then run and closed.
     */
    private static void insert(DatabaseWrapper database, String insertSql, AndroidBaseRecord record) {
        StatementWrapper statement = database.compileStatement(insertSql);
        record.bindInsertStatement(statement);
        statement.executeInsert();
        statement.close();
    }
}
