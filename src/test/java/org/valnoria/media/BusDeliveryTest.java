package org.valnoria.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.valnoria.media.event.ToastEvent;

/**
 * The bus as AppModule wires it (the program's BusRegistry), delivering to the App through its
 * generated AppSubscriptionRegistration: App registers itself in onCreate and shows ToastEvents.
 */
@RunWith(RobolectricTestRunner.class)
public class BusDeliveryTest {

    @Test
    public void eventsReachTheRegisteredAppUntilUnregisteredAndStickyOnesOnRegistering() {
        App app = (App) RuntimeEnvironment.getApplication();

        app.bus.post(new ToastEvent("Saved", true));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A string resource id is turned into its text before the toast is shown.
        app.bus.post(new ToastEvent(R.string.download_failed, false));
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());

        app.bus.unregister(app);
        app.bus.postSticky(new ToastEvent("Later", true));
        // While the App is unregistered the sticky post shows nothing, so the count stays at the
        // two toasts above.
        assertEquals(2, ShadowToast.shownToastCount());

        app.bus.register(app);
        // Registering again delivers the sticky event kept since, as a fresh toast.
        assertEquals("Later", ShadowToast.getTextOfLatestToast());
    }
}
