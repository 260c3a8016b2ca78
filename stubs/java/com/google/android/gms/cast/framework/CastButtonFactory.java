// Stand-in for the Google Cast SDK (a service that is not rebuilt here): the cast buttons are left
// as they are, since there are no devices to offer.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.support.v7.app.MediaRouteButton;
import android.view.Menu;

public class CastButtonFactory {
    public static void setUpMediaRouteButton(Context context, MediaRouteButton mediaRouteButton) {
        // nothing to set up
    }

    public static void setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        // nothing to set up
    }
}
