/*
 * Adapts a row-based section grid to the sticky list header library. Each header request names a
 * row, which is turned into that row's first grid position and its item. Those are then handed to
 * the three abstract hooks, which build, fill and identify the header view. Header views are
 * recycled the same way row views are.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * A section grid whose rows carry a sticky header: the header of a row is the one of its first
 * item.
 */
public abstract class StickySectionHeaderGridListAdapter<T> extends SectionGridListAdapter<T> implements StickyListHeadersAdapter {

    public StickySectionHeaderGridListAdapter(Context context, int numColumns) {
        super(context, numColumns);
    }

    public abstract View newHeaderView(Context context, int position, T item, ViewGroup parent);

    public abstract void bindHeaderView(View view, Context context, int position, T item);

    public abstract long getHeaderId(int position, T item);

    @Override
    public View getHeaderView(int row, View convertView, ViewGroup parent) {
        // The header comes from the row's first cell only, so the other cells in the row have no
        // say in which header it shows.
        int position = getFirstGridPositionForRowNum(row);
        T item = getGridItem(position);
        // A recycled view is rebound instead of rebuilt: newHeaderView runs only when the list has
        // no view to reuse, while bindHeaderView runs in both cases.
        View view = convertView != null ? convertView : newHeaderView(context, position, item, parent);
        bindHeaderView(view, context, position, item);
        return view;
    }

    @Override
    public long getHeaderId(int row) {
        // Rows whose first items return the same id share one header, and the list starts a new
        // header when the id changes.
        int position = getFirstGridPositionForRowNum(row);
        return getHeaderId(position, getGridItem(position));
    }
}
