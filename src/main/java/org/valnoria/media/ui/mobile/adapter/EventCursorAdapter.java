/*
 * Shows events from a cursor as rows grouped under sticky month headers. Each row and header view
 * is inflated once and keeps a holder in its tag. bindView and getHeaderView wrap the cursor row
 * in an ItemQuery and format its event timestamp with formatters built once in the constructor for
 * the default locale. getHeaderId turns the same timestamp into a year-and-month key, so the
 * sticky list starts a new header wherever that key changes between adjacent rows.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class EventCursorAdapter extends CursorAdapter implements MediaCursorListAdapter, StickyListHeadersAdapter {

    private static final String EVENT_DOM_PATTERN = "dd";
    private static final String EVENT_DOW_PATTERN = "EEE";
    /**
     * MMMM prints the full month name and y prints the year, both in the adapter's locale.
     */
    private static final String HEADER_DATE_PATTERN = "MMMM y";

    /**
     * Keeps months apart in the header key: months run from 1 to 12, below 100, so each year and
     * month pair maps to its own value.
     */
    private static final long YEAR_OFFSET = 100;

    private final LayoutInflater inflater;
    private final Locale locale;
    private final DateTimeFormatter headerDateFormatter;
    private final DateTimeFormatter eventDowFormatter;
    private final DateTimeFormatter eventDomFormatter;
    private final DateTimeFormatter eventTimeFormatter;

    public EventCursorAdapter(Context context) {
        // The adapter starts with no cursor and no auto-requery, so a cursor must be supplied
        // later, for example through swapCursor, before any rows appear.
        super(context, null, false);
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
        // The locale is read once here, so a later change of the default locale does not reach
        // these formatters until a new adapter is built.
        locale = Locale.getDefault();
        headerDateFormatter = DateTimeFormatter.ofPattern(HEADER_DATE_PATTERN, locale);
        eventDowFormatter = DateTimeFormatter.ofPattern(EVENT_DOW_PATTERN, locale);
        eventDomFormatter = DateTimeFormatter.ofPattern(EVENT_DOM_PATTERN, locale);
        eventTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        final View view = inflater.inflate(R.layout.list_item_event, viewGroup, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        final ItemQuery itemView = new ItemQuery(cursor);

        final LocalDateTime eventTimestamp = itemView.getEventTimestamp();
        // The weekday is upper-cased with the same locale that was used to format it.
        holder.eventDOW.setText(eventTimestamp.format(eventDowFormatter).toUpperCase(locale));
        holder.eventDOM.setText(eventTimestamp.format(eventDomFormatter));
        holder.eventTitle.setText(itemView.getTitle());
        holder.eventTime.setText(eventTimestamp.format(eventTimeFormatter));
        holder.eventLocation.setText(itemView.getSubtitle());
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.header_sticky_event, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        final Cursor cursor = getCursor();
        // moveToPosition returns false for an out-of-range position; in that case the header is
        // hidden instead of showing another row's text.
        if (cursor == null || !cursor.moveToPosition(position)) {
            convertView.setVisibility(View.GONE);
        } else {
            final LocalDateTime eventDate = new ItemQuery(cursor).getEventTimestamp();
            holder.textView.setText(eventDate.format(headerDateFormatter));
        }

        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        final Cursor cursor = getCursor();
        long headerId = 0;
        if (cursor != null && cursor.moveToPosition(position)) {
            final ItemQuery itemView = new ItemQuery(cursor);
            final LocalDateTime eventTimestamp = itemView.getEventTimestamp();
            // For example, year 2000 and month 3 give 100 * 2000 + 3 = 200003; when no row is
            // found, the key stays 0.
            headerId = YEAR_OFFSET * eventTimestamp.getYear() + eventTimestamp.getMonthValue();
        }
        return headerId;
    }

    static class ViewHolder {
        @BindView(R.id.event_time) TextView eventTime;
        @BindView(R.id.event_dow) TextView eventDOW;
        @BindView(R.id.event_location) TextView eventLocation;
        @BindView(R.id.event_dom) TextView eventDOM;
        @BindView(R.id.event_title) TextView eventTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder {
        @BindView(R.id.header_text) TextView textView;
        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
