/*
 * Reports whether the device is in television mode by asking the system UI mode service.
 */
package org.valnoria.mobile.about

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

object AboutDeviceUtil {
    fun isTv(context: Context): Boolean {
        var isTv = false
        // Below SDK 13 the service is never queried, so the result stays false there.
        if (Build.VERSION.SDK_INT >= 13) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                isTv = true
            }
        }
        return isTv
    }
}
