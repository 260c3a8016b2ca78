/*
 * Starts the real MediaPlaylistService with Robolectric and gives its playlist manager a one-item
 * list built from the play query for language 1 and item 1001. ShadowMediaPlayer is told that this
 * item's URL holds 60 seconds of media, so moving the main looper's clock forward plays it. Each
 * test sends the service the playlistcore intents through onStartCommand, then reads its playback
 * state or the position stored by PlaybackPositionManager. The bundled catalog is loaded before
 * the query, because the query reads it.
 */
package org.valnoria.media.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;

/** The playlist service of the program's graph playing "Morning Light" (1001) through the player replacements. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlaylistServiceTest {
    private CoreFixture core;
    private MediaPlaylistService service;

    @Before
    public void setUp() {
        core = new CoreFixture();
        core.sync.getBundledCatalog();
        // MediaInfo(60_000, 0) gives a 60000 ms duration and no preparation delay; the data source
        // must equal the URL the service sets, or this info does not apply.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/media/1001.wav"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        service = Robolectric.buildService(MediaPlaylistService.class).create().get();
        // Start index 0 makes the single item the current one.
        service.mediaPlaylistManager.setParameters(service.mediaPlaylistManager.convertItemPlayQueries(
                Collections.singletonList(new ItemPlayQueryManager(core.databaseManager).findItemPlayQuery(1, 1001))), 0);
    }

    @Test
    public void whereAnItemWasPausedIsRememberedForTheNextPlay() {
        service.onStartCommand(new Intent(PlaylistServiceCore.ACTION_START_SERVICE), 0, 1);
        // Idling runs the queued player callbacks, so the state has reached PLAYING when it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaylistServiceCore.PlaybackState.PLAYING, service.getCurrentPlaybackState());

        // Five seconds of simulated time pass before the pause, so the stored position should be
        // near 5000 ms; the assertion allows 4000 to 6000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        service.onStartCommand(new Intent(PlaylistServiceCore.ACTION_PLAY_PAUSE), 0, 2);

        int position = new PlaybackPositionManager(core.databaseManager).getPlaybackPosition(1001, 1);
        assertTrue("position " + position, position >= 4000 && position <= 6000);
    }

    @Test
    public void anItemPlayedToItsEndStartsFromTheBeginningNextTime() {
        service.onStartCommand(new Intent(PlaylistServiceCore.ACTION_START_SERVICE), 0, 1);
        // 61 seconds is past the 60-second duration, so the item completes. The stored position is
        // then expected to be 0, not the end time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));

        assertEquals(PlaylistServiceCore.PlaybackState.STOPPED, service.getCurrentPlaybackState());
        assertEquals(0, new PlaybackPositionManager(core.databaseManager).getPlaybackPosition(1001, 1));
    }

    @Test
    public void withoutANetworkAnItemNotOnTheDeviceIsNotStarted() {
        // Without an active network, and with no download of item 1001 in this fixture, the
        // service is expected to stay stopped and to stop itself.
        shadowOf((ConnectivityManager) core.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        service.onStartCommand(new Intent(PlaylistServiceCore.ACTION_START_SERVICE), 0, 1);

        assertEquals(PlaylistServiceCore.PlaybackState.STOPPED, service.getCurrentPlaybackState());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
