/*
 * Sets up download files and records, runs the clean-up task, and checks what is left. Item 1001
 * is in the bundled catalog and has both a file and a record. Item 9999 has both but is not in the
 * catalog. Item 8888 has a file and no record, and notes.txt sits in the downloads directory under
 * a name not made by getDownloadedFile. Only the catalog item's file and record are expected to
 * stay, beside the unrelated file.
 */
package org.valnoria.media.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDateTime;
import org.valnoria.media.CoreFixture;

/** The clean-up that follows a catalog swap: downloads of items the catalog dropped go. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CleanUpDownloadsTaskTest {

    @Test
    public void downloadsOfItemsNoLongerInTheCatalogAreRemoved() throws Exception {
        CoreFixture core = new CoreFixture();
        assertTrue(core.sync.getBundledCatalog());
        File kept = download(core, 1001);
        File dropped = download(core, 9999);
        // No record is saved for this file. Its directory already exists because the download
        // calls above created it, so createNewFile can succeed here.
        File orphan = core.fileUtil.getDownloadedFile(1, 8888);
        assertTrue(orphan.createNewFile());
        // This file sits in the external downloads directory but was not named by
        // getDownloadedFile, so the clean-up is expected to leave it alone.
        File foreign = new File(core.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        assertTrue(foreign.createNewFile());

        core.cleanUpDownloadsTask().cleanUp();

        assertTrue(kept.exists());
        assertTrue(core.downloadedMediaManager.isDownloaded(1001, 1));
        assertFalse(dropped.exists());
        assertFalse(core.downloadedMediaManager.isDownloaded(9999, 1));
        assertFalse(orphan.exists());
        assertTrue(foreign.exists());
        assertEquals(1, core.downloadedMediaManager.findAll().size());
    }

    /**
     * Creates an empty file where getDownloadedFile points for language 1 and this item, making
     * the parent directories first, then saves the matching downloaded record with the current
     * time.
     */
    private static File download(CoreFixture core, long itemId) throws Exception {
        File file = core.fileUtil.getDownloadedFile(1, itemId);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        core.downloadedMediaManager.saveMedia(itemId, 1, LocalDateTime.now());
        return file;
    }
}
