/*
 * Holds a download's outcome: a success flag, an optional message and a code that defaults to -1.
 */
package org.valnoria.mobile.download.direct

data class DirectDownloadResult(
    val success: Boolean,
    val message: String? = null,
    val code: Int = -1
)
