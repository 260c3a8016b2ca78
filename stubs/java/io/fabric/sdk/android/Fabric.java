// Stand-in for Fabric (a service that is not rebuilt here): starting the kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Returns nothing, while Fabric's own with returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
    }
}
