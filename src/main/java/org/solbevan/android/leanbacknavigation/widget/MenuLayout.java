/*
 * A FrameLayout that shows menu rows in a vertical grid and acts as a MenuContent. setAdapter
 * binds a NavigationAdapter to the grid and hooks each created header view for clicks, focus and
 * pivot updates. Selecting a row swaps the navigation manager's content to that row's fragment and
 * notifies the selection listener. Clicking hides the menu, first swapping content when the
 * current content is not top level. The flags menuEnabled and menuItemsGone together decide the
 * visibility of the layout and of the grid's children, and menuEnabled also sets grid focusability
 * at transition start and end.
 */
package org.solbevan.android.leanbacknavigation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v17.leanback.widget.FocusHighlightHelper;
import android.support.v17.leanback.widget.ItemBridgeAdapter;
import android.support.v17.leanback.widget.OnChildSelectedListener;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.solbevan.android.leanbacknavigation.NavigationAdapter;
import org.solbevan.android.leanbacknavigation.R;
import org.solbevan.android.leanbacknavigation.listeners.MenuContent;
import org.solbevan.android.leanbacknavigation.listeners.NavigationManager;

/**
 * A menu layout holding a vertical grid of menu items, designed for use in the leanback UI
 */
public class MenuLayout extends FrameLayout implements MenuContent {

    /**
     * Set through onNavigationManagerSet. It is used by onRowSelected to swap content and by
     * onRowClicked to swap content and hide the menu.
     */
    protected NavigationManager navigationManager;
    NavigationAdapter navigationAdapter;

    VerticalGridObjectView gridObjectView;
    private boolean menuEnabled = true;
    private boolean menuItemsGone = false;

    /**
     * The last grid position handled by onRowSelected. It starts at -1, so the first selection,
     * even of position 0, counts as a change, and onRowClicked skips swapping and hiding while it
     * is negative.
     */
    private int selectedPosition = -1;
    private int containerListAlignTop;

    /**
     * The row at selectedPosition, or null when the selection arrived with no view or a negative
     * position.
     */
    Row selectedRow;
    private OnMenuItemSelectedListener onMenuItemSelectedListener;
    private OnMenuItemClickedListener onMenuItemClickedListener;

    // Wrapper used to deal with header overlapping.
    private final ItemBridgeAdapter.Wrapper mWrapper = new ItemBridgeAdapter.Wrapper() {
        // Places the row's own view inside the frame made by createWrapper.
        @Override
        public void wrap(View wrapper, View wrapped) {
            ((FrameLayout) wrapper).addView(wrapped);
        }
        @Override
        public View createWrapper(View root) {
            return new NoOverlappingFrameLayout(root.getContext());
        }
    };
    /**
     * Reports no overlapping rendering, so Android need not draw this frame through an offscreen
     * layer when its alpha changes.
     */
    static class NoOverlappingFrameLayout extends FrameLayout {
        public NoOverlappingFrameLayout(Context context) {
            super(context);
        }
        @Override
        public boolean hasOverlappingRendering() {
            return false;
        }
    }


    /**
     * Shared by all header views. After each layout it puts the scale pivot at the vertical middle
     * and at the leading edge, which is the right edge in right-to-left layouts. For a 200x60 view
     * laid out left to right, the pivot becomes (0, 30).
     */
    private static View.OnLayoutChangeListener sLayoutChangeListener =
            new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int
                        oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.setPivotX(v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ?
                            v.getWidth() : 0);
                    v.setPivotY(v.getMeasuredHeight() / 2);
                }
            };

    /**
     * Runs for each view holder the grid's bridge adapter creates, making the header clickable and
     * focusable. A click calls onRowClicked, which reads selectedPosition rather than the clicked
     * view.
     */
    private final ItemBridgeAdapter.AdapterListener mAdapterListener =
            new ItemBridgeAdapter.AdapterListener() {
                @Override
                public void onCreate(ItemBridgeAdapter.ViewHolder vh) {
                    View headerView = vh.getViewHolder().view;
                    headerView.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onRowClicked();
                                }
                            }
                    );
                    headerView.setFocusable(true);
                    headerView.setFocusableInTouchMode(true);

                    if (mWrapper != null) {
                        // Setup different listeners IF we are using the wrapper for our menuItems.
                        vh.itemView.addOnLayoutChangeListener(sLayoutChangeListener);
                    } else {
                        headerView.addOnLayoutChangeListener(sLayoutChangeListener);

                    }
                }
            };


    public MenuLayout(Context context) {
        super(context);
        init();
    }

    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors. The menu layout is inflated into this frame first so that
     * findViewById below can find the grid and the fade edge.
     */
    private void init() {
        inflate(getContext(), R.layout.menu_layout, this);

        // Retrieve the top margin from the theme
        TypedArray ta = getContext().obtainStyledAttributes(R.styleable.LeanbackTheme);
        containerListAlignTop = (int) ta.getDimension(R.styleable.LeanbackTheme_browseRowsMarginTop,
                getContext().getResources().getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top));
        ta.recycle();

        gridObjectView = (VerticalGridObjectView) findViewById(R.id.menuGrid);
        // The focus highlight is set up here only if the inflated grid already has an adapter;
        // otherwise setAdapter does it.
        if (gridObjectView.getAdapter() != null) {
            FocusHighlightHelper.setupHeaderItemFocusHighlight(gridObjectView);
        }

        TypedValue outValue = new TypedValue();
        // The brand colour comes from the theme attribute when it resolves, otherwise from the
        // library default. The overridden setBackgroundColor also recolours the fade edge.
        if (getContext().getTheme().resolveAttribute(
                R.attr.defaultBrandColor, outValue, true)) {
            setBackgroundColor(getResources().getColor(outValue.resourceId));
        } else {
            setBackgroundColor(getResources().getColor(R.color.lb_default_brand_color));
        }

        // Pushes the grid over to start at the correct alignment
        gridObjectView.setWindowAlignmentFromTop(containerListAlignTop);
        gridObjectView.setItemAlignment();

        // Applies the starting flags: a visible layout with visible grid children.
        updateListViewVisibility();

        gridObjectView.setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(final ViewGroup parent, final View view,
                                        final int position, final long id) {
                onRowSelected(parent, view, position, id);
            }
        });
    }

    @Override
    public void setMenuEnabled(boolean enable) {
        menuEnabled = enable;
        updateListViewVisibility();
    }

    @Override
    public View onFocusSearch(View focused, int direction) {
        // Not used; the focus search is left to the container.
        return null;
    }

    @Override
    @NonNull
    public View getEntryFocusView() {
        return gridObjectView;
    }

    @Override
    public int getScrollState() {
        return gridObjectView.getScrollState();
    }

    @Override
    public void onTransitionBegin() {
        gridObjectView.onTransitionStart();

        if (!menuEnabled) {
            // Let the grid take focus before its children while the menu is disabled
            gridObjectView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            // requestFocus is only called when the grid or one of its children already has focus,
            // so focus is never pulled away from the content.
            if (gridObjectView.hasFocus()) {
                Log.d("DEBUG", "onTransitionBegin: grid request focus");
                gridObjectView.requestFocus();
            }
        }
    }

    @Override
    public void onTransitionFinished() {
        if (menuEnabled) {
            // Let the children take focus again once the menu is enabled
            gridObjectView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            // Asking again while the grid holds focus lets focus settle under the restored
            // descendant focusability.
            if (gridObjectView.hasFocus()) {
                Log.d("DEBUG", "onTransitionEnd: grid request focus");
                gridObjectView.requestFocus();
            }
        }
        // The grid's own end hook runs after focusability has been restored.
        gridObjectView.onTransitionEnd();
    }

    /**
     * Visibility.Gone is used for this, so the menu items completely vanish when something is
     * showing on the full screen
     *
     * @param items whether the menu items should be gone
     */
    @Override
    public void setMenuItemsGone(boolean items) {
        menuItemsGone = items;
        updateListViewVisibility();
    }

    @Override
    public void onNavigationManagerSet(NavigationManager navigationManager) {
        this.navigationManager = navigationManager;
    }

    /**
     * The grid's adapter is read back as an ItemBridgeAdapter, so the listener and wrapper are
     * attached to the bridge the grid uses. A null adapter leaves the focus highlight unset.
     */
    public void setAdapter(final NavigationAdapter adapter) {
        navigationAdapter = adapter;

        gridObjectView.setAdapter(adapter);
        ItemBridgeAdapter wrapperAdapter = (ItemBridgeAdapter) gridObjectView.getAdapter();
        if (wrapperAdapter != null) {
            wrapperAdapter.setAdapterListener(mAdapterListener);
            wrapperAdapter.setWrapper(mWrapper);
        }
        if (adapter != null) {
            FocusHighlightHelper.setupHeaderItemFocusHighlight(gridObjectView);
        }
    }

    /**
     * menuItemsGone wins: when true, the whole layout is GONE and the children's visibility is
     * left unchanged. Otherwise the children are VISIBLE when enabled and INVISIBLE when disabled,
     * so a disabled grid still takes up its space.
     */
    private void updateListViewVisibility() {
        setVisibility(menuItemsGone ? View.GONE : View.VISIBLE);
        if (!menuItemsGone) {
            if (menuEnabled) {
                gridObjectView.setChildrenVisibility(View.VISIBLE);
            } else {
                gridObjectView.setChildrenVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Overridden so every background change, including the one in init, also retints the fade
     * edge.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        updateFadingEdgeToBrandColor(color);
    }


    /**
     * Rebuilds the fade-edge gradient from transparent (0) to the background colour. mutate keeps
     * the change from reaching other users of the same drawable state, and a background that is
     * not a GradientDrawable is left unchanged.
     */
    private void updateFadingEdgeToBrandColor(int backgroundColor) {
        View fadingView = findViewById(R.id.fade_out_edge);
        Drawable background = fadingView.getBackground();
        if (background instanceof GradientDrawable) {
            background.mutate();
            ((GradientDrawable) background).setColors(
                    new int[] {
                            0,
                            backgroundColor,
                    });
        }
    }

    /**
     * Reacts only when the position changes, so selecting the same row again does nothing. A null
     * view or a negative position clears selectedRow and gives the listener a null holder and row,
     * along with the position.
     */
    protected void onRowSelected(ViewGroup parent, View view, int position, long id) {
        if (position != selectedPosition) {
            selectedPosition = position;

            // Determine if we deselected AND are not selecting another row
            ItemBridgeAdapter.ViewHolder viewHolder = view == null ? null :
                    (ItemBridgeAdapter.ViewHolder) gridObjectView.getChildViewHolder(view);

            final RowHeaderPresenter.ViewHolder rowViewHolder;
            if (viewHolder == null || position < 0) {
                selectedRow = null;
                rowViewHolder = null;
            } else {
                // The row is taken from the grid's object adapter at the same position as the
                // selected child.
                final Row newRow = (Row) gridObjectView.getObjectAdapter().get(position);
                selectedRow = newRow;

                rowViewHolder = ((RowHeaderPresenter.ViewHolder) viewHolder.getViewHolder());
            }

            if (onMenuItemSelectedListener != null) {
                onMenuItemSelectedListener.onMenuItemSelected(
                        rowViewHolder, selectedRow, position);
            }
            // Immediate swap view
            if (navigationAdapter != null && navigationManager != null) {
                // Without both an adapter and a manager, the content is left unchanged and only a
                // debug line is logged.
                navigationManager.swapContent(
                        navigationAdapter.getFragment(position));
            } else {
                Log.d("DEBUG", "onRowSelected unable to swapContent");

            }
        }
    }

    /**
     * Works from selectedPosition, not the clicked view, so it depends on the click following the
     * selection of that row. With no selection (-1), nothing is swapped or hidden, and the
     * listener receives -1 and a null item.
     */
    protected void onRowClicked() {
        Object obj = null;
        if (selectedPosition >= 0) {
            obj = navigationAdapter.get(selectedPosition);

            // We can let the menu control the content when it is a top level view, else the user
            // has probably expanded the view or done something
            if (!navigationManager.isContentTopLevel()) {
                navigationManager.swapContent(
                        navigationAdapter.getFragment(selectedPosition));
            }

            // The menu is hidden after any swap, on every click that has a selected row.
            navigationManager.showMenu(false);
        }

        if (onMenuItemClickedListener != null) {
            onMenuItemClickedListener.onMenuItemClicked(selectedPosition, obj);
        }
    }



    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener onMenuItemSelectedListener) {
        this.onMenuItemSelectedListener = onMenuItemSelectedListener;
    }

    public void setOnMenuItemClickedListener(OnMenuItemClickedListener listener) {
        this.onMenuItemClickedListener = listener;
    }

    /**
     * Receives a null holder and a null row when the selection was cleared.
     */
    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(RowHeaderPresenter.ViewHolder viewHolder, Row row, int position);
    }

    public interface OnMenuItemClickedListener {
        void onMenuItemClicked(int position, Object item);
    }
}
