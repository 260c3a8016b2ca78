/*
 * Refreshes the legal remote config on the IO dispatcher, after first running the about config
 * sync. It proceeds only when `isConnected` holds and the stored last legal sync time has expired.
 * The decoded DTO is merged into `AboutRemoteConfigPrefs` field by field. A new sync time is
 * written only after a successful merge. Failures are logged and not rethrown.
 */
package org.valnoria.mobile.about.remoteconfig.legal

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.RemoteConfigSyncUtil
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig
import timber.log.Timber

class LegalRemoteConfigSync(context: Context) : AbstractRemoteConfigSync(context.applicationContext) {

    private val aboutRemoteConfig = AboutRemoteConfig(context)
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    /**
     * Returns nothing useful to callers; the only visible outcome is the updated prefs.
     */
    suspend fun syncLegalIfExpired() = withContext(Dispatchers.IO) {
        // Runs on every call, even when the legal sync below is then skipped.
        aboutRemoteConfig.syncAboutRemoteConfigIfExpired()

        if (isConnected && RemoteConfigSyncUtil.remoteConfigIsExpired(aboutRemoteConfigPrefs.lastLegalSync)) {
            Timber.d("Starting sync for legal remote config...")
            try {
                // The URL is read from prefs rather than from the companion constant.
                val result = requestConfig(
                    url = aboutRemoteConfigPrefs.legalRemoteConfigUrl,
                    serializer = LegalRemoteConfigDto.serializer(),
                )
                if (result != null) {
                    saveRemoteConfigResult(result)
                    Timber.d("Finished syncing legal remote config")
                } else {
                    // `error` throws IllegalStateException, and the catch below logs it. A null
                    // result therefore leaves the prefs and `lastLegalSync` unchanged, so the next
                    // call tries again.
                    error("Unable to find or parse the required configuration")
                }
            } catch (e: Exception) {
                Timber.e(e, "Unable to refresh legal remote config")
            }

        } else {
            Timber.d("Legal sync skipped")
        }
    }

    private fun saveRemoteConfigResult(legalRemoteConfigDto: LegalRemoteConfigDto) {
        aboutRemoteConfigPrefs.apply {
            privacyPolicyUrl = legalRemoteConfigDto.privacyPolicyUrl ?: privacyPolicyUrl
            privacyUpdated = legalRemoteConfigDto.privacyUpdated ?: privacyUpdated
            termsUseUrl = legalRemoteConfigDto.termsOfUseUrl ?: termsUseUrl
            termsUpdated = legalRemoteConfigDto.termsUpdated ?: termsUpdated
            copyrightYear = legalRemoteConfigDto.copyrightYear ?: copyrightYear
            lastLegalSync = System.currentTimeMillis()
        }
    }

    companion object {
        /** Legal remote config JSON URL.  */
        const val LEGAL_REMOTE_CONFIG_URL = "https://cdn.config-host.example/mobile/Config/legal/v2/legal.json"
    }
}
