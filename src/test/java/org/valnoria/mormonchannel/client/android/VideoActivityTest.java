/*
 * Walks the older screens through a YouTube rating. A local server is started and the
 * streaming-service binding prepared. Settings then logs in through its dialog, Search runs a
 * query, and the first video in the third result group opens VideoActivity. Finally a four-star
 * rating is submitted and the test waits for a toast to confirm it. Each screen is paused and
 * stopped before the next one is built.
 */
package org.valnoria.mormonchannel.client.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.valnoria.media.api.LocalServer;

/** After the YouTube login in Settings, a video found by search opens its screen, and rating it reaches YouTube (stubs/server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoActivityTest {

    @Test
    public void aVideoFoundBySearchIsRatedAfterTheYouTubeLogin() throws Exception {
        // LocalServer answers the login, search and rating requests.
        LocalServer.start();
        OlderScreens.prepare();
        ActivityController<Settings> settings = Robolectric.buildActivity(Settings.class).setup();
        settings.get().findViewById(R.id.youtube_login).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.username)).setText("reader");
        ((EditText) login.findViewById(R.id.password)).setText("secret");
        login.findViewById(R.id.login_login_button).performClick();
        // Settings is paused and stopped here because the next screen is about to be built.
        settings.pause().stop();

        ActivityController<Search> search = Robolectric.buildActivity(Search.class).setup();
        ((EditText) search.get().findViewById(R.id.search_field_edittext)).setText("garden");
        search.get().findViewById(R.id.search_field_button).performClick();
        ExpandableListView results = search.get().findViewById(R.id.search_result_expandable_list);
        OlderScreens.waitFor(() -> results.getExpandableListAdapter() != null);
        // Index 2 is the Video group in the order given. It must be expanded before its children
        // get flat positions.
        results.expandGroup(2); // the groups: Conference, Magazine, Video, Program
        // Flat position 3: collapsed groups 0 and 1 take positions 0 and 1, group 2 takes position
        // 2, so 3 is its first child.
        results.performItemClick(null, 3, 0);
        Intent next = shadowOf(search.get()).getNextStartedActivity();
        search.pause().stop();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();
        assertEquals("The Garden", ((TextView) video.findViewById(R.id.item_title)).getText().toString());

        video.findViewById(R.id.rate_button).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rating_view)).setRating(4);
        rate.findViewById(R.id.submit_button).performClick();
        // waitFor gives up silently after 200 rounds of 25 ms, about five seconds, so a missing
        // toast shows up in the assertion below.
        OlderScreens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your rating was successfully submitted to YouTube.", ShadowToast.getTextOfLatestToast());
    }
}
