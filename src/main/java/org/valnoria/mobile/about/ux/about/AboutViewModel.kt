package org.valnoria.mobile.about.ux.about

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.mobile.about.adapter.AboutAdapter
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.PrivacyTerms
import org.valnoria.mobile.about.data.Terms
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.legal.LegalRemoteConfigSync

internal class AboutViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Each argument is null when the caller did not pass it, and null selects the prefs-backed
     * path for that value.
     */
    private val customCopyright: String? = savedStateHandle["ARG_COPYRIGHT"]
    private val customPrivacyTerms: PrivacyTerms? = savedStateHandle["ARG_PRIVACY_TERMS"]
    private val licenseAssetJsonFilename: String? = savedStateHandle["ARG_LICENSE_JSON_ASSET_FILENAME"]

    private val legalRemoteConfigSync: LegalRemoteConfigSync = LegalRemoteConfigSync(application)
    private val aboutRemoteConfigPrefs: AboutRemoteConfigPrefs = AboutRemoteConfigPrefs(application)

    private val _eventChannel = Channel<Event>()
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    // Legal
    private val privacyTermsStateFlow = MutableStateFlow<PrivacyTerms?>(null)
    /**
     * mapLatest drops any item building still in progress for an older PrivacyTerms when a newer
     * one arrives. The license filename may be null.
     */
    val aboutAdapterItemsFlow: Flow<AboutAdapter.AboutAdapterItems> = privacyTermsStateFlow
        .filterNotNull()
        .mapLatest {
            AboutAdapter.AboutAdapterItems(it.terms, it.privacy, licenseAssetJsonFilename)
        }

    // Copyright
    private val _copyrightStateFlow = MutableStateFlow<Copyright?>(null)
    val copyrightFlow: Flow<Copyright> =
        _copyrightStateFlow.filterNotNull()


    init {
        customCopyright?.let { copyrightText ->
            updateCopyright(year = null, copyrightText = copyrightText)
        } //else: don't update copyright until sync completes

        if (customPrivacyTerms == null) {
            updatePrivacyTermsFromPrefs()
        } else {
            privacyTermsStateFlow.value = customPrivacyTerms
        }

        if (customPrivacyTerms == null || customCopyright == null) {
            syncLegal()
        }
    }

    private fun getIso3Lang(): String {
        return Locale.getDefault().isO3Language
    }

    private fun updateCopyright(year: Int?, copyrightText: String?) {
        require(year == null || copyrightText == null)

        val copyrightToUse =
            if (copyrightText != null) Copyright(year = null, customCopyright = copyrightText)
            else Copyright(year = year, customCopyright = null)

        _copyrightStateFlow.value = copyrightToUse
    }

    private fun updatePrivacyTermsFromPrefs() {
        // Appends the default locale's three-letter ISO language code, so an English locale gives
        // "?lang=eng".
        privacyTermsStateFlow.value = PrivacyTerms(
            privacy = Privacy(
                updated = aboutRemoteConfigPrefs.privacyUpdated,
                url = "${aboutRemoteConfigPrefs.privacyPolicyUrl}?lang=${getIso3Lang()}"
            ),
            terms = Terms(
                updated = aboutRemoteConfigPrefs.termsUpdated,
                url = "${aboutRemoteConfigPrefs.termsUseUrl}?lang=${getIso3Lang()}"
            )
        )
    }

    /**
     * Prefs are read only after syncLegalIfExpired returns, so the flows pick up the refreshed
     * values. Values supplied as arguments are never overwritten.
     */
    private fun syncLegal(): Job = viewModelScope.launch(Dispatchers.IO) {
        legalRemoteConfigSync.syncLegalIfExpired()

        if (customPrivacyTerms == null) {
            updatePrivacyTermsFromPrefs()
        }
        if (customCopyright == null) {
            updateCopyright(
                year = aboutRemoteConfigPrefs.copyrightYear,
                copyrightText = null
            )
        }
    }

    /**
     * Terms of Use was clicked
     */
    fun onTermsClick(terms: Terms) {
        sendEvent(Event.OnTermsClicked(termsUrl = terms.url))
    }

    /**
     * Privacy Policy was clicked
     */
    fun onPrivacyClick(privacy: Privacy) {
        sendEvent(Event.OnPrivacyClicked(privacyUrl = privacy.url))
    }

    /**
     * Open source software licenses was clicked
     */
    fun onAcknowledgementsClick(filename: String) {
        sendEvent(Event.OnAcknowledgementsClicked(filename))
    }

    /**
     * The default Channel() is a rendezvous channel, so send suspends until a collector receives.
     * Launching keeps the click handlers from blocking.
     */
    private fun sendEvent(event: Event): Job = viewModelScope.launch {
        _eventChannel.send(event)
    }

    override fun onCleared() {
        // Closing the channel lets collectors of eventChannel finish their loops.
        _eventChannel.close()
        super.onCleared()
    }

    sealed class Event {
        data class OnTermsClicked(val termsUrl: String) : Event()
        data class OnPrivacyClicked(val privacyUrl: String) : Event()
        data class OnAcknowledgementsClicked(val filename: String) : Event()
    }
}
