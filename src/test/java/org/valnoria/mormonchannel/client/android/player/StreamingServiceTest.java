/*
 * Exercises IStreamingService in two ways. First, StreamingServiceConnection binds to
 * StreamingService under Robolectric, and the main looper is idled so that the bound service
 * reaches the connection. Second, the service's own binder is wrapped in a plain Binder, so
 * Stub.asInterface returns the proxy, and every call is marshalled through Parcels into the real
 * service. Both paths load the same radioBundle and check what the service then reports about
 * title, stream type, buffering and playing.
 */
package org.valnoria.mormonchannel.client.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.valnoria.mormonchannel.client.android.OlderScreens;

/**
 * IStreamingService as StreamingService offers it: bound in-process through
 * StreamingServiceConnection, and marshalled through a Parcel when the binder is remote.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamingServiceTest {

    /**
     * Builds a bundle with a title and an int stream type. The 4 is what getCurrentStreamType must
     * report back after the bundle is set.
     */
    private static Bundle radioBundle() {
        Bundle b = new Bundle();
        b.putString("title", "Radio");
        b.putInt("streamType", 4);
        return b;
    }

    @Test
    public void theConnectionReachesTheServiceOnceBound() {
        OlderScreens.prepare();
        StreamingServiceConnection conn = new StreamingServiceConnection(RuntimeEnvironment.getApplication());
        // Before any bind, the connection already reports buffering.
        assertTrue(conn.isBuffering());
        // rebindService only asks for the bind. Idling the main looper lets Robolectric deliver
        // the service connection, and without that step getService would still be empty.
        conn.rebindService();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(conn.getService());
        conn.setBundle(radioBundle());
        assertEquals("Radio", conn.getBundle().getString("title"));
        // No media URL was ever set, so there is no stream URL, nothing is playing and the radio
        // is not flagged for restart.
        assertNull(conn.getCurrentStreamUrl());
        assertFalse(conn.isServicePlaying());
        assertFalse(conn.shouldRestartRadio());
    }

    @Test
    public void aRemoteBinderIsCalledThroughParcels() throws RemoteException {
        // setupService creates the service, and onBind(null) returns its local binder, which is
        // the generated Stub.
        final IBinder local = Robolectric.setupService(StreamingService.class).onBind(null);
        // A plain Binder has no local interface attached, so asInterface cannot short-cut to the
        // Stub. Each call instead goes through transact with Parcels into the local binder's
        // onTransact.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return local.transact(code, data, reply, flags);
            }
        };
        IStreamingService service = IStreamingService.Stub.asInterface(remote);
        // Confirms that the proxy, not the Stub, was returned, so the Parcel marshalling is really
        // exercised.
        assertFalse(service instanceof IStreamingService.Stub);
        // A fresh service holds no bundle and reports stream type 0.
        assertNull(service.getServiceBundle());
        assertEquals(0, service.getCurrentStreamType());

        service.setServiceBundle(radioBundle());
        // A new source without a media URL is ignored: the bundle stays.
        service.changeSource(new Bundle());
        // The title and type still come from radioBundle, showing that the ignored changeSource
        // left them untouched.
        assertEquals("Radio", service.getCurrentStreamTitle());
        assertEquals(4, service.getCurrentStreamType());
        assertEquals("Radio", service.getServiceBundle().getString("title"));
        // With no media started, the service reports buffering and not playing, as seen through
        // the proxy.
        assertTrue(service.isBuffering());
        assertFalse(service.playing());
    }
}
