package org.valnoria.media.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseManager;
import org.dalrevio.android.domain.AndroidDatabase;
import org.dalrevio.android.domain.AndroidDatabaseBaseManager;
import org.dalrevio.android.domain.AndroidDatabaseManager;
import org.dalrevio.android.domain.config.DatabaseConfig;
import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.SQLiteDatabaseWrapper;
import org.dalrevio.android.domain.database.contentvalues.AndroidDBToolsContentValues;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;
import org.dalrevio.android.domain.log.DBToolsAndroidLogger;
import org.dalrevio.android.domain.log.DBToolsLogger;
import org.dalrevio.query.shared.filter.ConjunctionFilter;
import org.dalrevio.query.shared.filter.Filter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;
import org.valnoria.media.domain.udata.history.History;
import org.valnoria.media.domain.udata.history.HistoryConst;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionConst;
import org.valnoria.media.domain.udata.playlist.PlayListConst;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapConst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

/**
 * The program's user-data schema (*Const.CREATE_TABLE) and records on Android's SQLite. The
 * managers are tested by DatabaseManagersTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatabaseSchemaTest {

    @Test
    public void userTablesAreCreatedFromTheirSchemaAndRecordsRoundTrip() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DatabaseWrapper udata = new UserDatabase().getWritableDatabase("udata");
        List<String> tables = new ArrayList<>();
        Cursor cursor = udata.rawQuery("SELECT name FROM sqlite_master WHERE type=? AND name NOT LIKE ? AND name<>? ORDER BY name", new String[]{"table", "sqlite_%", "android_metadata"});
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        assertEquals(List.of("history", "play_list", "play_list_item_map", "playback_position"), tables);
        assertEquals(5, udata.rawQuery("SELECT name FROM sqlite_master WHERE type=? AND tbl_name=?", new String[]{"index", "history"}).getCount());

        // written with the table's INSERT, changed with its UPDATE, read back the same (date-time included)
        History history = new History();
        history.setItemId(42);
        history.setDatetime(LocalDateTime.of(2020, 5, 6, 7, 8));
        StatementWrapper insert = udata.compileStatement(HistoryConst.INSERT_STATEMENT);
        history.bindInsertStatement(insert);
        history.setId(insert.executeInsert());
        history.setDatetime(LocalDateTime.of(2021, 1, 2, 3, 4));
        StatementWrapper update = udata.compileStatement(HistoryConst.UPDATE_STATEMENT);
        history.bindUpdateStatement(update);
        assertEquals(1, update.executeUpdateDelete());
        cursor = udata.query(HistoryConst.TABLE, HistoryConst.ALL_COLUMNS, null, null, null, null, null);
        cursor.moveToFirst();
        History read = new History(cursor);
        cursor.close();
        assertEquals(42, read.getItemId());
        assertEquals(LocalDateTime.of(2021, 1, 2, 3, 4), read.getDatetime());
    }

    @Test
    public void aCopiedConjunctionHoldsCopiesOfItsFilters() {
        Conjunction conjunction = new Conjunction();
        conjunction.add(new Conjunction());
        Conjunction copy = (Conjunction) conjunction.clone();
        conjunction.add(new Conjunction());
        assertEquals(1, copy.children().size());
        assertNotSame(conjunction.children().get(0), copy.children().get(0));
    }

    static class Conjunction extends ConjunctionFilter {
        void add(Filter filter) {
            filters.add(filter);
        }

        List<Filter> children() {
            return filters;
        }
    }

    /** A user database made from the program's CREATE_TABLE statements. */
    private static class UserDatabase extends AndroidDatabaseManager {
        UserDatabase() {
            super(new DatabaseConfig() {
                @Override
                public void identifyDatabases(AndroidDatabaseBaseManager databaseManager) {
                    databaseManager.addDatabase(RuntimeEnvironment.getApplication(), "udata", 4, 0);
                }

                @Override
                public DatabaseWrapper createNewDatabaseWrapper(AndroidDatabase database) {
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
            });
        }

        @Override
        public void onCreate(@Nonnull AndroidDatabase database) {
            for (String sql : new String[]{HistoryConst.CREATE_TABLE, PlayListConst.CREATE_TABLE, PlayListItemMapConst.CREATE_TABLE, PlaybackPositionConst.CREATE_TABLE}) {
                AndroidBaseManager.createTable(database.getDatabaseWrapper(), sql);
            }
        }

        @Override
        public void onCreateViews(@Nonnull AndroidDatabase database) {
        }

        @Override
        public void onDropViews(@Nonnull AndroidDatabase database) {
        }

        @Override
        public void onUpgrade(AndroidDatabase database, int oldVersion, int newVersion) {
        }
    }
}
