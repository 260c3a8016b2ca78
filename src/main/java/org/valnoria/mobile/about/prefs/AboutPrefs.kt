/*
 * Persists per-install About data in the private "about" preferences file: a random instance
 * identifier created on first read, and the feedback sender's name and email. Name and email reads
 * return an empty string when unset, and reset wipes all three.
 */
package org.valnoria.mobile.about.prefs

import android.content.Context
import androidx.core.content.edit
import java.util.UUID

@Suppress("unused")
class AboutPrefs(val context: Context) {
	private val preferences = context.getSharedPreferences(ABOUT_NAMESPACE, Context.MODE_PRIVATE)

	/**
	 * Removes every key, so the next appInstanceId read generates and stores a fresh UUID.
	 */
	fun reset() {
		preferences.edit {
			clear()
		}
	}

	var appInstanceId: String
		@Synchronized
		get() {
            val id = preferences.getString(PREF_APP_INSTANCE_ID, "")
			// A missing or blank stored id leads to a new random UUID, which is saved through the
			// private setter and then returned.
			if (id.isNullOrBlank()) {
                return UUID.randomUUID().toString().also {
                    appInstanceId = it
                }
			}

			return id
		}
		private set(value) {
			preferences.edit {
				putString(PREF_APP_INSTANCE_ID, value)
			}
		}

	var feedbackSenderName: String
		get() = preferences.getString(PREF_FEEDBACK_SENDER_NAME, "") ?: ""
		set(value) = preferences.edit {
			putString(PREF_FEEDBACK_SENDER_NAME, value)
		}

	var feedbackSenderEmail: String
		get() = preferences.getString(PREF_FEEDBACK_SENDER_EMAIL, "") ?: ""
		set(value) = preferences.edit {
			putString(PREF_FEEDBACK_SENDER_EMAIL, value)
		}

	companion object {
		private const val ABOUT_NAMESPACE = "about"

		private const val PREF_APP_INSTANCE_ID = "app_instance_id"
		private const val PREF_FEEDBACK_SENDER_NAME = "feedback_sender_name"
		private const val PREF_FEEDBACK_SENDER_EMAIL = "feedback_sender_email"
	}
}
