/*
 * Backs a fixed three-row about list of terms of use, privacy policy and acknowledgements, using
 * DefaultViewHolder for every row. Binding picks each row's title and optional subtitle by
 * position, and the legal rows show their update date, formatted through one shared Formatter. Row
 * clicks come back from each holder through onClick, which maps the holder's position to the
 * matching OnAboutClickListener callback. The first row takes focus once, the first time it is
 * bound.
 */
package org.valnoria.mobile.about.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.util.Formatter
import java.util.Locale
import org.valnoria.mobile.about.Privacy
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.Terms

class AboutAdapter(
    private val context: Context,
    private val terms: Terms,
    private val privacy: Privacy
) : RecyclerView.Adapter<DefaultViewHolder>(), DefaultViewHolder.OnClicksListener {

    interface OnAboutClickListener {
        fun onTermsClick(terms: Terms)
        fun onPrivacyClick(privacy: Privacy)
        fun onAcknowledgementsClick()
    }

    private var onAboutClickListener: OnAboutClickListener? = null
    private var focused: Boolean = false

    /**
     * Writes into stringBuilder, so the two fields share one buffer that getLegalSubtitle clears
     * before every format.
     */
    private val formatter: Formatter
    internal var stringBuilder = StringBuilder(BUFFER_SIZE)

    init {
        formatter = Formatter(stringBuilder, Locale.getDefault())
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.recycler_item_about_default, parent, false)

        val holder = DefaultViewHolder(view)
        holder.setOnClicksListener(this)

        return holder
    }

    /**
     * Positions map to rows as 0 terms, 1 privacy and 2 acknowledgements. getItemCount reports 3,
     * so the throwing branch is reached only if that count and these constants disagree.
     */
    override fun onBindViewHolder(holder: DefaultViewHolder, position: Int) {
        val title: Int
        val subtitle: String?
        if (position == TERMS_POSITION) {
            title = R.string.about_terms_of_use
            subtitle = getLegalSubtitle(terms.updatedTimestamp)
        } else if (position == PRIVACY_POSITION) {
            title = R.string.about_privacy_policy
            subtitle = getLegalSubtitle(privacy.updatedTimestamp)
        } else if (position == ACKNOWLEDGEMENTS_POSITION) {
            title = R.string.about_acknowledgements
            subtitle = null
        } else {
            throw IllegalStateException("Invalid position: " + position)
        }
        holder.itemView.findViewById<TextView>(R.id.aboutTitleText).setText(title)
        holder.itemView.findViewById<TextView>(R.id.aboutSubtitleText).text = subtitle

        // The focused flag makes this run once, so rebinding row 0 later, for example after
        // scrolling back, does not pull focus back to it.
        if (position == 0 && !focused) {
            holder.itemView.requestFocus()
            focused = true
        }
    }

    override fun getItemCount(): Int {
        return ITEM_COUNT
    }

    /**
     * A timestamp of 0 or less means no known date and gives null, which leaves the subtitle
     * empty. A positive value is formatted in UTC as a numeric date with year. Start and end are
     * both that timestamp, so formatDateRange prints a single date, which is then placed into
     * about_updated_date.
     */
    private fun getLegalSubtitle(timestamp: Long): String? {
        // formatDateRange appends to the builder behind formatter, so without this reset the
        // previous row's date would stay in front of the new one.
        stringBuilder.setLength(0)
        return if (timestamp > 0)
            context.getString(
                R.string.about_updated_date,
                DateUtils.formatDateRange(context, formatter, timestamp, timestamp, FLAGS, UTC)
            )
        else
            null
    }

    /**
     * If the holder is not attached, its position matches no branch, so no callback fires. Nothing
     * happens before a listener is set either.
     */
    override fun onClick(holder: DefaultViewHolder) {
        val position = holder.adapterPosition
        if (position == TERMS_POSITION) {
            onAboutClickListener?.onTermsClick(terms)
        } else if (position == PRIVACY_POSITION) {
            onAboutClickListener?.onPrivacyClick(privacy)
        } else if (position == ACKNOWLEDGEMENTS_POSITION) {
            onAboutClickListener?.onAcknowledgementsClick()
        }
    }

    fun setOnAboutClickListener(onAboutClickListener: OnAboutClickListener) {
        this.onAboutClickListener = onAboutClickListener
    }

    companion object {

        private val TERMS_POSITION = 0
        private val PRIVACY_POSITION = 1
        private val ACKNOWLEDGEMENTS_POSITION = 2

        private val FLAGS = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or
                DateUtils.FORMAT_NUMERIC_DATE

        private val UTC = "UTC"
        private val BUFFER_SIZE = 50
        private val ITEM_COUNT = 3
    }
}
