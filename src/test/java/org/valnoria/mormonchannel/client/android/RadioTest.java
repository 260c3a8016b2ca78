/*
 * Checks the Radio screen's schedule list against a local web service. setUp starts
 * McwsTestServer, which routes the app's HTTP through itself as a proxy, and hands out the real
 * streaming service's binder; tearDown stops the server. The test registers two programmes for
 * channel 5, one that began half an hour ago and one that starts in half an hour. It opens Radio,
 * waits for the list adapter, then checks the request sent, the rows, the time shown and which row
 * is marked as on air.
 */
package org.valnoria.mormonchannel.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The radio screen, where the older code begins: it shows the talk channel's programme schedule
 * fetched from the web service, with the programme on air marked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadioTest {

    /**
     * Each test gets a new server, and stopping it in tearDown clears the proxy properties before
     * later tests run.
     */
    private McwsTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new McwsTestServer();
        // This must come before the activity binds to the streaming service; otherwise Robolectric
        // connects with a null binder.
        OlderScreens.prepare();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheTalkScheduleWithTheProgrammeOnAir() throws Exception {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        // Both formatters use America/Denver, so the XML gives the programme times in that zone.
        day.setTimeZone(TimeZone.getTimeZone("America/Denver"));
        time.setTimeZone(TimeZone.getTimeZone("America/Denver"));
        // 1800000 ms is 30 minutes: this programme started half an hour ago, so it is on air, and
        // the next one starts half an hour from now.
        Date started = new Date(System.currentTimeMillis() - 1800000L);
        Date next = new Date(System.currentTimeMillis() + 1800000L);
        // The answer is keyed to channelID=5. A request for another channel gets the server's
        // failure answer instead.
        server.answer("lds.radio.radiochannels.programming.query?channelID=5",
                "<programming><program ID=\"7\"><title>Morning Talk</title><date>" + day.format(started) + "</date><time>"
                        + time.format(started) + "</time><artist>A. Speaker</artist></program>"
                        + "<program ID=\"8\"><title>Questions and Answers</title><date>" + day.format(next) + "</date><time>"
                        + time.format(next) + "</time><artist/></program></programming>");

        Radio radio = Robolectric.buildActivity(Radio.class).setup().get();
        ListView list = (ListView) radio.findViewById(R.id.radio_content_list);
        OlderScreens.waitFor(() -> list.getAdapter() != null);

        // The first request the server received must be the programming query.
        assertTrue(server.requests.get(0).startsWith("action=lds.radio.radiochannels.programming.query"));
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        View onAir = adapter.getView(0, null, list);
        View later = adapter.getView(1, null, list);
        assertEquals("Morning Talk", ((TextView) onAir.findViewById(R.id.program_name)).getText().toString());
        assertEquals("Questions and Answers", ((TextView) later.findViewById(R.id.program_name)).getText().toString());
        // Only the first five characters, the hour and minute of the next programme in the default
        // zone, are compared with the row's time.
        assertEquals(new SimpleDateFormat("hh:mm:ss aaa").format(next).substring(0, 5),
                ((TextView) later.findViewById(R.id.program_time)).getText().toString().substring(0, 5));
        // The marker is VISIBLE on the programme on air and INVISIBLE, keeping its space, on the
        // later one.
        assertEquals(View.VISIBLE, onAir.findViewById(R.id.now_playinng_image).getVisibility());
        assertEquals(View.INVISIBLE, later.findViewById(R.id.now_playinng_image).getVisibility());
        // The time-zone label must begin with the on-air heading.
        assertTrue(((TextView) radio.findViewById(R.id.timezone_text)).getText().toString().startsWith("On Air Today"));
    }
}
