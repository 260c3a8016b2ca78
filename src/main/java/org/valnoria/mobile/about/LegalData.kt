package org.valnoria.mobile.about

class LegalData(
        val termsTimestamp: Long,
        val privacyTimestamp: Long,
        val copyrightYear: Long,
        val timestamp: Long
) {

    override fun toString(): String =
            "LegalData{" +
                    "termsTimestamp=" + termsTimestamp +
                    ", privacyTimestamp=" + privacyTimestamp +
                    ", copyright=" + copyrightYear +
                    ", timestamp=" + timestamp +
            "}"

    companion object {
        /**
         * Each key string equals its own constant name; these are plain vals rather than const, so
         * Java reaches them through Companion getters.
         */
        val KEY_TERMS_TIMESTAMP = "KEY_TERMS_TIMESTAMP"
        val KEY_PRIVACY_TIMESTAMP = "KEY_PRIVACY_TIMESTAMP"
        val KEY_LEGAL_LAST_CHECK = "KEY_LEGAL_LAST_CHECK"
        val KEY_COPYRIGHT = "KEY_COPYRIGHT"
    }

}
