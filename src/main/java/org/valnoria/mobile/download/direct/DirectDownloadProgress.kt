/*
 * Models the stages of a direct download as a sealed hierarchy: queued, downloading with byte
 * counts, and finished with an outcome.
 */
package org.valnoria.mobile.download.direct

sealed class DirectDownloadProgress {

    object Enqueued : DirectDownloadProgress()

    class Downloading(
        val totalBytesRead: Long,
        val contentLength: Long
    ) : DirectDownloadProgress() {

        /**
         * Truncating integer percentage: 1023 of 2048 bytes gives 102300 / 2048 = 49.
         */
        fun getTextProgress(): Long = 100 * totalBytesRead / contentLength
    }

    class DownloadComplete(
        val success: Boolean,
        val message: String? = null,
    ) : DirectDownloadProgress()

    fun toDebugString(): String {
        /**
         * The `when` is exhaustive over the three subtypes, and a blank message is left out of the
         * completion text.
         */
        return when (this) {
            is Enqueued -> "Download Enqueued"
            is Downloading -> "Download Progress ${getTextProgress()} done"
            is DownloadComplete -> "Download Complete (success: $success${message?.takeIf { it.isNotBlank() }?.let { "  message: $it" } ?: ""})"
        }
    }
}
