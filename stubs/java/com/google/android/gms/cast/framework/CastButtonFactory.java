// Stand-in for the Google Cast SDK (a service that is not rebuilt here): there are no devices to
// offer, so a cast button is hidden, as the framework hides it while no device is found.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.support.v7.app.MediaRouteButton;
import android.view.Menu;
import android.view.View;

public class CastButtonFactory {
    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        mediaRouteButton.setVisibility(View.GONE);
    }

    public static void setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        // nothing to set up
    }
}
