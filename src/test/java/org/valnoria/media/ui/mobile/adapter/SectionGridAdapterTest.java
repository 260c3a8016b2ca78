/*
 * Subclasses the grid adapters with bare TextViews, so the adapters' own arithmetic is what gets
 * tested. TitleGrid reads a cursor of titles. NumberGrid holds Longs whose hundreds part is the
 * header id. An anonymous GroupCursorAdapter records each bind. The tests check how sections split
 * rows, how rows and item positions convert, which positions clicks and checks report, and how
 * group sizes repeat.
 */
package org.valnoria.media.ui.mobile.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The grid adapters of the phone lists: rows per section, positions between rows and items,
 * clicks reporting item positions, the checked ids of the downloads, sticky headers per row and
 * the featured groups.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SectionGridAdapterTest {

    /**
     * Shows column 1, the title, of the cursor row; column 0 is the _id.
     */
    static class TitleGrid extends SectionGridCursorAdapter {
        TitleGrid(Context context, int numColumns) {
            super(context, numColumns);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return new TextView(context);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            ((TextView) view).setText(cursor.getString(1));
        }
    }

    /**
     * The item id is the value itself, so checked ids come back as the stored Longs. The header id
     * is the value divided by 100, for example 103 gives 1 and 201 gives 2.
     */
    static class NumberGrid extends StickySectionHeaderGridListAdapter<Long> {
        NumberGrid(Context context, int numColumns) {
            super(context, numColumns);
        }

        @Override
        public View newView(Context context, int gridPosition, Long item, ViewGroup parent) {
            return new TextView(context);
        }

        @Override
        public void bindView(View view, Context context, int gridPosition, Long item) {
            ((TextView) view).setText(String.valueOf(item));
        }

        @Override
        public long getGridItemId(int gridPosition, Long item) {
            return item;
        }

        @Override
        public View newHeaderView(Context context, int position, Long item, ViewGroup parent) {
            return new TextView(context);
        }

        @Override
        public void bindHeaderView(View view, Context context, int position, Long item) {
            ((TextView) view).setText("h" + item / 100);
        }

        @Override
        public long getHeaderId(int position, Long item) {
            return item / 100;
        }
    }

    /**
     * Makes a MatrixCursor whose rows have _id i and title "t" plus i, for i from 0 to count minus
     * 1.
     */
    private static Cursor titles(int count) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title"});
        for (int i = 0; i < count; i++) {
            cursor.addRow(new Object[]{i, "t" + i});
        }
        return cursor;
    }

    @Test
    public void sectionsStartNewRowsAndClicksReportCursorPositions() {
        Context context = RuntimeEnvironment.getApplication();
        TitleGrid grid = new TitleGrid(context, 3);
        grid.changeCursor(titles(7));
        // 7 items in sections of 4 and 3: rows [0,1,2] [3] [4,5,6]
        grid.setSections(new SectionGridCursorAdapter.Section[]{new SectionGridCursorAdapter.Section(4), new SectionGridCursorAdapter.Section(3)});

        // getCount counts rows, not items. The two lookups convert in both directions: row 1
        // starts at item 3 and row 2 at item 4, while item 3 lies in row 1 and item 6 in row 2.
        assertEquals(3, grid.getCount());
        assertEquals(3, grid.getFirstGridPositionForRowNum(1));
        assertEquals(4, grid.getFirstGridPositionForRowNum(2));
        assertEquals(1, grid.getRowNumForGridPosition(3));
        assertEquals(2, grid.getRowNumForGridPosition(6));

        final List<Integer> clicked = new ArrayList<>();
        grid.setOnItemClickListener(new SectionGridCursorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SectionGridCursorAdapter adapter, View view, int position) {
                clicked.add(position);
            }
        });
        // Row 1 holds only item 3, so its first cell shows t3.
        LinearLayout row = (LinearLayout) grid.getView(1, null, new FrameLayout(context));
        assertEquals("t3", ((TextView) row.getChildAt(0)).getText().toString());
        // the rest of the short row stays empty and does nothing
        assertEquals(View.INVISIBLE, row.getChildAt(1).getVisibility());
        // The click on the empty cell is expected to add nothing. The click on the first cell
        // reports grid position 3, not the position 0 within the row.
        row.getChildAt(1).performClick();
        row.getChildAt(0).performClick();
        assertEquals(Arrays.asList(3), clicked);

        // without sections the whole cursor is one section
        grid.setSections(null);
        // With no sections, 7 items in 3 columns split as [0,1,2] [3,4,5] [6], still 3 rows. Item
        // 6 is the last row of the cursor, and 7 is past the end, so it gives null.
        assertEquals(3, grid.getCount());
        assertEquals("t6", grid.getGridItem(6).getString(1));
        assertNull(grid.getGridItem(7));
        // A null cursor leaves no rows.
        grid.changeCursor(null);
        assertEquals(0, grid.getCount());
    }

    @Test
    public void checkedItemsAndHeadersFollowGridPositions() {
        Context context = RuntimeEnvironment.getApplication();
        NumberGrid grid = new NumberGrid(context, 2);
        grid.setData(Arrays.asList(101L, 102L, 103L, 201L));
        grid.setSections(new SectionGridListAdapter.Section[]{new SectionGridListAdapter.Section(3), new SectionGridListAdapter.Section(1)});

        // With 2 columns, the section of 3 gives rows [101,102] and [103] and the section of 1
        // gives [201], so there are 3 rows. getHeaderId takes a row: row 1 holds 103 and gives 1,
        // and row 2 holds 201 and gives 2.
        assertEquals(3, grid.getCount());
        assertEquals(1L, grid.getHeaderId(1));
        assertEquals(2L, grid.getHeaderId(2));
        assertEquals("h2", ((TextView) grid.getHeaderView(2, null, new FrameLayout(context))).getText().toString());

        // Checks use grid positions: 3 is 201, 0 is 101, checked and then unchecked, and 2 is 103.
        // The expected array lists 201 before 103, the order they were checked, not their position
        // order.
        grid.setItemChecked(3, true);
        grid.setItemChecked(0, true);
        grid.setItemChecked(0, false);
        grid.setItemChecked(2, true);
        assertArrayEquals(new Long[]{201L, 103L}, grid.getCheckedItemIds());
        // new data drops the checks
        grid.setData(Arrays.asList(101L));
        assertEquals(0, grid.getCheckedItemIds().length);
    }

    @Test
    public void groupsTakeTheFirstSizeThenCycle() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> bound = new ArrayList<>();
        // Going by the split in the comment below, the last argument is the size of the first
        // group, and the array holds the sizes that repeat after it: 1, then 2, 3, 2 and so on.
        GroupCursorAdapter groups = new GroupCursorAdapter(context, new int[]{2, 3}, 1) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent, int position, int itemsPerGroup) {
                return new View(context);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor, int position, int positionInGroup, int itemsPerGroup) {
                // Records the row, the slot within the group and the title, or "-" when an empty
                // slot is bound with a null cursor.
                bound.add(position + ":" + positionInGroup + "=" + (cursor == null ? "-" : cursor.getString(1)));
            }
        };
        // 7 items: [0] [1,2] [3,4,5] [6,-]
        groups.changeCursor(titles(7));
        // Four rows; row 3 starts at cursor position 6, cursor position 5 is in row 2 and position
        // 6 in row 3.
        assertEquals(4, groups.getCount());
        assertEquals(6, groups.getFirstCursorPosition(3));
        assertEquals(2, groups.getRowForCursorPosition(5));
        assertEquals(3, groups.getRowForCursorPosition(6));

        // Row 3 has room for 2 from the cycle but only item 6 is left, so its second slot is bound
        // with a null cursor.
        groups.getView(3, null, new FrameLayout(context));
        assertEquals(Arrays.asList("3:0=t6", "3:1=-"), bound);
        // getGroupItem moves the cursor to position 4, whose title is t4.
        assertEquals("t4", groups.getGroupItem(4).getString(1));
    }
}
