/*
 * Wires Analytics and ExternalIntents by hand onto a CoreFixture's bus, loads the bundled catalog,
 * and captures analytics and toast events. Sharing an item should start a chooser whose inner
 * intent carries the item's link and title and should post exactly one analytics event; opening a
 * page no activity can resolve should post a ToastEvent with the no-app string.
 */
package org.valnoria.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.valnoria.media.event.LDSAnalyticsEvent;
import org.valnoria.media.event.ToastEvent;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.Analytics_MembersInjector;

/** Handing work to other apps: a share goes out with its link and is counted; a link no app opens asks for a toast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExternalIntentsTest {

    @Test
    public void shareCarriesTheLinkAndIsCountedWhileAnUnopenableLinkAsksForAToast() {
        CoreFixture core = new CoreFixture();
        // Loads the bundled catalog into the databases, so findById(1, 1001) finds an item to
        // share.
        core.sync.getBundledCatalog();
        Analytics analytics = new Analytics();
        Analytics_MembersInjector.create(() -> core.bus).injectMembers(analytics);
        ExternalIntents externalIntents = new ExternalIntents();
        ExternalIntents_MembersInjector.create(() -> analytics, () -> core.bus, () -> core.log).injectMembers(externalIntents);
        // Captured before either action, so the list holds only the events these two calls post.
        List<Object> events = core.capture(LDSAnalyticsEvent.class, ToastEvent.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        externalIntents.shareItem(activity, core.itemQueryManager.findById(1, 1001));

        // The started intent is the chooser; the share intent itself travels in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://media.example/share/1001", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Morning Light", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof LDSAnalyticsEvent);

        // With activity checking on, Robolectric fails any start that no activity resolves, and
        // ExternalIntents answers that with a toast event.
        shadowOf(core.app).checkActivities(true);
        externalIntents.openWebPage(activity, "https://media.example/tickets/7101");

        assertEquals(2, events.size());
        assertEquals(R.string.no_app_for_action, ((ToastEvent) events.get(1)).getStringId());
    }
}
