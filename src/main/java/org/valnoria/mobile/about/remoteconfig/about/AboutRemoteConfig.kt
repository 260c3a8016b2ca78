/*
 * Keeps the about remote config in step with a configured URL, storing the master URL, legal
 * config URL and sync times in AboutRemoteConfigPrefs. setup records a changed URL, clears the
 * sync times and starts a forced sync on the IO dispatcher. syncAboutRemoteConfigIfExpired fetches
 * the JSON through requestConfig and moves lastAboutSync forward only when parsing succeeds.
 */
package org.valnoria.mobile.about.remoteconfig.about

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.RemoteConfigSyncUtil
import timber.log.Timber

class AboutRemoteConfig(context: Context) : AbstractRemoteConfigSync(context) {
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    fun setup(remoteConfigFileUrl: String) {
        // Only a changed URL leads to a reset and sync, so repeating setup with the same URL does
        // nothing.
        if (aboutRemoteConfigPrefs.aboutMasterRemoteConfigUrl != remoteConfigFileUrl) {
            // A blank URL is not stored, but the reset and sync still run against the previously
            // stored URL.
            if (remoteConfigFileUrl.isNotBlank()) {
                aboutRemoteConfigPrefs.aboutMasterRemoteConfigUrl = remoteConfigFileUrl
            }

            aboutRemoteConfigPrefs.lastAboutSync = 0L
            aboutRemoteConfigPrefs.lastLegalSync = 0L

            GlobalScope.launch(Dispatchers.IO) {
                syncAboutRemoteConfigIfExpired(true)
            }
        }
    }

    internal fun syncAboutRemoteConfigIfExpired(forceSync: Boolean = false) {
        // forceSync skips only the expiry check; without a connection nothing is fetched.
        if (isConnected()
            && (RemoteConfigSyncUtil.remoteConfigIsExpired(aboutRemoteConfigPrefs.lastAboutSync) || forceSync)
        ) {
            Timber.d("Starting sync for about remote config")
            try {
                val aboutRemoteConfigJson = requestConfig(aboutRemoteConfigPrefs.aboutMasterRemoteConfigUrl, AboutRemoteConfigDto.serializer())
                if (aboutRemoteConfigJson != null) {
                    // About remote config file contains the URL for the legal remote config
                    aboutRemoteConfigPrefs.legalRemoteConfigUrl =
                        aboutRemoteConfigJson.legalRemoteConfigUrl ?: aboutRemoteConfigPrefs.legalRemoteConfigUrl

                    // A null legalRemoteConfigUrl in the response keeps the stored one, yet still
                    // counts as a successful sync.
                    aboutRemoteConfigPrefs.lastAboutSync = System.currentTimeMillis()
                    Timber.d("Finished syncing about remote config")
                } else {
                    // Throwing sends a missing or unparsable response to the catch below, leaving
                    // lastAboutSync unchanged and only logging the failure.
                    throw IllegalStateException("Unable to find or parse the required configuration")
                }
            } catch (e: Exception) {
                Timber.d(e, "Unable to refresh about remote config")
            }
        }
        else {
            Timber.d("About sync skipped")
        }
    }

    companion object {
        const val DEFAULT_ABOUT_REMOTE_CONFIG_URL = "https://config.example/mobile/config/android/v1/about.json"
    }
}
