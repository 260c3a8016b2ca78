/*
 * Subclasses only create and fill cells; this base owns the cursor and turns section counts into
 * rows through SectionGridRows. It builds each list row as a horizontal LinearLayout of
 * equal-width cells. getView walks a row's columns, moves the one shared cursor to each cell's
 * position and hands it to bindView. changeCursor and setSections both recompute rows and notify
 * the list.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Shows the rows of a cursor as a grid inside a ListView: each list row holds numColumns cells, and
 * each section (by item count) starts on a new row. Positions given to the click listener and to
 * getGridItem are cursor positions.
 */
public abstract class SectionGridCursorAdapter extends BaseAdapter {

    public static class Section {
        private final int count;

        public Section(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SectionGridCursorAdapter adapter, View view, int position);
    }

    protected final Context context;
    /**
     * Clamped to at least 1 so the row arithmetic never divides by zero.
     */
    protected final int numColumns;
    protected final RequestManager glideRequestManager;

    private final SectionGridRows rows;
    private Cursor cursor;
    private Section[] sections;
    private int verticalSpacing;
    private int horizontalSpacing;
    private OnItemClickListener onItemClickListener;

    public SectionGridCursorAdapter(Context context, int numColumns) {
        this.context = context;
        this.numColumns = numColumns < 1 ? 1 : numColumns;
        this.glideRequestManager = Glide.with(context);
        this.rows = new SectionGridRows(this.numColumns);
    }

    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    public abstract void bindView(View view, Context context, Cursor cursor);

    public void changeCursor(Cursor newCursor) {
        // Passing the current cursor again is a no-op: it is neither closed nor re-counted.
        if (newCursor == cursor) {
            return;
        }
        Cursor old = cursor;
        cursor = newCursor;
        // The old cursor is closed only after the swap and only if still open, so a cursor handed
        // in here belongs to the adapter from then on.
        if (old != null && !old.isClosed()) {
            old.close();
        }
        updateRows();
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void setSections(Section[] sections) {
        this.sections = sections;
        updateRows();
    }

    /**
     * Takes effect only for rows and cells built after the call; no refresh is triggered.
     */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The cursor moved to the given grid (cursor) position, or null when there is no such row.
     */
    public Cursor getGridItem(int position) {
        // Returns the adapter's single cursor, so the next call moves it again. This is why
        // getView binds each cell right after fetching it.
        if (cursor == null || cursor.isClosed() || !cursor.moveToPosition(position)) {
            return null;
        }
        return cursor;
    }

    public int getFirstGridPositionForRowNum(int row) {
        return rows.getFirstGridPositionForRow(row);
    }

    public int getRowNumForGridPosition(int gridPosition) {
        return rows.getRowForGridPosition(gridPosition);
    }

    @Override
    public int getCount() {
        // A null or closed cursor shows no rows even when sections are set, since section counts
        // alone would still report rows.
        return cursor == null || cursor.isClosed() ? 0 : rows.getRowCount();
    }

    @Override
    public Object getItem(int row) {
        return getGridItem(getFirstGridPositionForRowNum(row));
    }

    @Override
    public long getItemId(int row) {
        return row;
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        LinearLayout rowView;
        if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == numColumns) {
            rowView = (LinearLayout) convertView;
        } else {
            rowView = SectionGridRows.newRowView(parent, horizontalSpacing, verticalSpacing);
        }

        // With numColumns 3 and sections of 4 and 2 items, rows 0, 1 and 2 start at positions 0, 3
        // and 4 and hold 3, 1 and 2 items.
        int first = getFirstGridPositionForRowNum(row);
        int itemsInRow = rows.getItemCountInRow(row);
        for (int column = 0; column < numColumns; column++) {
            final int position = first + column;
            // Columns past itemsInRow get no item, so a section's last row leaves trailing cells
            // empty instead of pulling items from the next section.
            Cursor item = column < itemsInRow ? getGridItem(position) : null;
            View cell = rowView.getChildCount() > column ? rowView.getChildAt(column) : null;
            if (cell == null) {
                // An empty column has no row of its own, so its placeholder cell is built with the
                // cursor at whatever position it was last moved to.
                cell = newView(context, item != null ? item : cursor, rowView);
                rowView.addView(cell, SectionGridRows.cellParams(horizontalSpacing));
            }
            if (item != null) {
                bindView(cell, context, item);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(SectionGridCursorAdapter.this, v, position);
                        }
                    }
                });
            } else {
                cell.setOnClickListener(null);
            }
            // INVISIBLE keeps the empty cell's weighted slot, so the filled cells of a short row
            // stay aligned with the columns above.
            SectionGridRows.showCell(cell, item != null);
        }
        return rowView;
    }

    private void updateRows() {
        int count = cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
        int[] counts = null;
        if (sections != null) {
            counts = new int[sections.length];
            for (int i = 0; i < sections.length; i++) {
                counts[i] = sections[i].getCount();
            }
        }
        // When sections are set, their counts alone decide the rows and the cursor count is
        // ignored; with none, the cursor count forms one section.
        rows.setSections(counts, count);
        notifyDataSetChanged();
    }
}
