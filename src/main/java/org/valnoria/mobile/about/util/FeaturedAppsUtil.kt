/*
 * Builds a view intent for a store listing page, choosing the Amazon URL only when this app's
 * reported installer is the Amazon package; the Play Store URL is used otherwise.
 */
package org.valnoria.mobile.about.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object FeaturedAppsUtil {

    private const val PLAY_STORE_FEATURED_URL =
        "https://play.google.com/store/apps/dev?id=0000000000000000000"
    private const val AMAZON_APP_STORE_FEATURED_URL =
        "https://www.amazon.com/s?rh=n%3A2350149011%2Cp_4%3AExample+Publisher&ref=bl_dp_s_web_0"

    /**
     * The intent is only built here; the caller must start it, and nothing checks that a handler
     * for the URL exists.
     */
    fun getFeaturedAppsIntent(context: Context): Intent {
        return if (appInstalledFromAmazonAppStore(context)) {
            Intent(Intent.ACTION_VIEW, Uri.parse(AMAZON_APP_STORE_FEATURED_URL))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_FEATURED_URL))
        }
    }

    private fun appInstalledFromAmazonAppStore(context: Context): Boolean {
        val installer = context.packageManager?.getInstallerPackageName(context.packageName)

        // Any other installer, including null from a missing package manager or unknown installer,
        // yields false.
        return when (installer) {
            "com.android.vending" -> false // The app was installed with Google Play
            "com.amazon.venezia" -> true   // The app was installed with Amazon App Store
            else -> false
        }
    }
}
