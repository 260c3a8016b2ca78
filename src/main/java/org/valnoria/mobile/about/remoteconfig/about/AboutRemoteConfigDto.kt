/*
 * Serializable shape of the about config JSON, where any absent field becomes null.
 */
package org.valnoria.mobile.about.remoteconfig.about

import kotlinx.serialization.Serializable

@Serializable
data class AboutRemoteConfigDto(
    val legalRemoteConfigUrl: String? = null,
    val appListLanguagesUrl: String? = null,
    val appListBaseUrl: String? = null
)
