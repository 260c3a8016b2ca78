package org.valnoria.media.ui.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.valnoria.media.R;

/** The phone program from its launcher, under the manifest's App: start-up installs the bundled catalog and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    @Test
    public void launcherOpensTheMainScreenWithTheCatalogsFeatures() throws Exception {
        StartupActivity startup = Robolectric.setupActivity(StartupActivity.class);
        Intent next = null;
        for (int i = 0; i < 400 && (next = shadowOf(startup).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ListView features = main.findViewById(R.id.feature_list);
        for (int i = 0; i < 400 && (features == null || features.getChildCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            features = main.findViewById(R.id.feature_list);
        }
        TextView title = features.getChildAt(0).findViewById(R.id.card_title_text);
        assertEquals("Morning Light", title.getText().toString()); // the bundled catalog's first feature
        assertTrue(features.getChildCount() >= 2);
    }
}
