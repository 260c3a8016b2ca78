package org.valnoria.mobile.about

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.support.annotation.DrawableRes
import android.support.v4.app.Fragment
import android.support.v4.app.LoaderManager
import android.support.v4.content.Loader
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import java.util.Collections
import java.util.concurrent.TimeUnit

import org.valnoria.mobile.about.Privacy.LdsPrivacy
import org.valnoria.mobile.about.Terms.LdsTerms
import org.valnoria.mobile.about.adapter.AboutAdapter
import org.valnoria.mobile.about.loader.LegalDataLoader

/**
 * Acts as its own adapter click listener; setAdapter registers it, so onTermsClick, onPrivacyClick
 * and onAcknowledgementsClick receive the list taps.
 */
class AboutFragment : Fragment(), AboutAdapter.OnAboutClickListener {
    private val loaderCallbacks: LoaderCallbacks = LoaderCallbacks()
    /**
     * Stays 0 until bindArguments runs, and binding throws if the arguments hold no logo id.
     */
    @DrawableRes var logoResId: Int = 0
    var copyright: String? = null
    var privacy: Privacy? = null
    var terms: Terms? = null
    /**
     * Assigned only in bindArguments, so reading either list before onActivityCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var aboutCommonLibraries: ArrayList<CommonLibrary>
    lateinit var aboutCustomLibraries: ArrayList<Library>
    /**
     * Counters start at zero and grow for the life of this instance; each tap passes the
     * incremented value, so the first tap reports 1.
     */
    private var devCount: Int = 0
    private var devLongCount: Int = 0
    /**
     * Assigned in onActivityCreated before the loader is started, so onLoadFinished finds it set.
     */
    private var preferences: SharedPreferences? = null
    private var devModeListener: DevModeListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_about, container, false)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // Only the layout manager is set here; the adapter comes later from setAdapter, once terms
        // and privacy exist.
        val aboutRecyclerView: RecyclerView = getView()!!.findViewById(R.id.aboutRecyclerView)
        aboutRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Arguments are bound first because the null checks below decide between showing supplied
        // values and saving or loading them.
        bindArguments(arguments!!)
        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        val aboutLogoView: ImageView = view!!.findViewById(R.id.aboutLogo)
        aboutLogoView.setImageResource(logoResId)
        aboutLogoView.setOnClickListener { onDevClick() }
        aboutLogoView.setOnLongClickListener { onDevLongClick() }
        if (terms == null || privacy == null || copyright == null) {
            val now: Long = System.currentTimeMillis()
            // CHECK_INTERVAL is one millisecond, so a last check stored at 1000 leads to loading
            // for any now above 1001; an install that never checked reads 0 and always loads.
            if (now > preferences!!.getLong(LegalData.KEY_LEGAL_LAST_CHECK, 0) + CHECK_INTERVAL) {
                // If a loader already exists under LOADER_ID, LoaderManager reuses it instead of
                // creating a new one and delivers its existing result to onLoadFinished.
                loaderManager.initLoader(LOADER_ID, null, loaderCallbacks)
            } else {
                // Missing entries fall back to the saved timestamps, which are 0 when nothing was
                // saved.
                terms = terms ?: LdsTerms(preferences!!.getLong(LegalData.KEY_TERMS_TIMESTAMP, 0))
                privacy = privacy ?: LdsPrivacy(preferences!!.getLong(LegalData.KEY_PRIVACY_TIMESTAMP, 0))
                copyright = getString(R.string.about_iri_copyright, preferences!!.getLong(LegalData.KEY_COPYRIGHT, 2017))
                setAdapter()

                val aboutCopyrightView: TextView = view!!.findViewById(R.id.aboutCopyright)
                aboutCopyrightView.text = copyright
            }
        } else {
            setAdapter()

            val aboutCopyrightView: TextView = view!!.findViewById(R.id.aboutCopyright)
            aboutCopyrightView.text = copyright
        }
    }

    fun setDevModeListener(devModeListener: DevModeListener) {
        this.devModeListener = devModeListener
    }

    override fun onTermsClick(terms: Terms) {
        val context: Context = getContext()!!
        // On a TV the URL goes to an in-app activity through the EXTRA_URL extra; elsewhere an
        // ACTION_VIEW intent hands it to whichever app handles the URL.
        val intent: Intent = if (AboutDeviceUtil.isTv(context)) {
            val tvIntent = Intent(context, AboutTvWebActivity::class.java)
            tvIntent.putExtra("EXTRA_URL", terms.url)
            tvIntent
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(terms.url))
        }
        startActivity(intent)
    }

    override fun onPrivacyClick(privacy: Privacy) {
        val context: Context = getContext()!!
        // Same TV versus ACTION_VIEW choice as onTermsClick, using the privacy URL.
        val intent: Intent = if (AboutDeviceUtil.isTv(context)) {
            val tvIntent = Intent(context, AboutTvWebActivity::class.java)
            tvIntent.putExtra("EXTRA_URL", privacy.url)
            tvIntent
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(privacy.url))
        }
        startActivity(intent)
    }

    override fun onAcknowledgementsClick() {
        val context: Context = getContext()!!
        // Both branches pass the same two lists under the same keys and differ only in the target
        // activity; common libraries go as a Parcelable list, custom ones as a Serializable extra.
        val intent: Intent = if (AboutDeviceUtil.isTv(context)) {
            val tvIntent = Intent(context, AboutTvLibrariesActivity::class.java)
            tvIntent.putParcelableArrayListExtra("EXTRA_COMMON_LIBRARIES", aboutCommonLibraries)
            tvIntent.putExtra("EXTRA_CUSTOM_LIBRARIES", aboutCustomLibraries)
            tvIntent
        } else {
            val phoneIntent = Intent(context, AboutLibrariesActivity::class.java)
            phoneIntent.putParcelableArrayListExtra("EXTRA_COMMON_LIBRARIES", aboutCommonLibraries)
            phoneIntent.putExtra("EXTRA_CUSTOM_LIBRARIES", aboutCustomLibraries)
            phoneIntent
        }
        startActivity(intent)
    }

    private fun setAdapter() {
        // Needs terms and privacy to be non-null, so every caller assigns both first; each call
        // builds a new adapter that replaces the previous one.
        val adapter = AboutAdapter(context!!, terms!!, privacy!!)
        adapter.setOnAboutClickListener(this)
        val aboutRecyclerView: RecyclerView = view!!.findViewById(R.id.aboutRecyclerView)
        aboutRecyclerView.adapter = adapter
    }

    private fun onDevClick() {
        // The counter advances only while a listener is set, so taps before setDevModeListener are
        // not counted.
        devModeListener?.let {
            it.onClick(++devCount)
        }
    }

    private fun onDevLongClick(): Boolean {
        // Without a listener the counter stays unchanged and false is returned, so the long press
        // is not consumed.
        return (devModeListener?.onLongClick(++devLongCount) ?: false)
    }

    // Reads the values written by newInstance; logo and library lists are required
    @Suppress("UNCHECKED_CAST")
    private fun bindArguments(bundle: Bundle) {
        // newInstance writes every key, even for null values, so the optional checks below pass
        // and may assign null, which onActivityCreated then treats as missing.
        if (!bundle.containsKey(ARG_LOGO_RES_ID)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_LOGO_RES_ID' was not found for 'logoResId'")
        }
        logoResId = bundle.getInt(ARG_LOGO_RES_ID)
        if (bundle.containsKey(ARG_COPYRIGHT)) {
            copyright = bundle.getString(ARG_COPYRIGHT)
        }
        if (bundle.containsKey(ARG_PRIVACY)) {
            privacy = bundle.getSerializable(ARG_PRIVACY) as Privacy?
        }
        if (bundle.containsKey(ARG_TERMS)) {
            terms = bundle.getSerializable(ARG_TERMS) as Terms?
        }
        if (!bundle.containsKey(ARG_ABOUT_COMMON_LIBRARIES)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_ABOUT_COMMON_LIBRARIES' was not found for 'aboutCommonLibraries'")
        }
        aboutCommonLibraries = bundle.getParcelableArrayList<CommonLibrary>(ARG_ABOUT_COMMON_LIBRARIES)
        if (!bundle.containsKey(ARG_ABOUT_CUSTOM_LIBRARIES)) {
            throw IllegalStateException("Required Bundle value with key 'ARG_ABOUT_CUSTOM_LIBRARIES' was not found for 'aboutCustomLibraries'")
        }
        // Read with the Serializable getter because newInstance stores this list with
        // putSerializable.
        aboutCustomLibraries = bundle.getSerializable(ARG_ABOUT_CUSTOM_LIBRARIES) as ArrayList<Library>
    }

    /**
     * Receives the running tap count so the implementer decides what a given count means; the
     * onLongClick result becomes the long-click listener's return value.
     */
    interface DevModeListener {
        fun onClick(count: Int)

        fun onLongClick(count: Int): Boolean
    }

    class Builder @JvmOverloads constructor(@param:DrawableRes private val logoResId: Int = R.drawable.img_church_logo_eng) {
        private val commonLibraries: ArrayList<CommonLibrary> = ArrayList()
        private val customLibraries: ArrayList<Library> = ArrayList()
        private var copyright: String? = null
        private var privacy: Privacy? = null
        private var terms: Terms? = null

        fun setPrivacyAndTerms(privacy: Privacy, terms: Terms): Builder {
            this.privacy = privacy
            this.terms = terms
            return this
        }

        fun setCopyright(copyright: String): Builder {
            this.copyright = copyright
            return this
        }

        /**
         * Appends, so repeated calls accumulate entries and keep duplicates.
         */
        fun addCommonLibrary(vararg commonLibraries: CommonLibrary): Builder {
            Collections.addAll(this.commonLibraries, *commonLibraries)
            return this
        }

        fun addCustomLibrary(vararg customLibraries: Library): Builder {
            Collections.addAll(this.customLibraries, *customLibraries)
            return this
        }

        fun build(): AboutFragment {
            return newInstance(copyright, logoResId, privacy, terms, commonLibraries, customLibraries)
        }
    }

    private inner class LoaderCallbacks : LoaderManager.LoaderCallbacks<LegalData> {

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<LegalData> {
            // Created with the fragment's context, so the fragment must be attached when the
            // loader starts.
            @Suppress("UNCHECKED_CAST") return LegalDataLoader(context!!) as Loader<LegalData>
        }

        override fun onLoadFinished(loader: Loader<LegalData>, data: LegalData?) {
            // Only positive values are saved, so a 0 keeps the previously stored timestamp or
            // year; the last-check time is always written, which holds off the next load until
            // CHECK_INTERVAL has passed.
            if (data != null) {
                val editor = preferences!!.edit()
                data.termsTimestamp.takeIf { it > 0 }?.let {
                    editor.putLong(LegalData.KEY_TERMS_TIMESTAMP, it)
                }
                data.privacyTimestamp.takeIf { it > 0 }?.let {
                    editor.putLong(LegalData.KEY_PRIVACY_TIMESTAMP, it)
                }
                data.copyrightYear.takeIf { it > 0 }?.let {
                    editor.putLong(LegalData.KEY_COPYRIGHT, it)
                }
                editor.putLong(LegalData.KEY_LEGAL_LAST_CHECK, data.timestamp)
                editor.apply()

                // Terms and privacy not supplied by the caller are built from the raw loaded
                // values, including 0, not from what was just saved.
                terms = terms ?: LdsTerms(data.termsTimestamp)
                privacy = privacy ?: LdsPrivacy(data.privacyTimestamp)
            } else {
                // With no data nothing is saved, not even the last-check time, so the next
                // onActivityCreated loads again; missing entries get timestamp 0.
                terms = terms ?: LdsTerms(0L)
                privacy = privacy ?: LdsPrivacy(0L)
            }

            // apply updates the in-memory preferences immediately, so a positive year saved above
            // is read back here; a loaded year of 0 with nothing stored gives 2017.
            copyright = getString(R.string.about_iri_copyright, preferences!!.getLong(LegalData.KEY_COPYRIGHT, 2017))
            setAdapter()

            val aboutCopyrightView: TextView = view!!.findViewById(R.id.aboutCopyright)
            aboutCopyrightView.text = copyright
        }

        override fun onLoaderReset(loader: Loader<LegalData>) {
            // nothing to do
        }
    }

    companion object {
        @JvmField
        val TAG: String = AboutFragment::class.java.simpleName
        private const val ARG_COPYRIGHT = "ARG_COPYRIGHT"
        private const val ARG_LOGO_RES_ID = "ARG_LOGO_RES_ID"
        private const val ARG_PRIVACY = "ARG_PRIVACY"
        private const val ARG_TERMS = "ARG_TERMS"
        private const val ARG_ABOUT_COMMON_LIBRARIES = "ARG_ABOUT_COMMON_LIBRARIES"
        private const val ARG_ABOUT_CUSTOM_LIBRARIES = "ARG_ABOUT_CUSTOM_LIBRARIES"
        private val CHECK_INTERVAL: Long = TimeUnit.MILLISECONDS.toMillis(1L)

        private val LOADER_ID: Int = 0

        /**
         * Values go into arguments rather than fields so they survive when the framework recreates
         * the fragment through its no-argument constructor.
         */
        fun newInstance(copyright: String?,
                        logoResId: Int,
                        privacy: Privacy?,
                            terms: Terms?,
                            commonLibraries: ArrayList<CommonLibrary>,
                            customLibraries: ArrayList<Library>): AboutFragment {
            val args = Bundle()
            args.putString(ARG_COPYRIGHT, copyright)
            args.putInt(ARG_LOGO_RES_ID, logoResId)
            args.putSerializable(ARG_PRIVACY, privacy)
            args.putSerializable(ARG_TERMS, terms)
            args.putParcelableArrayList(ARG_ABOUT_COMMON_LIBRARIES, commonLibraries)
            args.putSerializable(ARG_ABOUT_CUSTOM_LIBRARIES, customLibraries)

            val fragment = AboutFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
