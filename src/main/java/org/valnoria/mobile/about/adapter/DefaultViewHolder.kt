/*
 * Turns a click anywhere on the row view into a callback that carries this holder, so the adapter
 * can read the holder's position. Clicks do nothing until a listener is set.
 */
package org.valnoria.mobile.about.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    private var onClicksListener: OnClicksListener? = null

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (onClicksListener != null) {
            onClicksListener!!.onClick(this)
        }
    }

    fun setOnClicksListener(onClicksListener: OnClicksListener?) {
        this.onClicksListener = onClicksListener
    }

    interface OnClicksListener {
        fun onClick(holder: DefaultViewHolder)
    }
}
