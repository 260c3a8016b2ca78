/*
 * Subclasses create, bind and identify cells from an item and its grid position, while this base
 * owns the list, the row layout and a set of checked positions. getView looks up each column's
 * item by grid position, binds it and reflects its checked state through the activated flag.
 * setData, setSections, setItemChecked and clearChecked all end with a list refresh.
 * getCheckedItemIds maps the checked positions back to ids through the subclass.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows a list of items as a grid inside a ListView: each list row holds numColumns cells, and
 * each section (by item count) starts on a new row. Positions given to the listeners, to
 * getGridItem and to the checked state are item (grid) positions.
 */
public abstract class SectionGridListAdapter<T> extends BaseAdapter {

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
        void onItemClick(SectionGridListAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(SectionGridListAdapter adapter, View view, int position);
    }

    protected final Context context;
    protected final int numColumns;
    protected final RequestManager glideRequestManager;

    private final SectionGridRows rows;
    /**
     * Never null: setData swaps a null list for an empty one, so getCount and getGridItem need no
     * null check.
     */
    private List<T> data = new ArrayList<>();
    private Section[] sections;
    /**
     * Holds the grid positions of checked items in the order they were first checked, and
     * getCheckedItemIds returns ids in that same order.
     */
    private final Set<Integer> checked = new LinkedHashSet<>();
    private int verticalSpacing;
    private int horizontalSpacing;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public SectionGridListAdapter(Context context, int numColumns) {
        this.context = context;
        this.numColumns = numColumns < 1 ? 1 : numColumns;
        this.glideRequestManager = Glide.with(context);
        this.rows = new SectionGridRows(this.numColumns);
    }

    public abstract View newView(Context context, int gridPosition, T item, ViewGroup parent);

    public abstract void bindView(View view, Context context, int gridPosition, T item);

    public abstract long getGridItemId(int gridPosition, T item);

    public void setData(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
        // Checked positions refer to the old list, so they are dropped with it; setSections keeps
        // them because it leaves the data alone.
        checked.clear();
        updateRows();
    }

    public void setSections(Section[] sections) {
        this.sections = sections;
        updateRows();
    }

    /**
     * Each new row is padded by half of each spacing, and each new cell gets half the horizontal
     * spacing as side margins, so neighbours sit horizontalSpacing apart. With 5, the integer
     * halves are 2, giving a gap of 4. Rows already built keep their old spacing, and no refresh
     * is triggered.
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

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public T getGridItem(int gridPosition) {
        // An out-of-range position, or a null element, gives null, which getView treats as an
        // empty cell.
        return gridPosition >= 0 && gridPosition < data.size() ? data.get(gridPosition) : null;
    }

    public int getFirstGridPositionForRowNum(int row) {
        return rows.getFirstGridPositionForRow(row);
    }

    public int getRowNumForGridPosition(int gridPosition) {
        return rows.getRowForGridPosition(gridPosition);
    }

    public void setItemChecked(int gridPosition, boolean isChecked) {
        if (isChecked) {
            checked.add(gridPosition);
        } else {
            // Set.remove takes an Object, so the int is boxed and removed by value rather than
            // used as an index.
            checked.remove(gridPosition);
        }
        notifyDataSetChanged();
    }

    public boolean isItemChecked(int gridPosition) {
        return checked.contains(gridPosition);
    }

    public Long[] getCheckedItemIds() {
        List<Long> ids = new ArrayList<>();
        for (int position : checked) {
            // A checked position outside the data passes a null item to getGridItemId.
            ids.add(getGridItemId(position, getGridItem(position)));
        }
        return ids.toArray(new Long[ids.size()]);
    }

    public void clearChecked() {
        checked.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.getRowCount();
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

        int first = getFirstGridPositionForRowNum(row);
        int itemsInRow = rows.getItemCountInRow(row);
        for (int column = 0; column < numColumns; column++) {
            final int position = first + column;
            // Trailing columns of a section's last row get no item, so the next section starts on
            // its own row.
            T item = column < itemsInRow ? getGridItem(position) : null;
            View cell = rowView.getChildCount() > column ? rowView.getChildAt(column) : null;
            if (cell == null) {
                // newView gets the grid position and the item, which is null for a padding cell
                // past the section's end.
                cell = newView(context, position, item, rowView);
                rowView.addView(cell, SectionGridRows.cellParams(horizontalSpacing));
            }
            if (item != null) {
                bindView(cell, context, position, item);
                // Set on every bind because cells are recycled, so a cell never keeps the checked
                // look of the item it showed before.
                cell.setActivated(isItemChecked(position));
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(SectionGridListAdapter.this, v, position);
                        }
                    }
                });
                cell.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Without a listener the long click returns false and is not consumed.
                        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(SectionGridListAdapter.this, v, position);
                    }
                });
            } else {
                // Empty cells lose both listeners, so a recycled cell cannot report a stale
                // position.
                cell.setOnClickListener(null);
                cell.setOnLongClickListener(null);
            }
            // INVISIBLE keeps the cell's weighted slot, so the filled cells of a short row stay in
            // their columns.
            SectionGridRows.showCell(cell, item != null);
        }
        return rowView;
    }

    private void updateRows() {
        int[] counts = null;
        if (sections != null) {
            counts = new int[sections.length];
            for (int i = 0; i < sections.length; i++) {
                counts[i] = sections[i].getCount();
            }
        }
        // Section counts, when set, decide the rows alone; otherwise data.size() forms a single
        // section, and an empty list gives no rows.
        rows.setSections(counts, data.size());
        notifyDataSetChanged();
    }
}
