/*
 * Shows purchase listings as one child list under sticky section headers, with digital downloads
 * first and physical products after them. setListings replaces both lists and refreshes the
 * adapter. Child positions below the digital size map to digital listings, and later positions map
 * into the physical list, offset by that size. getHeaderId groups children by section, and
 * onBindHeaderViewHolder turns that id into a heading. A click on a child row turns the adapter
 * position into a child position and passes the matching listing to clickListener.
 */
package org.valnoria.media.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.devbrackets.android.recyclerext.adapter.RecyclerHeaderAdapter
import com.devbrackets.android.recyclerext.adapter.viewholder.ClickableViewHolder
import org.valnoria.media.R
import org.valnoria.media.api.dto.DtoListings
import org.valnoria.media.api.dto.DtoProductListing
import org.valnoria.mobile.ui.widgets.FontTextView

class PurchaseListingAdapter : RecyclerHeaderAdapter<PurchaseListingAdapter.ListingHeaderViewHolder, PurchaseListingAdapter.ListingViewHolder>() {

    /**
     * Defaults to a no-op, so clicks before a listener is set do nothing.
     */
    var clickListener: (DtoProductListing) -> Unit = {}

    private var digitalListings: List<DtoProductListing> = emptyList()
    private var physicalListings: List<DtoProductListing> = emptyList()

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder {
        return ListingViewHolder(parent).apply {
            setOnClickListener(object: ClickableViewHolder.OnClickListener {
                override fun onClick(it: ClickableViewHolder) {
                    // adapterPosition also counts header rows, so it is turned into a child
                    // position before the lookup. A null listing skips the callback.
                    getListing(getChildPosition(it.adapterPosition))?.let { listing -> clickListener(listing) }
                }
            })
        }
    }

    override fun onBindChildViewHolder(holder: ListingViewHolder, childPosition: Int) {
        getListing(childPosition)?.let {
            holder.storeNameTextView.text = it.title.trim()
            val price = it.price.trim()
            // If the price is blank after trimming, the see-website text is shown. Otherwise the
            // price is formatted into the listing price string.
            holder.priceTextView.text = if (price.isBlank()) holder.itemView.context.getString(R.string.see_website) else holder.itemView.context.getString(R.string.product_listing_price, price)
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): ListingHeaderViewHolder {
        return ListingHeaderViewHolder(parent)
    }

    override fun onBindHeaderViewHolder(holder: ListingHeaderViewHolder, firstChildPosition: Int) {
        // The header takes its section from its first child's position.
        val headerId = getHeaderId(firstChildPosition)
        if (headerId == DIGITAL_HEADER_ID) {
            holder.headerTextView.setText(R.string.digital_download)
        } else if (headerId == PHYSICAL_HEADER_ID) {
            holder.headerTextView.setText(R.string.physical_product)
        } else {
            holder.headerTextView.text = ""
        }
    }

    override fun getHeaderId(childPosition: Int): Long {
        return when {
            // With 2 digital and 3 physical listings, positions 0 and 1 get 1 and positions 2 to 4
            // get 2. With no listings the id is -1 and the header text is empty.
            childPosition < digitalListings.size && digitalListings.isNotEmpty() -> DIGITAL_HEADER_ID
            physicalListings.isNotEmpty() -> PHYSICAL_HEADER_ID
            else -> -1
        }
    }

    override fun getChildCount(): Int {
        return digitalListings.size + physicalListings.size
    }

    fun setListings(listings: DtoListings) {
        digitalListings = listings.digitalDownloads
        physicalListings = listings.physicalProducts

        notifyDataSetChanged()
    }
    
    private fun getListing(position: Int): DtoProductListing? {
        return when {
            position < digitalListings.size -> digitalListings[position]
            // A position past the digital list is offset by its size. For example, position 3 with
            // 2 digital listings reads physicalListings[1].
            physicalListings.isNotEmpty() -> physicalListings[position - digitalListings.size]
            else -> null
        }
    }

    class ListingViewHolder(parent: ViewGroup) : ClickableViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_purchase_product, parent, false)) {
        val storeNameTextView: FontTextView = itemView.findViewById(R.id.storeNameTextView)
        val priceTextView: FontTextView = itemView.findViewById(R.id.priceTextView)
    }

    class ListingHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.header_sticky_purchase, parent, false)) {
        val headerTextView: TextView = itemView.findViewById(R.id.listingHeaderTextView)
    }

    companion object {
        /**
         * onBindHeaderViewHolder compares header ids against these values, and -1 means no
         * section.
         */
        private const val DIGITAL_HEADER_ID = 1L
        private const val PHYSICAL_HEADER_ID = 2L
    }

}
