/*
 * Keeps a stored feedback base URL in step with a remote JSON config and stores feedback
 * credentials, all in AboutRemoteConfigPrefs. When setup sees a new config URL, it zeroes the
 * last-sync time and launches a forced sync on GlobalScope. syncFeedbackIfExpired fetches only
 * while connected and when the sync is forced or expired. saveRemoteConfigResult then stores the
 * base URL and the current time.
 */
package org.valnoria.mobile.about.remoteconfig.feedback

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.data.FeedbackLane
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.RemoteConfigSyncUtil
import timber.log.Timber

class FeedbackRemoteConfigSync(
    context: Context,
) : AbstractRemoteConfigSync(context) {

    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(context)

    fun setup(feedbackLane: FeedbackLane) {
        // A blank new URL still resets the sync time and forces a sync, but the previously stored
        // config URL is kept.
        if (aboutRemoteConfigPrefs.feedbackRemoteConfigUrl != feedbackLane.configFileUrl) {
            if (feedbackLane.configFileUrl.isNotBlank()) {
                aboutRemoteConfigPrefs.feedbackRemoteConfigUrl = feedbackLane.configFileUrl
            }
            aboutRemoteConfigPrefs.lastFeedbackSync = 0L
            GlobalScope.launch {
                syncFeedbackIfExpired(true)
            }
        }

        // Credentials are stored on every call, whether or not the config URL changed.
        aboutRemoteConfigPrefs.feedbackUsername = feedbackLane.encryptedUsername
        aboutRemoteConfigPrefs.feedbackPassword = feedbackLane.encryptedPassword
    }

    internal fun syncFeedbackIfExpired(forceSync: Boolean = false) {
        if (isConnected() && (RemoteConfigSyncUtil.remoteConfigIsExpired(aboutRemoteConfigPrefs.lastFeedbackSync) || forceSync)) {
            Timber.d("Starting sync for feedback remote config")

            try {
                // Any exception from the request or the save is logged and swallowed, so
                // lastFeedbackSync stays unchanged.
                saveRemoteConfigResult(requestConfig(aboutRemoteConfigPrefs.feedbackRemoteConfigUrl, FeedbackRemoteConfigDto.serializer()))

                Timber.d("Finished syncing feedback remote config")
            } catch (e: Exception) {
                Timber.e(e, "Unable to refresh feedback remote config")
            }
        } else {
            Timber.d("Feedback sync skipped")
        }
    }

    private fun saveRemoteConfigResult(feedbackRemoteConfigDto: FeedbackRemoteConfigDto?): Boolean {
        // A null result or a blank base URL returns false without updating either the stored base
        // URL or lastFeedbackSync.
        return if (feedbackRemoteConfigDto?.feedbackBaseUrl.isNullOrBlank()) {
            false
        } else {
            aboutRemoteConfigPrefs.feedbackBaseUrl = feedbackRemoteConfigDto.feedbackBaseUrl
            aboutRemoteConfigPrefs.lastFeedbackSync = System.currentTimeMillis()
            true
        }
    }

    companion object {
        const val FEEDBACK_CONFIG_URL_PROD = "https://config.example/mobile/config/android/v1/feedback_prod.json"
        const val FEEDBACK_CONFIG_URL_STAGE = "https://config.example/mobile/config/android/v1/feedback_stage.json"
    }
}
