/*
 * Drives the TV program end to end. startUp runs the start-up activity, waits for it to start the
 * browse screen, builds that screen from the intent and waits for its menu rows. The tests then
 * read the menu, cycle the browse lifecycle, open cards through openFirstCard, play a video
 * through MediaPlaylistService and follow the about rows. All background work is waited on through
 * await, which idles the main looper and sleeps until a condition holds. browseScreen is static
 * state that every startUp call overwrites, so it always holds the most recent browse screen.
 */
package org.valnoria.media.ui.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v17.leanback.widget.ImageCardView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowVideoView;
import org.valnoria.media.R;
import org.valnoria.media.service.MediaPlaylistService;
import org.valnoria.media.ui.tv.activity.FragmentBrowseActivity;
import org.valnoria.media.ui.tv.activity.TvAVPlayerActivity;
import org.valnoria.media.ui.tv.activity.TvAboutActivity;
import org.valnoria.media.ui.tv.activity.TvArticleActivity;
import org.valnoria.media.ui.tv.activity.TvImageViewerActivity;
import org.valnoria.media.ui.tv.activity.TvStartupActivity;
import org.valnoria.mobile.about.AboutFragment;
import org.valnoria.mobile.about.AboutTvLibrariesActivity;
import org.valnoria.mobile.about.AboutTvWebActivity;

/**
 * The TV program from its launcher, under the manifest's App: the start-up installs the bundled
 * catalog and opens the browse screen, whose menu lists Featured, the catalog's roots and Settings;
 * cards open the article, slide-show and about screens.
 */
@RunWith(RobolectricTestRunner.class)
public class TvScreensTest {

    /** Runs the main looper until the condition holds (background start-up and loaders). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked once before idling, so one that already holds costs no wait.
        boolean met = condition.getAsBoolean();
        // There are at most 400 rounds of 25 ms, about ten seconds, before the assertion below
        // fails.
        for (int i = 0; i < 400 && !met; i++) {
            // Idling first runs the main-thread work that background threads have posted, such as
            // loader results, before the condition is read again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            met = condition.getAsBoolean();
        }
        // A condition that is still false after the last round fails the test here, so callers
        // never go on with views that are not ready.
        assertTrue(met);
    }

    /** The browse screen the last startUp opened. */
    private static ActivityController<FragmentBrowseActivity> browseScreen;

    /** From the launcher to the browse screen, whose menu rows are then laid out. */
    private static FragmentBrowseActivity startUp() throws InterruptedException {
        // Room for the catalog (Robolectric reports no free storage by default).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // A TV's UI mode.
        shadowOf((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // setupActivity runs create, start and resume. The browse screen is started later, so the
        // next intent is polled for instead of read at once.
        final TvStartupActivity startup = Robolectric.setupActivity(TvStartupActivity.class);
        // The lambdas need one-element arrays to hand back what they found, because captured
        // locals must be effectively final.
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(startup).getNextStartedActivity()) != null);
        assertEquals(FragmentBrowseActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(startup.isFinishing());

        // The browse screen is built from the intent that start-up sent, so it gets the same
        // extras. Its controller is kept in browseScreen for the lifecycle test.
        browseScreen = Robolectric.buildActivity(FragmentBrowseActivity.class, next[0]).setup();
        FragmentBrowseActivity browse = browseScreen.get();
        final ViewGroup menuGrid = (ViewGroup) browse.findViewById(R.id.menuGrid);
        // The rows arrive asynchronously, so the tests wait until there are more than two before
        // reading the menu.
        await(() -> menuGrid.getChildCount() > 2);
        return browse;
    }

    /**
     * Returns the text of row_header in the menu row at position. A row without that view throws
     * here.
     */
    private static String header(ViewGroup menuGrid, int position) {
        return ((TextView) menuGrid.getChildAt(position).findViewById(R.id.row_header)).getText().toString();
    }

    /** Selects the menu row, clicks the first card of its content and returns the screen started. */
    private static Intent openFirstCard(final FragmentBrowseActivity browse, String menuTitle) throws InterruptedException {
        ViewGroup menuGrid = (ViewGroup) browse.findViewById(R.id.menuGrid);
        // The current content fragment is saved so the wait below can tell, by identity, when
        // focusing a row has replaced it.
        final Fragment before = browse.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        // Every row whose header matches gets focus. If nothing matches, nothing is focused and
        // the next wait fails.
        for (int i = 0; i < menuGrid.getChildCount(); i++) {
            if (header(menuGrid, i).equals(menuTitle)) {
                menuGrid.getChildAt(i).requestFocus();
            }
        }
        final Fragment[] content = new Fragment[1];
        await(() -> (content[0] = browse.getSupportFragmentManager().findFragmentById(R.id.contentContainer)) != before);
        final View[] card = new View[1];
        // The new fragment's cards are laid out later, so the search is retried until an
        // ImageCardView appears.
        await(() -> (card[0] = findCard(content[0].getView())) != null);
        card[0].performClick();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so repeated calls on the same
        // browse screen each see only the newest one.
        await(() -> (next[0] = shadowOf(browse).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Hands the commands sent to the service to it, as Android does. */
    private static void runCommands(Service service) {
        // Drains Robolectric's queue of started-service intents in order and delivers each command
        // to the service once, all with start id 1.
        for (Intent command; (command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(command, 0, 1);
            // Idling after each command lets the main-thread work it posts run before the next
            // command is delivered.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Searches depth-first and returns the first ImageCardView in child order. It returns null
     * when the tree has none or when view is null.
     */
    private static View findCard(View view) {
        if (view instanceof ImageCardView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View card = findCard(((ViewGroup) view).getChildAt(i));
                if (card != null) {
                    return card;
                }
            }
        }
        return null;
    }

    @Test
    public void launcherStartsUpAndOpensTheBrowseMenu() throws Exception {
        FragmentBrowseActivity browse = startUp();
        ViewGroup menuGrid = (ViewGroup) browse.findViewById(R.id.menuGrid);
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < menuGrid.getChildCount(); i++) {
            headers.add(header(menuGrid, i));
        }
        // Featured first, the catalog's roots, Settings last.
        assertEquals(Arrays.asList("Featured", "Audio", "Video", "Articles", "Images", "Settings"), headers);
        // The search button must be present on the browse screen along with the menu.
        assertNotNull(browse.findViewById(R.id.search_fab));
    }

    @Test
    public void theBrowseMenuLoadsTheCatalogAgainWhenTheScreenIsReturnedTo() throws Exception {
        FragmentBrowseActivity browse = startUp();
        // Runs the whole path back from pause through resume, as when a screen on top is closed.
        browseScreen.pause().stop().restart().start().resume();
        // Loader 0 must be started again after the return, which shows the catalog is loaded anew.
        assertTrue(browse.getSupportLoaderManager().getLoader(0).isStarted());
    }

    @Test
    public void cardsOpenTheirTvScreens() throws Exception {
        FragmentBrowseActivity browse = startUp();

        // The same browse screen serves all three openFirstCard calls. Each call selects a
        // different menu row and so replaces the content fragment.
        Intent article = openFirstCard(browse, "Articles");
        TvArticleActivity articleActivity = Robolectric.buildActivity(TvArticleActivity.class, article).setup().get();
        assertEquals("On Patience", ((TextView) articleActivity.findViewById(R.id.tv_article_title)).getText().toString());
        // The article body is checked in the HTML handed to loadDataWithBaseURL, not in a rendered
        // page.
        assertTrue(shadowOf((WebView) articleActivity.findViewById(R.id.tv_article_web)).getLastLoadDataWithBaseURL().data
                .contains("Patience is a quiet strength."));

        Intent image = openFirstCard(browse, "Images");
        TvImageViewerActivity imageActivity = Robolectric.buildActivity(TvImageViewerActivity.class, image).setup().get();
        assertEquals("Sunrise", ((TextView) imageActivity.findViewById(R.id.tv_image_title)).getText().toString());

        Intent about = openFirstCard(browse, "Settings");
        TvAboutActivity aboutActivity = Robolectric.buildActivity(TvAboutActivity.class, about).setup().get();
        // Idling lets the about screen's fragment transaction commit before the content fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(aboutActivity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof AboutFragment);
    }

    @Test
    public void aVideoCardPlaysInTheVideoViewAndPlayPauseDrivesIt() throws Exception {
        Intent playback = openFirstCard(startUp(), "Video");
        // The service is only created here. Commands the player sends are queued by Robolectric
        // until runCommands delivers them.
        final Service service = Robolectric.setupService(MediaPlaylistService.class);
        final TvAVPlayerActivity player = Robolectric.buildActivity(TvAVPlayerActivity.class, playback).setup().get();
        final ShadowVideoView[] video = new ShadowVideoView[1];
        // Each round delivers the pending commands and then checks whether the VideoView has
        // received a URI.
        await(() -> {
            runCommands(service);
            ViewGroup videoView = (ViewGroup) player.findViewById(R.id.videoView);
            // The first child of videoView is cast to VideoView, so any other child type fails the
            // test.
            return videoView != null && (video[0] = shadowOf((VideoView) videoView.getChildAt(0))).getVideoURIString() != null;
        });
        assertEquals("https://media.example/media/2101.mp4", video[0].getVideoURIString());

        // The video is ready: the service plays it; the play/pause button then pauses it.
        video[0].getOnPreparedListener().onPrepared(null);
        // Calling the prepared listener by hand marks the media as ready. The START state shows
        // the service then began playback.
        assertEquals(ShadowVideoView.START, video[0].getCurrentVideoState());
        player.findViewById(R.id.exomedia_controls_play_pause_btn).performClick();
        // The click only queues a pause command, which takes effect once it is delivered here.
        runCommands(service);
        assertEquals(ShadowVideoView.PAUSE, video[0].getCurrentVideoState());
    }

    @Test
    public void aboutsTermsAndAcknowledgementsOpenOnTheTv() throws Exception {
        ActivityController<TvAboutActivity> about = Robolectric.buildActivity(TvAboutActivity.class, openFirstCard(startUp(), "Settings")).setup();
        // As on a device, an activity the manifest doesn't declare can't be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        final ViewGroup rows = (ViewGroup) about.get().findViewById(R.id.aboutRecyclerView);
        // The later clicks rely on exactly three rows: index 0 opens the terms and index 2 opens
        // the acknowledgements.
        await(() -> rows.getChildCount() == 3);

        rows.getChildAt(0).performClick();
        // About is paused and stopped before the next screen is built, which follows the order an
        // activity change has on a device.
        about.pause().stop();
        ActivityController<AboutTvWebActivity> terms = Robolectric.buildActivity(AboutTvWebActivity.class, shadowOf(about.get()).getNextStartedActivity()).setup();
        WebView page = (WebView) ((ViewGroup) terms.get().findViewById(android.R.id.content)).getChildAt(0);
        // The terms page is loaded with its language code appended as a query parameter.
        assertEquals("https://www.about.example/legal/terms?lang=eng", shadowOf(page).getLastLoadedUrl());
        terms.pause().stop().destroy();
        // The wait below repeats after the return, so the clicked row is read from a list that is
        // filled again.
        about.restart().resume();
        await(() -> rows.getChildCount() == 3);

        rows.getChildAt(2).performClick();
        AboutTvLibrariesActivity libraries = Robolectric.buildActivity(AboutTvLibrariesActivity.class, shadowOf(about.get()).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) ((ViewGroup) libraries.findViewById(android.R.id.content)).getChildAt(0);
        // The acknowledgements list must hold exactly 19 entries.
        assertEquals(19, list.getAdapter().getItemCount());
    }
}
