package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows a cursor in rows ("groups") of varying size: the first row holds itemsInFirstGroup items,
 * the rows after it take their sizes from itemsPerGroup in turn. Subclasses make one view per row
 * and bind each of its items; a slot past the end of the cursor is bound with a null cursor.
 */
public abstract class GroupCursorAdapter extends BaseAdapter {

    protected final Context context;
    private final int[] itemsPerGroup;
    private final int itemsInFirstGroup;
    private Cursor cursor;

    public GroupCursorAdapter(Context context, int[] itemsPerGroup, int itemsInFirstGroup) {
        this.context = context;
        // An empty size list becomes {1}, so the modulo in getItemsInGroup never divides by zero.
        this.itemsPerGroup = itemsPerGroup.length == 0 ? new int[]{1} : itemsPerGroup;
        this.itemsInFirstGroup = itemsInFirstGroup;
    }

    public abstract View newView(Context context, Cursor cursor, ViewGroup parent, int position, int itemsPerGroup);

    public abstract void bindView(View view, Context context, Cursor cursor, int position, int positionInGroup, int itemsPerGroup);

    /**
     * Unlike a swap, the old cursor is closed. Passing the current cursor again is a no-op, so it
     * is never closed while still in use.
     */
    public void changeCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        Cursor old = cursor;
        cursor = newCursor;
        if (old != null && !old.isClosed()) {
            old.close();
        }
        notifyDataSetChanged();
    }

    /** Number of items in the given row. */
    public int getItemsInGroup(int row) {
        // Example: first group 3, sizes {2,4} gives rows of 3, 2, 4, 2, 4 items.
        return row == 0 ? itemsInFirstGroup : itemsPerGroup[(row - 1) % itemsPerGroup.length];
    }

    /** Cursor position of the first item of a row. */
    public int getFirstCursorPosition(int row) {
        int position = 0;
        for (int r = 0; r < row; r++) {
            position += getItemsInGroup(r);
        }
        return position;
    }

    /**
     * With first group 3 and sizes {2,4}: position 9 is in row 3, since rows 0 to 2 cover
     * positions 0 to 8.
     */
    public int getRowForCursorPosition(int cursorPosition) {
        int row = 0;
        int position = getItemsInGroup(0);
        while (position <= cursorPosition) {
            row++;
            position += getItemsInGroup(row);
        }
        return row;
    }

    /** The cursor moved to the given cursor position, or null. */
    public Cursor getGroupItem(int cursorPosition) {
        if (cursor == null || cursor.isClosed() || !cursor.moveToPosition(cursorPosition)) {
            return null;
        }
        return cursor;
    }

    @Override
    public int getCount() {
        int count = cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
        if (count == 0) {
            return 0;
        }
        // With 10 items and the sizes above, this gives 4 rows. The last row holds item 9 plus one
        // empty slot.
        return getRowForCursorPosition(count - 1) + 1;
    }

    @Override
    public Object getItem(int row) {
        return getGroupItem(getFirstCursorPosition(row));
    }

    @Override
    public long getItemId(int row) {
        // Ids are row positions, so they are not stable across cursor changes.
        return row;
    }

    @Override
    public int getViewTypeCount() {
        // One type for the first row, and two per entry in the size list.
        return 1 + itemsPerGroup.length * 2;
    }

    @Override
    public int getItemViewType(int row) {
        // Rows share views only when they have the same size slot and the same parity. With two
        // sizes, rows use types 1 to 4.
        return row == 0 ? 0 : 1 + ((row - 1) % itemsPerGroup.length) * 2 + (row & 1);
    }

    @Override
    public View getView(int row, View convertView, ViewGroup parent) {
        int items = getItemsInGroup(row);
        int first = getFirstCursorPosition(row);
        // newView gets the cursor at the row's first item. Every slot is then bound separately,
        // with null past the end.
        View view = convertView != null ? convertView : newView(context, getGroupItem(first), parent, row, items);
        for (int i = 0; i < items; i++) {
            bindView(view, context, getGroupItem(first + i), row, i, items);
        }
        return view;
    }
}
