package org.valnoria.media.ui.mobile.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Row arithmetic shared by the section grid adapters: each section starts a new row and its items
 * fill rows of numColumns cells.
 */
class SectionGridRows {
    private final int numColumns;
    /**
     * Starts empty, so every query gives 0 rows until setSections is called.
     */
    private int[] sectionCounts = new int[0];

    SectionGridRows(int numColumns) {
        this.numColumns = numColumns < 1 ? 1 : numColumns;
    }

    /** Sections by their item counts; without sections all items form one section. */
    void setSections(int[] counts, int itemCount) {
        if (counts == null) {
            // No sections and no items give zero rows rather than one empty row.
            counts = itemCount > 0 ? new int[]{itemCount} : new int[0];
        }
        sectionCounts = counts;
    }

    int getRowCount() {
        int rows = 0;
        for (int count : sectionCounts) {
            rows += rowsIn(count);
        }
        return rows;
    }

    /**
     * With 3 columns and sections {4, 2}, rows 0 and 1 start at positions 0 and 3, and row 2
     * starts at position 4. Past the last row this returns the total item count.
     */
    int getFirstGridPositionForRow(int row) {
        int position = 0;
        for (int count : sectionCounts) {
            int rows = rowsIn(count);
            if (row < rows) {
                return position + row * numColumns;
            }
            row -= rows;
            position += count;
        }
        return position;
    }

    /** Number of items in the given row (0 past the end). */
    int getItemCountInRow(int row) {
        for (int count : sectionCounts) {
            int rows = rowsIn(count);
            if (row < rows) {
                return Math.min(numColumns, count - row * numColumns);
            }
            row -= rows;
        }
        return 0;
    }

    /**
     * With the same sections, position 5 lies in the second section at offset 1, which gives row 2
     * + 0 = 2. Past the end this returns the row count.
     */
    int getRowForGridPosition(int gridPosition) {
        int row = 0;
        for (int count : sectionCounts) {
            if (gridPosition < count) {
                return row + gridPosition / numColumns;
            }
            gridPosition -= count;
            row += rowsIn(count);
        }
        return row;
    }

    private int rowsIn(int count) {
        // Ceiling division: 4 items in 3 columns take 2 rows, and an empty section takes none.
        return (count + numColumns - 1) / numColumns;
    }

    /** The horizontal row view that holds numColumns cells of equal width. */
    static LinearLayout newRowView(ViewGroup parent, int horizontalSpacing, int verticalSpacing) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Half the spacing as row padding plus half as each cell's margin gives full spacing at
        // the edges and between adjacent cells and rows.
        row.setPadding(horizontalSpacing / 2, verticalSpacing / 2, horizontalSpacing / 2, verticalSpacing / 2);
        return row;
    }

    static LinearLayout.LayoutParams cellParams(int horizontalSpacing) {
        // Zero width with weight 1 splits the row equally among its numColumns cells.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        params.leftMargin = horizontalSpacing / 2;
        params.rightMargin = horizontalSpacing / 2;
        return params;
    }

    static void showCell(View cell, boolean visible) {
        cell.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
