/*
 * Shows a license text from the app's assets in a WebView and titles the activity with the library
 * name. newInstance stores the asset name and the library name in the arguments Bundle.
 * onActivityCreated reads them back through bindArguments, sets the title, and loads the asset
 * URL. A fragment whose arguments lack either key fails with IllegalStateException when its
 * activity is created.
 */
package org.valnoria.mobile.about

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

class LicenseFragment : Fragment() {

    /**
     * Set only in bindArguments; reading either before onActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var assetName: String
    lateinit var libraryName: String

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater!!.inflate(R.layout.license_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fragment built without newInstance and given no arguments throws NullPointerException
        // here.
        bindArguments(arguments!!)
        activity.setTitle(libraryName)

        val webView = view.findViewById(R.id.aboutWebView) as WebView
        webView.loadUrl("$ASSET_URL_PREFIX$assetName")
    }

    private fun bindArguments(bundle: Bundle) {
        // Each key is checked before it is read, so a missing argument fails with a message that
        // names the field it was meant for.
        assetName = if (bundle.containsKey(ARG_ASSET_NAME)) {
            bundle.getString(ARG_ASSET_NAME)
        } else {
            throw IllegalStateException("Required Bundle value with key 'ARG_ASSET_NAME' was not found for 'assetName'")
        }
        libraryName = if (bundle.containsKey(ARG_LIBRARY_NAME)) {
            bundle.getString(ARG_LIBRARY_NAME)
        } else {
            throw IllegalStateException("Required Bundle value with key 'ARG_LIBRARY_NAME' was not found for 'libraryName'")
        }
    }

    companion object {
        private val ARG_ASSET_NAME = "ARG_ASSET_NAME"
        private val ARG_LIBRARY_NAME = "ARG_LIBRARY_NAME"
        private val ASSET_URL_PREFIX = "file:///android_asset/"

        fun newInstance(assetName: String, libraryName: String): LicenseFragment {
            // Inside with, this is the new fragment, so return this gives the caller the fragment
            // once its arguments are attached.
            with(LicenseFragment()) {
                val args = Bundle()
                args.putString(ARG_ASSET_NAME, assetName)
                args.putString(ARG_LIBRARY_NAME, libraryName)
                arguments = args
                return this
            }
        }
    }
}
