/*
 * Runs two of the program's network clients, built by ApiModule, against the local server that
 * LocalServer.start brings up once before the class. One test reads the live audio feed and checks
 * that its two entries straddle the present. The other fills a CheckForUpdateTask's fields by hand
 * and checks what it writes to Prefs.
 */
package org.valnoria.media.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.api.dto.DtoAudio;
import org.valnoria.media.event.LiveAudioInfoEvent;
import org.valnoria.media.task.CheckForUpdateTask;
import org.valnoria.media.task.CheckForUpdateTask_MembersInjector;

/** The program's other web services, through ApiModule's clients, against the local stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiServicesTest {
    /**
     * One module instance serves both tests, and each test asks it for a new OkHttp client and
     * service.
     */
    private final ApiModule apiModule = new ApiModule();

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @Test
    public void liveAudioFeedGivesTheTrackPlayingNowAndTheNextOne() throws Exception {
        LiveAudioService service = apiModule.provideLiveAudioService(apiModule.provideOkhttpClient());

        List<DtoAudio> audio = service.getCurrentlyPlaying("https://media.cdn.example/channel/live/radio.xml").execute().body().getAudio();

        assertEquals(2, audio.size());
        LocalDateTime now = LocalDateTime.now();
        // The first track must have started at or before now and the second must start later, so
        // the pair straddles the current time.
        assertTrue(!audio.get(0).getStartedTime().isAfter(now) && audio.get(1).getStartedTime().isAfter(now));
        long gap = Duration.between(audio.get(0).getStartedTime(), audio.get(1).getStartedTime()).getSeconds();
        // The spacing between the two start times must be 300, 600 or 900 seconds, that is 5, 10
        // or 15 minutes.
        assertTrue(gap == 600 || gap == 300 || gap == 900);
        LiveAudioInfoEvent event = new LiveAudioInfoEvent(audio.get(0));
        assertTrue(List.of("A. Speaker", "The Choir", "The Panel").contains(event.getPlayerSubtitle()));
    }

    @Test
    public void updateCheckStoresTheLatestVersionOfThisFlavour() throws Exception {
        CoreFixture core = new CoreFixture();
        CheckForUpdateTask task = new CheckForUpdateTask();
        // The generated injector takes providers for the task's three dependencies in order: the
        // fixture's Prefs, an update service on a new client, and the fixture's logger.
        CheckForUpdateTask_MembersInjector.create(() -> core.prefs, () -> apiModule.provideUpdateService(apiModule.provideOkhttpClient()), () -> core.log)
                .injectMembers(task);

        // get() blocks until the background work ends, so the Prefs reads below see what it wrote.
        task.init(null).execute().get();

        assertEquals("19-44400", core.prefs.getLatestVersion());
        // The stored check time must fall within the last minute, 60,000 ms before now.
        assertTrue(System.currentTimeMillis() - core.prefs.getLastUpdateCheckTimestamp() < 60_000);
    }
}
