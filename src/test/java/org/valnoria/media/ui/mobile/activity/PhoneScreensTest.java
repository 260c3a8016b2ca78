/*
 * Robolectric tests that drive the phone screens through their real activity lifecycles, each test
 * starting from a MainActivity reached the way the launcher reaches it. Every forward move goes
 * through next(), which takes the intent the current screen last started, builds the target
 * activity from it and stops the screen being left; going back is done by hand, by destroying the
 * child controller and restarting main. Screens are searched by their shown text with find() and
 * tapped with click(), and the main looper is idled by settle() and await() so loaders and
 * background tasks can finish. The search manager shadow declared here is installed for every test
 * through the class's Config.
 */
package org.valnoria.media.ui.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore.PlaybackState;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.R;
import org.valnoria.media.api.LocalServer;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.service.MediaPlaylistService;
import org.valnoria.media.ui.mobile.dialog.CellDataWarningDialogFragment;
import org.valnoria.media.ui.mobile.fragment.YouTubeFragment;
import org.valnoria.mobile.ui.dialog.SimpleMessageDialog;
import org.valnoria.mormonchannel.client.android.OlderScreens;
import org.xmlpull.v1.XmlPullParser;

/**
 * The phone screens as a user goes through them from the launcher; the screen left is paused and
 * stopped before the next one shows, as Android does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneScreensTest.ManifestSearchManager.class)
public class PhoneScreensTest {

    /** The system's search manager: the searchable configuration an activity's manifest entry names (Robolectric gives none). */
    @Implements(SearchManager.class)
    public static class ManifestSearchManager {
        /**
         * Looks up the activity's manifest meta-data under the standard searchable key, which
         * holds the resource id of its searchable XML, then opens that XML for parsing.
         */
        @Implementation
        protected SearchableInfo getSearchableInfo(ComponentName name) throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            int xml = app.getPackageManager().getActivityInfo(name, PackageManager.GET_META_DATA).metaData.getInt("android.app.searchable");
            // The framework's own hidden parser is called by reflection, so the SearchableInfo is
            // built from the context, the XML parser and the component exactly as the platform
            // would build it.
            return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData", ClassParameter.from(Context.class, app),
                    ClassParameter.from(XmlPullParser.class, app.getResources().getXml(xml)), ClassParameter.from(ComponentName.class, name));
        }
    }

    /**
     * Controller for the main screen, rebuilt before each test; next() pauses and stops it when a
     * child opens, and the tests bring it back with restart, start and resume.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startFromTheLauncher() throws Exception {
        LocalServer.start();
        // The data directory reports 100000 blocks, of which 50000 are free and 50000 available,
        // so storage-space checks see half the disk as free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        // setup() takes the startup screen through create, start and resume, and then the test
        // waits until it has started the next screen.
        ActivityController<StartupActivity> startup = Robolectric.buildActivity(StartupActivity.class).setup();
        await(() -> shadowOf(startup.get()).peekNextStartedActivity() != null);
        main = next(startup, MainActivity.class);
        // The title "Morning Light" showing means the main screen's content has loaded.
        await(() -> find(main.get(), "Morning Light") != null);
    }

    @Test
    public void tabsSwitchAndACollectionOpensWhileTheMainScreenIsLeft() throws Exception {
        ViewPager pager = main.get().findViewById(R.id.viewpager);
        // the pager drops the pages it no longer keeps, destroying their loaders
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            settle();
        }
        // Page 1 is the one that lists the "Talks" collection.
        pager.setCurrentItem(1);
        await(() -> find(main.get(), "Talks") != null);
        click(main.get(), "Talks");
        ActivityController<MediaActivity> talks = next(main, MediaActivity.class);
        await(() -> find(talks.get(), "Evening Song") != null);
        // next() only goes forward, so the collection screen is closed and main is brought back
        // explicitly.
        talks.pause().stop().destroy();
        main.restart().start().resume();
        // After the earlier pages' loaders were destroyed, "Talks" must still be shown once main
        // comes back.
        await(() -> find(main.get(), "Talks") != null);
    }

    @Test
    public void downloadsAndHistoryListTheirItemsAndEmptyOnDeleteAndClear() throws Exception {
        MainActivity m = main.get();
        DownloadManager downloads = (DownloadManager) m.getSystemService(Context.DOWNLOAD_SERVICE);
        // Each download first raises the mobile-data warning, which has to be accepted before a
        // request reaches the DownloadManager.
        for (long itemId : new long[]{1001, 1002}) {
            m.downloadItem(1, itemId);
            settle();
            DialogFragment cellData = (DialogFragment) m.getSupportFragmentManager().findFragmentByTag(CellDataWarningDialogFragment.TAG);
            ((AlertDialog) cellData.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // download over mobile data
            // The expected request count follows the loop: 1 after item 1001, 2 after item 1002.
            await(() -> shadowOf(downloads).getRequestCount() == (itemId == 1001 ? 1 : 2));
        }
        // The shadow's request ids are taken to lie within 0 to 4; each request found is marked
        // successful and a completion broadcast is sent for its id, as the system would on
        // finishing.
        for (long id = 0; id < 5; id++) {
            if (shadowOf(downloads).getRequest(id) != null) {
                shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                m.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            }
        }
        CoreFixture core = new CoreFixture();
        // The downloaded-media manager is read through a separate fixture to confirm that both
        // completions were recorded before the downloads screen opens.
        await(() -> core.downloadedMediaManager.isDownloaded(1001, 1) && core.downloadedMediaManager.isDownloaded(1002, 1));
        shadowOf(m).clickMenuItem(R.id.menu_downloads);
        ActivityController<UtilActivity> downloadsScreen = next(main, UtilActivity.class);
        UtilActivity d = downloadsScreen.get();
        await(() -> find(d, "Morning Light") != null && find(d, "Evening Song") != null);
        // The row's long-clickable ancestor is long-pressed to raise its context menu, which
        // offers "Delete".
        clickable(find(d, "Morning Light"), true).performLongClick();
        settle();
        click(d, "Delete");
        // Only the deleted item goes; the other download stays listed.
        await(() -> find(d, "Morning Light") == null);
        assertNotNull(find(d, "Evening Song"));
        downloadsScreen.pause().stop().destroy();
        main.restart().start().resume();

        // an opened item is in the history, which the history screen's menu clears
        m.startItemActivity(ItemType.TEXT, 1, 5101, 51);
        ActivityController<ArticleActivity> article = next(main, ArticleActivity.class);
        // The article's WebView was loaded with HTML containing the article text.
        assertTrue(shadowOf((WebView) article.get().findViewById(R.id.article_web_view)).getLastLoadDataWithBaseURL().data.contains("Patience"));
        article.pause().stop().destroy();
        main.restart().start().resume();
        shadowOf(m).clickMenuItem(R.id.menu_history);
        ActivityController<UtilActivity> historyScreen = next(main, UtilActivity.class);
        UtilActivity h = historyScreen.get();
        await(() -> find(h, "On Patience") != null);
        // The history screen's menu item empties the list while the screen stays open.
        shadowOf(h).clickMenuItem(R.id.menu_clear_history);
        await(() -> find(h, "On Patience") == null);
    }

    @Test
    public void settingsClearsTheHistory() throws Exception {
        main.get().startItemActivity(ItemType.TEXT, 1, 5101, 51);
        // The article is opened and closed at once, only so that it is recorded in the history.
        next(main, ArticleActivity.class).pause().stop().destroy();
        main.restart().start().resume();
        shadowOf(main.get()).clickMenuItem(R.id.menu_settings);
        ActivityController<SettingsActivity> settings = next(main, SettingsActivity.class);
        click(settings.get(), "Clear history");
        settings.pause().stop().destroy();
        main.restart().start().resume();
        // Lets main's work after resuming finish before the history screen is opened.
        settle();
        shadowOf(main.get()).clickMenuItem(R.id.menu_history);
        ActivityController<UtilActivity> history = next(main, UtilActivity.class);
        // The empty-state text shows once the history is cleared.
        await(() -> find(history.get(), "Nothing here yet") != null);
        assertNull(find(history.get(), "On Patience"));
    }

    @Test
    public void aPlaylistMadeOnTheMainScreenTakesAnItemAndOpensThere() throws Exception {
        ViewPager pager = main.get().findViewById(R.id.viewpager);
        // The last page holds the playlists and the "New playlist" entry.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        await(() -> find(main.get(), "New playlist") != null);
        click(main.get(), "New playlist");
        // The newest dialog is the name prompt just raised by the tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.playlist_dialog_name)).setText("Sunday");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> find(main.get(), "Sunday") != null);

        // an item's menu adds it, on a chooser turned (recreated) before the playlist is picked
        pager.setCurrentItem(1);
        await(() -> find(main.get(), "Talks") != null);
        click(main.get(), "Talks");
        ActivityController<MediaActivity> talks = next(main, MediaActivity.class);
        await(() -> find(talks.get(), "Evening Song") != null);
        View row = find(talks.get(), "Evening Song");
        // Climbs from the title text to the row that contains the item's menu button.
        while (row.findViewById(R.id.media_menu) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.media_menu).performClick();
        settle();
        // The popup menu opens in a window of its own, outside the activity's decor view, so the
        // views are read from WindowManagerGlobal's private window list, whose last entry is the
        // popup.
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        click(windows.get(windows.size() - 1), "Add to playlist"); // the row's popup menu
        // recreate() destroys and rebuilds the chooser, as a rotation would, before a playlist is
        // picked.
        ActivityController<PlayListSelectionActivity> chooser = next(talks, PlayListSelectionActivity.class).recreate();
        await(() -> find(chooser.get(), "Sunday") != null);
        click(chooser.get(), "Sunday");
        // Picking a playlist finishes the chooser by itself.
        await(() -> chooser.get().isFinishing());
        chooser.pause().stop().destroy();
        // The collection screen is resumed and closed straight away to get back to main.
        talks.restart().start().resume().pause().stop().destroy();
        main.restart().start().resume();

        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        await(() -> find(main.get(), "Sunday") != null);
        click(main.get(), "Sunday");
        ActivityController<PlayListActivity> playList = next(main, PlayListActivity.class);
        await(() -> find(playList.get(), "Evening Song") != null);
        // The playlist screen takes the playlist's name as its title.
        assertEquals("Sunday", playList.get().getTitle().toString());
    }

    @Test
    public void theSearchBoxSuggestsTitlesAndASuggestionOpensItsResults() throws Exception {
        // Robolectric leaves the app's window hidden, and suggestions are only asked for a shown one
        ReflectionHelpers.callInstanceMethod(main.get().getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        settle();
        // The search action sits in the toolbar's menu; expanding it shows the SearchView.
        MenuItem searchItem = ((Toolbar) main.get().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        searchItem.expandActionView();
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Setting the query without submitting it starts the suggestion lookup.
        searchView.setQuery("gar", false);
        await(() -> searchView.getSuggestionsAdapter() != null && searchView.getSuggestionsAdapter().getCount() > 0);
        Cursor suggestion = searchView.getSuggestionsAdapter().getCursor();
        suggestion.moveToFirst();
        // For the query "gar" the first suggestion's main text is "The Garden".
        assertEquals("The Garden", suggestion.getString(suggestion.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));

        // SearchView's private item-click handler, called with position 0, action key 0 and no
        // action message, acts as a tap on the first suggestion and starts the results screen.
        ReflectionHelpers.callInstanceMethod(searchView, "onItemClicked", ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(String.class, null));
        ActivityController<SearchActivity> results = next(main, SearchActivity.class);
        await(() -> find(results.get(), "1 results for \"The Garden\"") != null);
    }

    @Test
    public void thePlayerOpenedAgainWhilePausedShowsItsControls() throws Exception {
        // The shadow player is told that this URL is 60000 ms long and prepares with no delay, so
        // playback can start without a real stream.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/media/1001.wav"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The service is built directly, and the commands sent to it are passed on by runCommands
        // from inside the wait conditions.
        Service service = Robolectric.setupService(MediaPlaylistService.class);
        main.get().startItemActivity(ItemType.AUDIO, 1, 1001, 11);
        ActivityController<MediaPlayerActivity> player = next(main, MediaPlayerActivity.class);
        // runCommands always returns true; it sits in the condition so that each poll first passes
        // on any pending commands.
        await(() -> runCommands(service) && player.get().findViewById(R.id.audio_player_play_pause_button).getVisibility() == View.VISIBLE);
        player.get().findViewById(R.id.audio_player_play_pause_button).performClick();
        await(() -> runCommands(service) && ((MediaPlaylistService) service).getCurrentPlaybackState() == PlaybackState.PAUSED);
        player.pause().stop().destroy();
        main.restart().start().resume();

        // Tapping the mini controls on main reopens the player for the paused item.
        main.get().findViewById(R.id.mini_media_playback_controls_selection_area).performClick();
        MediaPlayerActivity again = next(main, MediaPlayerActivity.class).get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.audio_player_play_pause_button).getVisibility());
        // While paused, the reopened player shows the play/pause button and not the loading
        // spinner.
        assertEquals(View.GONE, again.findViewById(R.id.audio_player_loading_spinner).getVisibility());
    }

    @Test
    public void aYouTubeVideoOpensItsPlayer() throws Exception {
        main.get().startItemActivity(ItemType.VIDEO, 1, 2102, 21);
        ActivityController<VideoActivity> video = next(main, VideoActivity.class);
        // Tapping the video's image asks to play it, and the mobile-data warning appears first.
        video.get().findViewById(R.id.video_image).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // watch over mobile data
        settle();
        // the play task has made the video the current item before the player screen is created
        MediaPlayerActivity player = next(video, MediaPlayerActivity.class).get();
        assertTrue(player.getSupportFragmentManager().findFragmentById(R.id.container) instanceof YouTubeFragment);
        assertTrue(player.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SimpleMessageDialog)); // unable to play
    }

    /** Hands the commands sent to the service to it, as Android does; true once none is left. */
    private static boolean runCommands(Service service) {
        // Each started-service intent is taken once and handed to onStartCommand with flags 0 and
        // start id 1, and the looper is idled after each so the work it posts runs before the next
        // command.
        for (Intent command; (command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service.onStartCommand(command, 0, 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /** Runs the main looper for half a second (loaders and background tasks). */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 25 ms come to 500 ms; the sleeps let background threads move on, and
        // each idle runs what they have posted to the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        OlderScreens.waitFor(condition);
        // The condition is checked once more, so the test fails here if it still does not hold.
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the screen the last one started, pausing and stopping the one left. */
    private static <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> type) throws Exception {
        // Taking the intent removes it from the shadow's queue, so each started screen is taken
        // only once.
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen being left is paused before the new one is set up and stopped only
        // afterwards, following the order of a real screen change.
        from.pause();
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        from.stop();
        settle();
        return screen;
    }

    /**
     * Searches the whole window, starting at its decor view.
     */
    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose full text equals the
     * given string; subtrees that are not VISIBLE are skipped entirely, so hidden text is never
     * found.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the view itself or its nearest ancestor that takes the requested kind of tap.
     */
    private static View clickable(View view, boolean longClick) {
        while (!(longClick ? view.isLongClickable() : view.isClickable())) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void click(Activity activity, String text) throws InterruptedException {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown text: the view that takes the tap, or the list row that holds it. */
    private static void click(View window, String text) throws InterruptedException {
        View view = find(window, text);
        // The searched text is the failure message, so a missing label names itself.
        assertNotNull(text, view);
        View target = clickable(view, false);
        // List rows pass their taps to the AdapterView's item-click listener, so the row that is a
        // direct child of the list is found and clicked there, with its position and item id.
        if (target instanceof AdapterView) {
            while (view.getParent() != target) {
                view = (View) view.getParent();
            }
            AdapterView<?> list = (AdapterView<?>) target;
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            target.performClick();
        }
        // Each tap is followed by a settle so that the screens or tasks it starts can run.
        settle();
    }
}
