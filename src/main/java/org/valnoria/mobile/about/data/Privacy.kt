/*
 * Serializable pair of a privacy policy URL and its updated-date string.
 */
package org.valnoria.mobile.about.data

import java.io.Serializable

data class Privacy(
    val updated: String,
    val url: String
) : Serializable
