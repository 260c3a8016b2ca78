/*
 * Runs Sync from a CoreFixture against the local catalog server. It first installs the bundled
 * catalog as version 1, then syncs, which downloads version 2, posts a sticky
 * CatalogUpdateAvailableEvent and stages the file, and finally swaps it in. In this sequence
 * isReadyToSwapCatalog is true only between the sync and the swap.
 */
package org.valnoria.media.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.event.CatalogUpdateAvailableEvent;


/** Sync against the local catalog server: the bundled catalog, then the download and swap of version 2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Test
    public void newerCatalogIsDownloadedAnnouncedAndSwappedIn() {
        CoreFixture core = new CoreFixture();
        Sync sync = core.sync;

        assertTrue(sync.getBundledCatalog());
        // Installing the bundled catalog sets the stored version to 1 before any download.
        assertEquals(1, core.prefs.getCatalogVersion());

        assertTrue(sync.syncData());
        assertTrue(sync.isReadyToSwapCatalog());
        // sticky: a screen that opens later still learns of the update
        assertEquals(1, core.capture(CatalogUpdateAvailableEvent.class).size());

        assertTrue(sync.swapCatalog());
        assertEquals(2, core.prefs.getCatalogVersion());
        // The swap also refreshes the whitelist stored in Prefs from the new catalog.
        assertTrue(core.prefs.getWhitelist().contains("media.example"));
        assertFalse(sync.isReadyToSwapCatalog());
    }
}
