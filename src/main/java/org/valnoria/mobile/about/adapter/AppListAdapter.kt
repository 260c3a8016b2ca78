/*
 * Shows a replaceable list of featured apps, each row with its name and an icon loaded through the
 * given Glide RequestManager. setApps swaps in the whole list and redraws every row. Clicks are
 * handled by a listener that is attached to each row view when it is created; it reads the
 * holder's current position at click time and passes that app to the OnItemClickListener. The
 * first row requests focus only on its first bind.
 */
package org.valnoria.mobile.about.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bumptech.glide.RequestManager
import org.valnoria.mobile.about.FeaturedApp
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.widget.SquareImageView

class AppListAdapter(val requestManager: RequestManager) : RecyclerView.Adapter<AppListAdapter.AppListViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(featuredApp: FeaturedApp)
    }

    private var apps: List<FeaturedApp> = emptyList()
    private var onItemClickListener: OnItemClickListener? = null
    private var focused: Boolean = false

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_app, parent, false)
        val viewHolder = AppListViewHolder(view)

        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val position = viewHolder.adapterPosition
                // A row that is being removed or is not yet laid out reports NO_POSITION (-1).
                // Returning here keeps that value from being used as an index into apps.
                if (position == RecyclerView.NO_POSITION) return
                val app = apps[position]
                onItemClickListener?.onItemClick(app)
            }
        })

        return viewHolder
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val app = apps[position]
        holder.itemView.findViewById<TextView>(R.id.appName).text = app.name

        // The focused flag stops later rebinds of row 0 from taking focus back.
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }

        // The icon is scaled to fit inside the view without cropping.
        requestManager
            .load(app.iconUrl)
            .fitCenter()
            .into(holder.itemView.findViewById<View>(R.id.appIcon) as SquareImageView)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * The new list reference replaces the old one, and every row is redrawn, not only the ones
     * that changed.
     */
    fun setApps(featuredApps: List<FeaturedApp>) {
        apps = featuredApps
        notifyDataSetChanged()
    }
}
