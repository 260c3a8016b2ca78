/*
 * Carries an email-style message as a kotlinx-serializable class; only the html and text bodies
 * and the name-to-value attachments map are reassignable.
 */
package org.valnoria.mobile.about.util

import kotlinx.serialization.Serializable

@Serializable
data class DtoFeedbackRequest(
    val email: String,
    val fromAddress: String,
    val bounceBack: String,
    val replyTo: String,
    val subject: String,
    var html: String,
    var text: String,
    val fromPersonal: String = "",
    var attachments: Map<String, String> = emptyMap(),
)
