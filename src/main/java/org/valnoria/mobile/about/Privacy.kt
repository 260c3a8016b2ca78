/*
 * Serializable record of a privacy policy's URL and last-updated timestamp, with subclasses able
 * to fix the URL.
 */
package org.valnoria.mobile.about

import java.io.Serializable
import java.util.Locale

open class Privacy(val updatedTimestamp: Long, val url: String) : Serializable {
    /**
     * The lang parameter is fixed at construction from the default locale's three-letter language
     * code, for example "eng".
     */
    class LdsPrivacy(updatedTimestamp: Long) : Privacy(updatedTimestamp, "https://www.privacy-host.example/legal/privacy?lang=${Locale.getDefault().isO3Language}")
}
