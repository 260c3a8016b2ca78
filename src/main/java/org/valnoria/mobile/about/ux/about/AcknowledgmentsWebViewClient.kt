/*
 * Opens every link the WebView tries to follow in an outside app through ACTION_VIEW. If no app
 * can handle the link, it logs the error and shows a not-available toast. Returning true in both
 * cases stops the WebView from loading the page itself.
 */
package org.valnoria.mobile.about.ux.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import org.valnoria.mobile.about.R
import timber.log.Timber

/**
 * Precondition: This should be added to a WebView
 */
private class AcknowledgmentsWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val context = view.context

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Failed to launch $intent")
            Toast.makeText(context, R.string.not_available, Toast.LENGTH_LONG).show()
        }
        return true
    }
}
