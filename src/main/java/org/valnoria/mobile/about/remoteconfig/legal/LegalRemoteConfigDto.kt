/*
 * Decoded legal remote config; every field defaults to null, so payload keys that are absent still
 * decode.
 */
package org.valnoria.mobile.about.remoteconfig.legal

import kotlinx.serialization.Serializable

@Serializable
data class LegalRemoteConfigDto(
    val privacyPolicyUrl: String? = null,
    val privacyUpdated: String? = null,
    val termsOfUseUrl: String? = null,
    val termsUpdated: String? = null,
    val copyrightYear: Int? = null,
)
