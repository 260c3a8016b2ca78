/*
 * Drives a NavigationFragment inside a Robolectric FragmentActivity and checks which fragment sits
 * in the content container as the menu, the NavigationManager and the back stack change it. setUp
 * builds the activity, gives it a bare FrameLayout as its layout and commits the fragment with a
 * two-row MenuAdapter; each test then reads the current content from R.id.contentContainer. Work
 * the fragments post (menu selection, content swaps, the menu's slide) runs only when the main
 * looper is idled, so every step that changes the screen is followed by idle() before anything is
 * asserted.
 */
package org.solbevan.android.leanbacknavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.VerticalGridPresenter;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.solbevan.android.leanbacknavigation.listeners.NavigationContent;
import org.solbevan.android.leanbacknavigation.listeners.NavigationManager;
import org.solbevan.android.leanbacknavigation.support.NavigationFragment;
import org.solbevan.android.leanbacknavigation.support.NavigationRowsFragment;
import org.solbevan.android.leanbacknavigation.support.VerticalGridContentFragment;

/**
 * The TV navigation library as the browse screen uses it: a NavigationFragment whose menu rows
 * swap rows or grid content in, content stacked over it, and the menu sliding away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationLayoutTest {

    /** Rows content: one row of two text items. */
    public static class RowsContent extends NavigationRowsFragment {
        /**
         * Every item the selection listener reports, in order; the first test reads the last
         * entry, so at least one selection must have been delivered by the time setUp returns.
         */
        final List<Object> selectedItems = new ArrayList<>();

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The listener is set before the adapter, so it is already in place when the row is
            // first bound and its first item selected.
            setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
                @Override
                public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                           RowPresenter.ViewHolder rowViewHolder, Row row) {
                    selectedItems.add(item);
                }
            });
            // Each item is a String, which TextPresenter casts when binding; the header's id 7 is
            // not read anywhere in this test.
            ArrayObjectAdapter items = new ArrayObjectAdapter(new TextPresenter());
            items.add("first item");
            items.add("second item");
            ArrayObjectAdapter rows = new ArrayObjectAdapter(new ListRowPresenter());
            rows.add(new ListRow(new HeaderItem(7, "row"), items));
            setAdapter(rows);
        }
    }

    /** Grid content of three text items. */
    public static class GridContent extends VerticalGridContentFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            VerticalGridPresenter presenter = new VerticalGridPresenter();
            // Three columns for three items, so the whole grid is one row and all three views are
            // laid out as children.
            presenter.setNumberOfColumns(3);
            setGridPresenter(presenter);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // The adapter is set once the activity exists, after onCreate has given the fragment
            // its grid presenter.
            ArrayObjectAdapter items = new ArrayObjectAdapter(new TextPresenter());
            items.add("a");
            items.add("b");
            items.add("c");
            setAdapter(items);
        }
    }

    /**
     * Binds each item by casting it to String, so any adapter using this presenter must hold only
     * Strings.
     */
    static class TextPresenter extends Presenter {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            // Focusable, so an item view can take focus and with it the selection.
            view.setFocusable(true);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            ((TextView) viewHolder.view).setText((String) item);
        }

        /**
         * Nothing to release: the TextView keeps its text until the next bind overwrites it.
         */
        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
        }
    }

    /** Row 0 opens rows, row 1 a grid. */
    static class MenuAdapter extends NavigationAdapter {
        /**
         * Two menu rows at adapter positions 0 and 1, the positions getFragment is asked about.
         */
        MenuAdapter() {
            super(new RowHeaderPresenter());
            add(new Row(new HeaderItem(0, "Rows")));
            add(new Row(new HeaderItem(1, "Grid")));
        }

        @Override
        public NavigationContent getFragment(int position) {
            // Any position other than 0 yields a grid, and each call makes a new fragment, so
            // returning to a menu row gives new content, not the earlier instance.
            return position == 0 ? new RowsContent() : new GridContent();
        }
    }

    private FragmentActivity activity;
    private NavigationFragment navigationFragment;

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup(), so the views created while the activity is set up are
        // inflated under the TV theme.
        controller.get().setTheme(org.valnoria.media.R.style.Theme_Tv);
        activity = controller.setup().get();
        // A FrameLayout with a generated id is the container the fragment is replaced into;
        // replace needs a view id present in the activity's layout.
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);

        navigationFragment = NavigationFragment.newInstance();
        navigationFragment.setMenu(new MenuAdapter());
        // commitNow attaches the fragment synchronously; the idle() that follows runs what it
        // posts, such as the menu's first selection.
        activity.getSupportFragmentManager().beginTransaction().replace(root.getId(), navigationFragment).commitNow();
        idle();
    }

    private void idle() {
        // Robolectric's main looper runs posted messages only when told; idle() runs those due
        // now, while delayed ones need idleFor, as in the menu test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object content() {
        // Looked up anew on each call, so every assertion sees the content left by the latest
        // transaction.
        return activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    @Test
    public void menuSelectionSwapsContentAndStackedContentIsPoppedBack() {
        // The menu selects its first row once laid out, which puts that row's content in.
        RowsContent rows = (RowsContent) content();
        NavigationManager manager = navigationFragment.getNavigationManager();
        // The manager's current content is the very fragment in the container, and it is top level
        // because nothing has been stacked yet.
        assertSame(rows, manager.getCurrentNavContent());
        assertTrue(manager.isContentTopLevel());
        // The rows report the first item of the selected row.
        assertEquals("first item", rows.selectedItems.get(rows.selectedItems.size() - 1));

        // Selecting the second menu row swaps the grid in.
        ((ViewGroup) activity.findViewById(R.id.menuGrid)).getChildAt(1).requestFocus();
        // Focusing the second menu child selects it; the swap to the grid it causes happens only
        // once the looper runs.
        idle();
        assertTrue(content() instanceof GridContent);
        GridContent grid = (GridContent) content();
        // Three items in three columns give exactly three child views in the entry focus view.
        assertEquals(3, ((ViewGroup) grid.getEntryFocusView()).getChildCount());

        // Stacked content sits above the grid until Back pops it.
        RowsContent stacked = new RowsContent();
        // stackContent puts the new fragment above the grid on the back stack;
        // executePendingTransactions then runs that transaction at once.
        manager.stackContent(stacked);
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        assertSame(stacked, content());
        assertFalse(manager.isContentTopLevel());
        // Popping brings back the same grid instance, and the manager's current content follows
        // it.
        activity.getSupportFragmentManager().popBackStackImmediate();
        idle();
        assertSame(grid, content());
        assertSame(grid, manager.getCurrentNavContent());
        assertTrue(manager.isContentTopLevel());
    }

    @Test
    public void hidingTheMenuSlidesItOffAndCanShowItAgain() {
        // Hiding moves the menu out through a negative start margin and drops the content's start
        // margin to 0; showing reverses both.
        View menuContainer = activity.findViewById(R.id.menuContainer);
        View contentView = ((RowsContent) content()).getView();

        navigationFragment.showMenu(false);
        idle();
        // Advances the looper's clock by two seconds, taken as enough for the slide's delayed
        // steps to finish before the margins are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(navigationFragment.isNavigationMenuShowing());
        assertTrue(((ViewGroup.MarginLayoutParams) menuContainer.getLayoutParams()).getMarginStart() < 0);
        assertEquals(0, ((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).getMarginStart());

        // The transition has ended, so the menu answers the next request.
        navigationFragment.showMenu(true);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(navigationFragment.isNavigationMenuShowing());
        // Shown again: the menu is back at margin 0 and the content sits to its right with a
        // positive start margin.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) menuContainer.getLayoutParams()).getMarginStart());
        assertTrue(((ViewGroup.MarginLayoutParams) contentView.getLayoutParams()).getMarginStart() > 0);
    }

    @Test
    public void rowsWithoutAdapterAreEmptyAndGridAppliesAnEarlierSelection() {
        RowsContent rows = (RowsContent) content();
        // A null adapter must leave the rows' grid with no child views rather than fail.
        rows.setAdapter(null);
        idle();
        assertEquals(0, rows.getVerticalGridView().getChildCount());

        // A position set before the grid exists is applied once its items are bound.
        GridContent grid = new GridContent();
        // Set while the fragment is not attached, so the position has to be kept until the grid
        // exists and its items are bound; position 2 is the third item, "c".
        grid.setSelectedPosition(2);
        // Like stackContent above, the swap is run by executePendingTransactions and the looper
        // before the grid can be read.
        navigationFragment.getNavigationManager().swapContent(grid);
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        // Reading 2 back proves the position set before creation survived until the items were
        // bound.
        assertEquals(2, ((android.support.v17.leanback.widget.VerticalGridView) grid.getEntryFocusView()).getSelectedPosition());
    }
}
