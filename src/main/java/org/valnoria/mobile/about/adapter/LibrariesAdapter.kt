package org.valnoria.mobile.about.adapter

import android.content.res.Resources
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import org.valnoria.mobile.about.Library
import org.valnoria.mobile.about.R

class LibrariesAdapter(
    private val resources: Resources,
    private val libraries: List<Library>
) : RecyclerView.Adapter<LibraryViewHolder>(), LibraryViewHolder.OnClickListener {

    interface OnLibraryClickListener {
        fun onLibraryClick(library: Library)
    }

    private var focused: Boolean = false
    private var onLibraryClickListener: OnLibraryClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.library_card, parent, false)

        val holder = LibraryViewHolder(view)
        holder.setOnClickListener(this)

        return holder
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val library = libraries[position]
        holder.itemView.findViewById<TextView>(R.id.libraryName).text = library.name
        holder.itemView.findViewById<TextView>(R.id.copyright).text = library.copyright

        // A library with a license shows that license's string resource. A library without one
        // must have licenseName set, because the !! throws NullPointerException on null.
        val license = library.license
        val licenseName: String
        if (license != null) {
            licenseName = resources.getString(license.nameId)
        } else {
            licenseName = library.licenseName!!
        }
        holder.itemView.findViewById<TextView>(R.id.licenseName).text = licenseName

        // The focused flag stops later rebinds of row 0 from taking focus back.
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    override fun getItemCount(): Int {
        return libraries.size
    }

    /**
     * The holder's current adapter position indexes libraries, so the lookup follows the holder's
     * present place in the list rather than its position at bind time.
     */
    override fun onClick(holder: LibraryViewHolder) {
        if (onLibraryClickListener != null) {
            onLibraryClickListener!!.onLibraryClick(libraries[holder.adapterPosition])
        }
    }

    fun setOnLibraryClickListener(onLibraryClickListener: OnLibraryClickListener) {
        this.onLibraryClickListener = onLibraryClickListener
    }
}
