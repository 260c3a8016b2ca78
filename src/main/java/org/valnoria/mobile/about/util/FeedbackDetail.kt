/*
 * Bundles feedback inputs as a java.io.Serializable class: app information, target address,
 * categories, optional extra details or custom html, attachment files and an authority string.
 */
package org.valnoria.mobile.about.util

import java.io.File
import java.io.Serializable
import java.util.ArrayList

class FeedbackDetail(
    val applicationInformation: ApplicationInformation,
    val feedbackEmail: String,
    val categories: Categories,
    val additionalDetails: AdditionalDetails? = null,
    val customAdditionalDetailsHtml: String? = null,
    val attachments: ArrayList<File>? = null,
    val authority: String? = null
) : Serializable
