/*
 * Launches StartupActivity under the manifest's App and waits until it starts another activity,
 * which must be MainActivity. The test builds MainActivity from that exact intent and waits until
 * its feature list shows rows. It then checks the first card's title and that at least two rows
 * are shown.
 */
package org.valnoria.media.ui.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.valnoria.media.R;
import org.valnoria.mormonchannel.client.android.OlderScreens;

/** The phone program from its launcher, under the manifest's App: start-up installs the bundled catalog and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void launcherOpensTheMainScreenWithTheCatalogsFeatures() throws Exception {
        StartupActivity startup = Robolectric.setupActivity(StartupActivity.class);
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it found; the assignment and the
        // null test run on each poll.
        OlderScreens.waitFor(() -> (next[0] = shadowOf(startup).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        // Passing the started intent gives MainActivity the same extras that start-up chose.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The list can be absent or empty at first, so the wait checks both before the rows are
        // read.
        OlderScreens.waitFor(() -> main.findViewById(R.id.feature_list) != null
                && ((ListView) main.findViewById(R.id.feature_list)).getChildCount() > 0);
        ListView features = main.findViewById(R.id.feature_list);
        TextView title = features.getChildAt(0).findViewById(R.id.card_title_text);
        assertEquals("Morning Light", title.getText().toString()); // the bundled catalog's first feature
        assertTrue(features.getChildCount() >= 2);
    }
}
