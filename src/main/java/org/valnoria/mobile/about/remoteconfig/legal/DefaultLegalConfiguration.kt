package org.valnoria.mobile.about.remoteconfig.legal

import java.util.Calendar

object DefaultLegalConfiguration {

    const val PRIVACY_POLICY_URL = "https://www.legal-host.example/services/platform/v3/resources/privacy-policy"
    const val PRIVACY_POLICY_UPDATED = "2018-09-01"

    const val TERMS_USE_URL = "https://www.legal-host.example/services/platform/v3/resources/terms-of-use"
    const val TERMS_USE_UPDATED = "2018-09-01"

    /**
     * Evaluated once, when the object is first initialized, so it keeps that year for the rest of
     * the process.
     */
    val COPYRIGHT_YEAR = Calendar.getInstance().get(Calendar.YEAR)
}
