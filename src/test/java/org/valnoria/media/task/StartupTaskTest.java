/*
 * Runs StartupTask on CoreFixture's real preferences, databases and bundled catalog. A JobManager
 * is created first so that scheduling has somewhere to go. The tests cover the first launch, the
 * swap of a staged catalog update, and the offline result, which depends on a download of an item
 * the current catalog still holds.
 */
package org.valnoria.media.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;

import com.evernote.android.job.JobManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.job.CatalogUpdateJob;

/** What the start screens' StartupTask decides, on the real catalog, preferences and databases. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartupTaskTest {
    /**
     * Supplies the file for the update database and removes it after each test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private CoreFixture core;

    @Before
    public void setUp() {
        core = new CoreFixture();
        // JobManager.create must come before any run, because the first test counts the
        // CatalogUpdateJob requests that the run leaves.
        JobManager.create(core.app);
        // refreshed just now: no background catalog check
        core.prefs.setLastCatalogRefreshDate(System.currentTimeMillis());
    }

    @Test
    public void firstStartPutsTheBundledCatalogInPlaceAndPicksTheLanguage() {
        assertTrue(core.prefs.isFirstLaunch());

        assertEquals(StartupTask.Result.READY, core.startupTask().run());

        assertEquals(1, core.prefs.getCatalogVersion());
        assertTrue(core.prefs.hasSetLanguageId());
        assertEquals(1, core.prefs.getLanguageId());
        assertTrue(core.prefs.getWhitelist().contains("media.example"));
        assertFalse(core.prefs.isFirstLaunch());
        // Exactly one request is expected, so scheduling the update job more than once would fail
        // this test.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(CatalogUpdateJob.TAG).size());
    }

    @Test
    public void aDownloadedUpdateIsSwappedInAtTheNextStart() throws Exception {
        // A first run installs the bundled catalog, so the later run starts from an installed
        // catalog at version 1.
        core.startupTask().run();
        File update = folder.newFile();
        // getNextEntry positions the zip stream at its first entry's data, which is copied out as
        // a plain database file.
        try (InputStream in = core.app.getAssets().open("mdb.sqlite.zip"); ZipInputStream zip = new ZipInputStream(in)) {
            zip.getNextEntry();
            Files.copy(zip, update.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(update.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Raising catalog_version to 5 makes the swap visible in the preferences after the next
        // run.
        db.execSQL("UPDATE meta SET catalog_version = 5");
        db.close();
        // Staging the file sets the ready-to-swap state. The run below is expected to swap it in
        // and clear that state.
        assertTrue(core.databaseManager.replaceSyncDatabase(update.getPath()));
        assertTrue(core.sync.isReadyToSwapCatalog());

        assertEquals(StartupTask.Result.READY, core.startupTask().run());

        assertEquals(5, core.prefs.getCatalogVersion());
        assertFalse(core.sync.isReadyToSwapCatalog());
    }

    @Test
    public void offlineStartOpensTheDownloadsOnlyWhenOneCanPlay() {
        core.startupTask().run();
        // A null active network makes every later run see the device as offline.
        shadowOf((ConnectivityManager) core.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // a download of an item the catalog no longer has does not count
        core.downloadedMediaManager.saveMedia(9999, 1, LocalDateTime.now());
        // Item 9999 is not in the catalog, so its download does not lead to the downloads screen.
        assertEquals(StartupTask.Result.READY, core.startupTask().run());

        core.downloadedMediaManager.saveMedia(1001, 1, LocalDateTime.now());
        // Item 1001 is in the catalog, so its download gives OFFLINE.
        assertEquals(StartupTask.Result.OFFLINE, core.startupTask().run());
    }
}
