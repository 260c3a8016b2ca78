package org.valnoria.mobile.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;

/**
 * Written from its callers: connectivity checks over the {@link ConnectivityManager}.
 */
public class NetworkUtil {
    private final ConnectivityManager connectivityManager;

    public NetworkUtil(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Nullable
    public NetworkInfo getActiveNetworkInfo() {
        return connectivityManager.getActiveNetworkInfo();
    }

    /**
     * True when any network is connected, mobile data included.
     */
    public boolean isConnected() {
        return isConnected(true);
    }

    /**
     * @param allowMobile false to accept only a connection that is not over mobile data (and not
     *                    metered), e.g. Wi-Fi or ethernet
     */
    public boolean isConnected(boolean allowMobile) {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as not connected.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        if (allowMobile) {
            return true;
        }
        // Both checks are needed. A connection of a non-mobile type can still be metered, and
        // either condition rejects it.
        return !isMobile(networkInfo.getType()) && !connectivityManager.isActiveNetworkMetered();
    }

    /**
     * WiMAX counts as mobile data, along with the two mobile types.
     */
    private static boolean isMobile(int type) {
        return type == ConnectivityManager.TYPE_MOBILE
                || type == ConnectivityManager.TYPE_MOBILE_DUN
                || type == ConnectivityManager.TYPE_WIMAX;
    }
}
