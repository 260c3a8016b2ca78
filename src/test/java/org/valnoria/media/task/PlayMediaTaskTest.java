/*
 * Runs PlayMediaTask under the manifest's App, so the task takes its parts from the program's
 * graph, after the bundled catalog is loaded. Each run waits for the background work, idles the
 * main looper so the main-thread step finishes, and then reads the task's playlist manager. The
 * first test also reads the service start intent that Robolectric recorded.
 */
package org.valnoria.media.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.manager.MediaPlaylistManager;

/** Starting playback from a list, through the program's graph (the App of the manifest). */
@RunWith(RobolectricTestRunner.class)
public class PlayMediaTaskTest {
    private CoreFixture core;

    @Before
    public void setUp() {
        core = new CoreFixture();
        core.sync.getBundledCatalog();
    }

    @Test
    public void playsTheItemWithinItsCollectionFromWhereItWasLeft() throws Exception {
        // A stored position of 42000 ms for item 1002 in language 1 is expected to come back as
        // the seek position in the start intent.
        new PlaybackPositionManager(core.databaseManager).setPlaybackPosition(1002, 1, 42000);
        PlayMediaTask task = new PlayMediaTask(core.app, 1002, 11, 1, false, true);

        MediaPlaylistManager manager = run(task);

        // Collection 11 is expected to hold two items, with the requested 1002 as the current one
        // rather than the first.
        assertEquals(2, manager.getItemCount());
        assertEquals(1002, manager.getCurrentItem().getId());
        Intent start = shadowOf(core.app).getNextStartedService();
        assertEquals(42000, start.getIntExtra(PlaylistServiceCore.EXTRA_SEEK_POSITION, -1));
        assertTrue(start.getBooleanExtra(PlaylistServiceCore.EXTRA_START_PAUSED, false));
    }

    @Test
    public void withoutACollectionTheItemPlaysAlone() throws Exception {
        // A collection id of -1 gives a list holding only the requested item 1201.
        MediaPlaylistManager manager = run(new PlayMediaTask(core.app, 1201, -1, 1, false, false));

        assertEquals(1, manager.getItemCount());
        assertEquals(1201, manager.getCurrentItem().getId());
    }

    /**
     * execute().get() waits for the background part; idling the main looper afterwards runs the
     * work posted back to the main thread before the manager is read.
     */
    private static MediaPlaylistManager run(PlayMediaTask task) throws Exception {
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        return task.mediaPlaylistManager;
    }
}
