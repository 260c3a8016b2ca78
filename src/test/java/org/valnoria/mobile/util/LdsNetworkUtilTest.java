/*
 * Checks LdsNetworkUtil.isConnected against the active network that Robolectric's
 * ConnectivityManager reports. setActiveNetwork installs a network of a given type and state, and
 * the boolean argument decides whether mobile data counts. Each test sets its own network before
 * asking.
 */
package org.valnoria.mobile.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

// The shared library needs none of the program: the tests run in a plain Application.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LdsNetworkUtilTest {

    private final ConnectivityManager connectivityManager = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    private final LdsNetworkUtil networkUtil = new LdsNetworkUtil(connectivityManager);

    private void setActiveNetwork(int type, NetworkInfo.DetailedState state) {
        // The arguments are subtype 0 and available true, and the connected flag is true only for
        // CONNECTED, so a CONNECTING network is available but not connected.
        shadowOf(connectivityManager).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED));
    }

    @Test
    public void mobileDataCountsOnlyWhenAllowed() {
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED);
        assertTrue(networkUtil.isConnected(true));
        // The form without an argument acts like isConnected(true), so mobile data counts.
        assertTrue(networkUtil.isConnected());
        // With false, a connected mobile network is reported as not connected.
        assertFalse(networkUtil.isConnected(false));
    }

    @Test
    public void wifiCountsEitherWay() {
        setActiveNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED);
        assertTrue(networkUtil.isConnected(true));
        assertTrue(networkUtil.isConnected(false));
    }

    @Test
    public void noNetworkOrOneStillConnectingIsNotConnected() {
        // No active network at all is reported as not connected.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        assertFalse(networkUtil.isConnected(true));

        setActiveNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTING);
        // A network that is still connecting fails whether or not mobile data is allowed.
        assertFalse(networkUtil.isConnected(true));
        assertFalse(networkUtil.isConnected(false));
    }
}
