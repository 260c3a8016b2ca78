/*
 * Drives the Conferences screen through three tiers against McwsTestServer, which answers three
 * web-service queries with fixed XML: conferences, then the sessions of conference 10, then the
 * talks of session 100. Each click is captured as the intent Robolectric records, checked, and
 * used to build the next screen. Each tier's intent carries tierLevel, tierParent and tierTitle,
 * and the talk tier starts Player with a bundle instead. The second test makes the web service
 * unreachable and expects an empty list rather than a crash.
 */
package org.valnoria.mormonchannel.client.android.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.valnoria.mormonchannel.client.android.Conferences;
import org.valnoria.mormonchannel.client.android.McwsTestServer;
import org.valnoria.mormonchannel.client.android.OlderScreens;
import org.valnoria.mormonchannel.client.android.Player;
import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;

/**
 * A drill-down screen lists the tier its intent names from the web service, opens the next tier
 * for an item, hands a playable item to the player, and shows an empty list when a tier can't load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrillDownActivityTest {

    /**
     * Created fresh for each test in setUp and stopped in tearDown.
     */
    private McwsTestServer server;

    @Before
    public void setUp() throws Exception {
        // Only conference 10 and session 100 have deeper answers, so the drill-down always clicks
        // position 0. Conference 11 is listed but has no sessions answer.
        server = new McwsTestServer()
                .answer("lds.radio.conferences.query?languageID=1",
                        "<conferences><conference id=\"10\"><title>April 2024</title></conference>"
                                + "<conference id=\"11\"><title>October 2024</title></conference></conferences>")
                .answer("lds.radio.conferences.sessions.query?conferenceID=10",
                        "<sessions><session id=\"100\"><title>Saturday Morning Session</title></session></sessions>")
                .answer("lds.radio.conferences.sessions.talks.query?sessionID=100",
                        "<talks><talk id=\"1000\"><title>Morning Light</title><speaker>A. Speaker</speaker>"
                                + "<url>http://media.example/media/1000.wav</url></talk></talks>");
        OlderScreens.prepare();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The tier loads asynchronously, so this waits until the list has an adapter. The second test
     * shows that a failed load also ends with an adapter set, holding zero items.
     */
    private static ListView loaded(Conferences screen) throws InterruptedException {
        ListView list = (ListView) screen.findViewById(R.id.content_list);
        OlderScreens.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Builds the row view through the adapter so performItemClick gets a real view, position and
     * id. Robolectric records the started activity instead of launching it, and
     * getNextStartedActivity returns and removes that intent, or gives null if none was started.
     */
    private static Intent click(Conferences screen, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void drillsFromConferencesToSessionsToThePlayer() throws Exception {
        // Without intent extras the screen loads the top tier, which is the conference list
        // queried with languageID=1.
        Conferences top = Robolectric.buildActivity(Conferences.class).setup().get();
        ListView conferences = loaded(top);
        assertEquals(2, conferences.getCount());
        assertEquals("October 2024", ((Displayable) conferences.getItemAtPosition(1)).getTitle());

        Intent next = click(top, conferences, 0);
        assertEquals(Conferences.class.getName(), next.getComponent().getClassName());
        // The next tier is level 1, and its parent is the clicked conference's id passed as the
        // text "10".
        assertEquals(1, next.getIntExtra("tierLevel", -1));
        assertEquals("10", next.getStringExtra("tierParent"));
        assertEquals("April 2024", next.getStringExtra("tierTitle"));

        // The captured intent is fed into a new screen to stand for the drill-down the real click
        // would start.
        Conferences sessionsScreen = Robolectric.buildActivity(Conferences.class, next).setup().get();
        ListView sessions = loaded(sessionsScreen);
        assertEquals("Saturday Morning Session", ((Displayable) sessions.getItemAtPosition(0)).getTitle());

        Intent talks = click(sessionsScreen, sessions, 0);
        assertEquals(2, talks.getIntExtra("tierLevel", -1));
        // The tier title is built up as "April 2024" + " - " + "Saturday Morning Session".
        assertEquals("April 2024 - Saturday Morning Session", talks.getStringExtra("tierTitle"));
        Conferences talksScreen = Robolectric.buildActivity(Conferences.class, talks).setup().get();
        // The talk has a url, so clicking it starts Player rather than another Conferences tier.
        Intent play = click(talksScreen, loaded(talksScreen), 0);
        assertEquals(Player.class.getName(), play.getComponent().getClassName());
        Bundle bundle = play.getBundleExtra("bundle");
        // The bundle takes mediaUrl from the talk's url element and keeps the full tier title.
        assertEquals("http://media.example/media/1000.wav", bundle.getString("mediaUrl"));
        assertEquals("April 2024 - Saturday Morning Session", bundle.getString("tierTitle"));
    }

    @Test
    public void aTierThatCannotLoadShowsAnEmptyList() throws Exception {
        System.setProperty("http.proxyPort", "1"); // nothing listens there: the web service can't be reached
        // This asks for the sessions of conference 10, which the server would answer. Only the
        // unreachable connection can therefore empty the list.
        Intent sessions = new Intent().putExtra("tierLevel", 1).putExtra("tierParent", "10");
        Conferences screen = Robolectric.buildActivity(Conferences.class, sessions).setup().get();
        assertEquals(0, loaded(screen).getCount());
    }
}
