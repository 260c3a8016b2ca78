package org.valnoria.mobile.util;

import android.net.ConnectivityManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.mobile.network.NetworkUtil;

/**
 * The injectable form of {@link NetworkUtil} that the app's graph provides (one class, two names:
 * the checks live in NetworkUtil).
 */
@Singleton
public class LdsNetworkUtil extends NetworkUtil {

    /**
     * The ConnectivityManager comes from the graph, which must bind one for this class to resolve.
     */
    @Inject
    public LdsNetworkUtil(ConnectivityManager connectivityManager) {
        super(connectivityManager);
    }
}
