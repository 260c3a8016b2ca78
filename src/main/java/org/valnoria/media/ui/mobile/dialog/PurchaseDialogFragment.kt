/*
 * Shows a dialog listing where an item can be bought, with the item's data passed as fragment
 * arguments by newInstance. Dependencies are injected in onCreate, and the arguments are bound in
 * onActivityCreated. After that, loadData fetches the listings off the main thread, filters them
 * with cleanListings and hands them to setListings, which fills the adapter or shows an error.
 * Tapping a listing opens its link, logs analytics and dismisses the dialog, while cancelling logs
 * analytics with no listing. The pending fetch is held in compositeSubscription so onStop can drop
 * it.
 */
package org.valnoria.media.ui.mobile.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AppCompatDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_purchase.*

import org.valnoria.media.ExternalIntents
import org.valnoria.media.R
import org.valnoria.media.api.PurchaseService
import org.valnoria.media.api.dto.DtoListings
import org.valnoria.media.api.dto.DtoProductListing
import org.valnoria.media.dagger.Injector
import org.valnoria.media.ui.adapter.PurchaseListingAdapter
import org.valnoria.media.util.Analytics
import org.valnoria.media.util.StringUtil
import org.valnoria.mobile.util.LdsNetworkUtil

import pocketknife.BindArgument
import pocketknife.PocketKnife

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class PurchaseDialogFragment : AppCompatDialogFragment() {

    @BindArgument(ARG_ITEM_ID)
    var itemId: Long = 0

    @BindArgument(ARG_TITLE)
    lateinit var title: String

    @BindArgument(ARG_STORE_ID)
    lateinit var storeId: String

    @BindArgument(ARG_SOURCE)
    lateinit var source: String

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var purchaseService: PurchaseService

    @Inject
    lateinit var networkUtil: LdsNetworkUtil

    @Inject
    lateinit var externalIntents: ExternalIntents

    private val compositeSubscription = CompositeSubscription()

    /**
     * The listener reads externalIntents and activity only when a row is tapped, so it is safe to
     * build before injection has run in onCreate.
     */
    private val adapter = PurchaseListingAdapter().apply {
        clickListener = { productListing ->
            externalIntents.openWebPage(activity, productListing.link)
            logAnalytics(productListing)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before onActivityCreated, which reads networkUtil, and before any click, which
        // uses externalIntents and analytics.
        Injector.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_purchase, container, false)

        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Fills the lateinit argument fields, so storeId, title and source must not be read before
        // this call.
        PocketKnife.bindArguments(this)

        // Closes with dismiss rather than cancel, so no analytics event is posted for a missing
        // store id.
        if (StringUtil.isEmpty(storeId)) {
            dismiss()
            return
        }

        // When offline, no request is made and the dialog stays open showing only the error text.
        if (networkUtil.isConnected) {
            loadData()
        } else {
            errorTextView.setText(R.string.product_listing_no_network)
            errorTextView.visibility = View.VISIBLE
            loadingSpinnerView.visibility = View.GONE
        }
    }

    override fun onStop() {
        compositeSubscription.clear()

        super.onStop()
    }

    override fun onCancel(dialog: DialogInterface?) {
        logAnalytics(null)

        super.onCancel(dialog)
    }

    private fun setupRecyclerView() {
        productRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        productRecyclerView.adapter = adapter
    }

    private fun loadData() {
        // The emitted value only triggers the chain, and the blocking execute() call runs on the
        // computation scheduler set by subscribeOn. An HTTP error becomes a null body, which
        // setListings shows as an error, while a thrown exception goes to the error handler below.
        val subscription = Observable.just(storeId)
                .map {
                    val response = purchaseService.getProductListings(storeId).execute()

                    var listings: DtoListings? = null
                    if (response.isSuccessful) {
                        listings = response.body()
                    } else {
                        Timber.e("Failed to fetch store listings: " + response.code() + " | " + response.message())
                    }

                    listings
                }
                .map { listings ->
                    cleanListings(listings)
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listings ->
                    setListings(listings)
                }, { e ->
                    Timber.e(e, "Failed to fetch listings")
                    // The error path hides the list and the spinner itself, because the completion
                    // callback is not called after an error.
                    errorTextView.setText(R.string.no_store_listings)
                    errorTextView.visibility = View.VISIBLE
                    productRecyclerView.visibility = View.INVISIBLE
                    loadingSpinnerView.visibility = View.GONE
                }, {
                    // Runs after onNext on success, so the spinner stays visible until setListings
                    // has chosen between the list and the error.
                    loadingSpinnerView.visibility = View.GONE
                })

        compositeSubscription.add(subscription)
    }

    /**
     * Returns null for null input and otherwise builds a new object. Physical products pass
     * through unchanged, while digital downloads are filtered case-insensitively, so a link
     * containing "ITunes" is dropped.
     */
    private fun cleanListings(listings: DtoListings?): DtoListings? {

        // Strip out any iTunes links from the listings
        var cleanedListings: DtoListings? = null
        if (listings != null) {
            cleanedListings = DtoListings().apply {
                physicalProducts = listings.physicalProducts
                digitalDownloads = listings.digitalDownloads.filterNot { it.link.contains("itunes", ignoreCase = true) }
            }
        }
        return cleanedListings
    }

    private fun setListings(listings: DtoListings?) {
        var showError = false

        if (listings != null) {
            adapter.setListings(listings)

            // An empty listing set, even one empty only after filtering, is shown as the same
            // error as a failed fetch.
            if (adapter.childCount == 0) {
                showError = true
            }
        } else {
            showError = true
        }

        if (showError) {
            errorTextView.setText(R.string.no_store_listings)
            errorTextView.visibility = View.VISIBLE
        } else {
            productRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun logAnalytics(productListing: DtoProductListing?) {
        // The listing title is null when the dialog was cancelled, which tells a cancel apart from
        // a chosen listing.
        analytics.postBuyProduct(itemId, title, source, productListing?.title)
    }

    companion object {

        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_STORE_ID = "ARG_STORE_ID"
        private const val ARG_SOURCE = "ARG_SOURCE"

        @JvmStatic
        fun newInstance(itemId: Long, title: String, storeId: String, source: String): PurchaseDialogFragment {
            val fragment = PurchaseDialogFragment()
            val args = Bundle().apply {
                putLong(ARG_ITEM_ID, itemId)
                putString(ARG_TITLE, title)
                putString(ARG_STORE_ID, storeId)
                putString(ARG_SOURCE, source)
            }
            fragment.arguments = args
            // The keys written here must match those read in bindArguments. Theme 0 keeps the
            // default theme for the no-title style.
            fragment.setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, 0)
            return fragment
        }
    }
}
