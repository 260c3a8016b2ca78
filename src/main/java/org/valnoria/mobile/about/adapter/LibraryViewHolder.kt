/*
 * Forwards clicks on the library card to one OnClickListener and passes along this holder.
 */
package org.valnoria.mobile.about.adapter

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import org.valnoria.mobile.about.R

class LibraryViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    interface OnClickListener {
        fun onClick(holder: LibraryViewHolder)
    }

    private var onClickListener: OnClickListener? = null

    init {
        // Only the libraryCard child receives clicks, so taps on other parts of the row view are
        // not forwarded.
        itemView.findViewById<CardView>(R.id.libraryCard).setOnClickListener(this)
    }

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun onClick(v: View) {
        if (onClickListener != null) {
            onClickListener!!.onClick(this)
        }
    }
}
