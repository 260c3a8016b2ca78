/*
 * Groups a feedback config file URL with an encrypted username and password.
 */
package org.valnoria.mobile.about.data

data class FeedbackLane(
    val configFileUrl: String,
    val encryptedUsername: String,
    val encryptedPassword: String
)
