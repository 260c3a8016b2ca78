package org.valnoria.mormonchannel.client.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.valnoria.mormonchannel.client.android.player.StreamingService;

/** Test helper: what Android gives the older screens on a device and Robolectric does not by itself. */
public class OlderScreens {

    /**
     * Has bindService hand over the real StreamingService's binder, as Android does for the service
     * the manifest declares (Robolectric otherwise connects with a null binder).
     */
    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // The service is created for real, and its binder is the one onBind(null) gives.
        StreamingService service = Robolectric.setupService(StreamingService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, StreamingService.class), service.onBind(null));
    }

    /** Runs the main looper until the condition holds (background loads finish on their own threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This gives up after 200 rounds of 25 ms, about 5 seconds, without failing, so the
        // caller's assertions report a timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            // Idling runs what the background threads have posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
