package org.valnoria.media.ui.tv.widget;

import android.content.Context;
import android.util.AttributeSet;

import org.valnoria.media.R;
import org.solbevan.android.leanbacknavigation.widget.MenuLayout;

/**
 * The TV browse menu: the navigation menu's header rows with a search button above them.
 */
public class TvMenu extends MenuLayout {

    private TVFab searchFab;

    public TvMenu(Context context) {
        super(context);
        init();
    }

    public TvMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is inflated into the menu itself, so search_fab is searched among the menu's
        // own children.
        inflate(getContext(), R.layout.widget_tv_menu, this);
        searchFab = findViewById(R.id.search_fab);
    }

    public TVFab getSearchFab() {
        return searchFab;
    }
}
