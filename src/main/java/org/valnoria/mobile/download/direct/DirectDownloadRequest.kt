/*
 * Pairs a download URL with its target file, and takes a random UUID id unless one is passed.
 */
package org.valnoria.mobile.download.direct

import java.io.File
import java.util.UUID

data class DirectDownloadRequest(
    val downloadUrl: String,
    val targetFile: File,
    val id: String = UUID.randomUUID().toString(),
)
