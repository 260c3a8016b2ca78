/*
 * Caches remote-config endpoints, feedback credentials and legal document details in a private
 * preferences file named after the package plus "_about", which is a different file from
 * AboutPrefs' "about". Each getter returns a built-in default while its key is absent. Setters for
 * fetched feedback or legal values also stamp the matching last-sync time in epoch milliseconds.
 * Config-URL setters leave every timestamp alone.
 */
package org.valnoria.mobile.about.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import org.valnoria.mobile.about.remoteconfig.legal.DefaultLegalConfiguration

internal class AboutRemoteConfigPrefs(context: Context) {
	/**
	 * Keeps the application context so this object does not hold on to a shorter-lived context.
	 */
	private val context = context.applicationContext
	private val sharedPrefFilename: String = "${context.packageName}_about"
	/**
	 * Looked up on every access instead of being cached. Android returns the same instance for a
	 * given file name within a process.
	 */
	private val sharedPreferences: SharedPreferences
		get() = context.getSharedPreferences(sharedPrefFilename, Context.MODE_PRIVATE)

	/**
	 * The getString default and the elvis fallback name the same endpoint, so this getter never
	 * yields null.
	 */
	var aboutMasterRemoteConfigUrl: String
		get() = sharedPreferences.getString(KEY_ABOUT_MASTER_REMOTE_CONFIG_URL, "https://config-cdn.example/mobile/config/android/v1/about.json") ?: "https://config-cdn.example/mobile/config/android/v1/about.json"
		set(value) = sharedPreferences.edit {
			putString(KEY_ABOUT_MASTER_REMOTE_CONFIG_URL, value)
		}
	/**
	 * Zero, the default, means no about sync has been recorded. No setter here writes it
	 * automatically.
	 */
	var lastAboutSync: Long
		get() = sharedPreferences.getLong(KEY_LAST_ABOUT_SYNC, 0)
		set(value) = sharedPreferences.edit {
			putLong(KEY_LAST_ABOUT_SYNC, value)
		}

    var feedbackRemoteConfigUrl: String
        get() = sharedPreferences.getString(KEY_FEEDBACK_REMOTE_CONFIG_URL, "https://config-cdn.example/mobile/config/android/v1/feedback_prod.json") ?: "https://config-cdn.example/mobile/config/android/v1/feedback_prod.json"
		set(value) = sharedPreferences.edit {
			putString(KEY_FEEDBACK_REMOTE_CONFIG_URL, value)
		}
	/**
	 * Writing this, the username or the password sets lastFeedbackSync to the current time. For
	 * example, a write at epoch millis 1000 stores 1000. The timestamp goes through its own
	 * editor, which is applied before the outer edit applies the new value.
	 */
	var feedbackBaseUrl: String
		get() = sharedPreferences.getString(KEY_FEEDBACK_BASE_URL, "https://mail-api.example/ws/email/") ?: "https://mail-api.example/ws/email/"
		set(value) = sharedPreferences.edit {
			putString(KEY_FEEDBACK_BASE_URL, value)
			setLastFeedbackSyncNow()
		}
	var feedbackUsername: String
		get() = sharedPreferences.getString(KEY_FEEDBACK_USERNAME, "") ?: ""
		set(value) = sharedPreferences.edit {
			putString(KEY_FEEDBACK_USERNAME, value)
			setLastFeedbackSyncNow()
		}
	var feedbackPassword: String
		get() = sharedPreferences.getString(KEY_FEEDBACK_PASSWORD, "") ?: ""
		set(value) = sharedPreferences.edit {
			putString(KEY_FEEDBACK_PASSWORD, value)
			setLastFeedbackSyncNow()
		}
	var lastFeedbackSync: Long
		get() = sharedPreferences.getLong(KEY_LAST_FEEDBACK_SYNC, 0)
		set(value) = sharedPreferences.edit {
			putLong(KEY_LAST_FEEDBACK_SYNC, value)
		}
	/**
	 * Shared by the three feedback value setters. feedbackRemoteConfigUrl does not call it.
	 */
	private fun setLastFeedbackSyncNow() {
		lastFeedbackSync = System.currentTimeMillis()
	}

	/**
	 * Changing the legal config URL leaves lastLegalSync unchanged, unlike the five legal value
	 * setters below.
	 */
	var legalRemoteConfigUrl: String
		get() = sharedPreferences.getString(KEY_LEGAL_REMOTE_CONFIG_URL, "https://config-cdn.example/mobile/Config/legal/v2/legal.json") ?: "https://config-cdn.example/mobile/Config/legal/v2/legal.json"
		set(value) = sharedPreferences.edit {
			putString(KEY_LEGAL_REMOTE_CONFIG_URL, value)
		}
	/**
	 * Stays 0 until a legal value is written. Each write overwrites it, so after setting
	 * privacyUpdated and then termsUpdated, it holds the time of the later write.
	 */
	var lastLegalSync: Long
		get() = sharedPreferences.getLong(KEY_LAST_LEGAL_SYNC, 0)
		set(value) = sharedPreferences.edit {
			putLong(KEY_LAST_LEGAL_SYNC, value)
		}

	var privacyPolicyUrl: String
		get() = sharedPreferences.getString(KEY_PRIVACY_POLICY_URL, "https://www.legal-host.example/services/platform/v3/resources/privacy-policy") ?: "https://www.legal-host.example/services/platform/v3/resources/privacy-policy"
		set(value) = sharedPreferences.edit {
			putString(KEY_PRIVACY_POLICY_URL, value)
			setLastLegalSyncNow()
        }
    var termsUseUrl: String
        get() = sharedPreferences.getString(KEY_TERMS_USE_URL, "https://www.legal-host.example/services/platform/v3/resources/terms-of-use") ?: "https://www.legal-host.example/services/platform/v3/resources/terms-of-use"
        set(value) = sharedPreferences.edit {
            putString(KEY_TERMS_USE_URL, value)
            setLastLegalSyncNow()
        }
    /**
     * Update dates are kept as plain strings. A fixed default date string is returned until a
     * value is stored.
     */
    var privacyUpdated: String
		get() = sharedPreferences.getString(KEY_PRIVACY_UPDATED, "2018-09-01") ?: "2018-09-01"
		set(value) = sharedPreferences.edit {
			putString(KEY_PRIVACY_UPDATED, value)
			setLastLegalSyncNow()
		}
	var termsUpdated: String
		get() = sharedPreferences.getString(KEY_TERMS_UPDATED, "2018-09-01") ?: "2018-09-01"
		set(value) = sharedPreferences.edit {
			putString(KEY_TERMS_UPDATED, value)
			setLastLegalSyncNow()
		}
	var copyrightYear: Int
		get() = sharedPreferences.getInt(KEY_COPYRIGHT_YEAR, DefaultLegalConfiguration.COPYRIGHT_YEAR)
		set(value) = sharedPreferences.edit {
			putInt(KEY_COPYRIGHT_YEAR, value)
			setLastLegalSyncNow()
		}
	private fun setLastLegalSyncNow() {
		lastLegalSync = System.currentTimeMillis()
	}

    /**
     * These are the names stored on disk. Renaming one leaves the existing stored value
     * unreachable, and its getter then returns the default.
     */
    companion object {
		private const val KEY_ABOUT_MASTER_REMOTE_CONFIG_URL = "about_master_remote_config_url"
        private const val KEY_FEEDBACK_REMOTE_CONFIG_URL = "feedback_remote_config_url"
        private const val KEY_FEEDBACK_BASE_URL = "feedback_base_url"
		private const val KEY_FEEDBACK_USERNAME = "feedback_username"
        private const val KEY_FEEDBACK_PASSWORD = "feedback_password"
		private const val KEY_LEGAL_REMOTE_CONFIG_URL = "legal_remote_config_url"
		private const val KEY_PRIVACY_POLICY_URL = "privacy_policy_url"
        private const val KEY_TERMS_USE_URL = "terms_use_url"
        private const val KEY_PRIVACY_UPDATED = "privacy_updated"
		private const val KEY_TERMS_UPDATED = "terms_updated"
		private const val KEY_COPYRIGHT_YEAR = "copyright_year"
		private const val KEY_LAST_ABOUT_SYNC = "last_about_sync"
        private const val KEY_LAST_FEEDBACK_SYNC = "last_feedback_sync"
        private const val KEY_LAST_LEGAL_SYNC = "last_legal_sync"
    }
}
