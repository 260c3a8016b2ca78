/*
 * Maps a URI string to a MIME type string and returns an empty string when no type is found. For
 * content URIs, the method asks the ContentResolver. For other URIs, it takes the lowercase
 * extension of the last path segment and matches it against MediaType and then ApplicationType.
 */
package org.valnoria.mobile.about.util

import android.content.ContentResolver
import android.net.Uri
import java.util.Locale

class MimeTypeUtil(private val contentResolver: ContentResolver) {
    fun getMimeType(uri: String): String {
        return when {
            // Content URIs rely only on the resolver, so their file extension is never examined.
            Uri.parse(uri)?.scheme == ContentResolver.SCHEME_CONTENT -> contentResolver.getType(Uri.parse(uri)) ?: ""
            getExtension(uri) != null -> {
                getExtension(uri)?.let { fileExtension ->
                    val mediaType: MediaType? = MediaType.values().find { m -> m.extension == fileExtension }
                    mediaType?.let {
                        return mediaType.mimeType
                    }

                    // application type extensions are stored without the leading dot
                    val applicationType: ApplicationType? = ApplicationType.values().find { a -> ".${a.extension}" == fileExtension }
                    applicationType?.let {
                        return applicationType.mimeType
                    }
                }
                ""
            }

            else -> ""
        }
    }

    /**
     * The Uri is converted to its string form so both overloads resolve types the same way.
     */
    fun getMimeType(uri: Uri): String {
        return getMimeType(uri.toString())
    }

    /**
     * Returns the lowercase extension (including the leading dot) of the last path segment, or null if there is none.
     */
    private fun getExtension(mediaUri: String): String? {
        // A blank url has no extension
        val uri = mediaUri.trim { it <= ' ' }
        if (uri.isEmpty()) {
            return null
        }

        // The extension is taken from the last path segment, which does not include any query parameters.
        val parsed = Uri.parse(mediaUri)
        // The query string is not part of lastPathSegment, so "?x=1.mp4" cannot supply the
        // extension.
        val lastSegment = parsed.lastPathSegment ?: ""
        val indexOfLastDot = lastSegment.lastIndexOf('.')
        return if (indexOfLastDot != -1 && indexOfLastDot < lastSegment.length) {
            return (lastSegment.substring(indexOfLastDot)).lowercase(Locale.getDefault())
        } else null
    }

    /**
     * The extensions here include the leading dot so they compare directly with getExtension's
     * result.
     */
    enum class MediaType(val extension: String, val mimeType: String) {
        SMOOTH_STREAM(".ism", "application/vnd.ms-sstr+xml"),
        DASH(".mpd", "application/dash+xml"),
        HLS(".m3u8", "application/x-mpegurl"),
        MP4(".mp4", "video/mp4"),
        FMP4(".fmp4", "video/fmp4"),
        M4A(".m4a", "video/m4a"),
        MP3(".mp3", "audio/mp3"),
        TS(".ts", "video/mp2t"),
        AAC(".aac", "audio/aac"),
        WEBM(".webm", "video/webm"),
        MKV(".mkv", "video/mkv"),
        PNG(".png", "image/png"),
        JPEG(".jpeg", "image/jpeg"),
        UNKNOWN("", "")
    }

    /**
     * The extensions here are stored without a dot, and getMimeType adds one before comparing.
     */
    enum class ApplicationType(val extension: String, val mimeType: String) {
        ZIP("zip", "application/zip"),
        UNKNOWN("", "")
    }
}
