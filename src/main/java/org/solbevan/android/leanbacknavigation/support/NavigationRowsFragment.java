/*
 * Adapts a RowsFragment to NavigationContent. The transition callbacks map onto the fragment's own
 * transition start and end, and its vertical grid serves as both the focus entry point and the
 * scroll-state source. It keeps the navigation manager it is handed for subclasses. Once the
 * fragment starts, it applies a top window alignment read from the theme.
 */
package org.solbevan.android.leanbacknavigation.support;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;

import org.solbevan.android.leanbacknavigation.R;
import org.solbevan.android.leanbacknavigation.listeners.NavigationContent;
import org.solbevan.android.leanbacknavigation.listeners.NavigationManager;

/**
 * A rows fragment that has been modified for use as NavigationContent
 */
public class NavigationRowsFragment extends RowsFragment implements NavigationContent {

    private int containerListAlignTop;
    protected NavigationManager navigationManager;


    @Override
    public View getEntryFocusView() {
        return getVerticalGridView();
    }

    @Override
    public View onFocusSearch(View focusedChild, int focusDirection) {
        // Always returns null, so no custom focus target is offered in any direction.
        return null;
    }

    @Override
    public int getScrollState() {
        return getVerticalGridView().getScrollState();
    }

    @Override
    public void onTransitionBegin() {
        onTransitionStart();
    }

    @Override
    public void onTransitionFinished() {
        onTransitionEnd();
    }

    @Override
    public void onMenuExpand(boolean menuExpanding) {
        // Do nothing
    }

    @Override
    public void onEntranceTransition(boolean state) {
        // The flag is inverted: a true state passes false to setEntranceTransitionState.
        setEntranceTransitionState(!state);
    }

    @Override
    public void onNavigationManagerSet(NavigationManager manager) {
        this.navigationManager = manager;
    }



    // THINGS BELOW HERE - VISUALS, NOT FUNCTIONALITY
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the top margin from the theme, falling back to the library dimension, and keeps it
        // for onStart.
        TypedArray ta = getActivity().obtainStyledAttributes(R.styleable.LeanbackTheme);
        containerListAlignTop = (int) ta.getDimension(R.styleable.LeanbackTheme_browseRowsMarginTop,
                getActivity().getResources().getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top));
        ta.recycle();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Applied in onStart, after onActivityCreated has read containerListAlignTop.
        setWindowAlignmentFromTop(containerListAlignTop);
        setItemAlignment();
    }
}
