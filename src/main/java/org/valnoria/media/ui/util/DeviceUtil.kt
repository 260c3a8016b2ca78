/*
 * Injected singleton that checks lazily, once per instance, whether the package manager reports a
 * particular system feature.
 */
package org.valnoria.media.ui.util

import android.content.pm.PackageManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DeviceUtil @Inject constructor(
        val packageManager: PackageManager) {

    val isFireTv: Boolean by lazy {
        packageManager.hasSystemFeature("amazon.hardware.fire_tv")
    }

}
