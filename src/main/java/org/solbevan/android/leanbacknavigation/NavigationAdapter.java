package org.solbevan.android.leanbacknavigation;

import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.Presenter;

import org.solbevan.android.leanbacknavigation.listeners.NavigationContent;

/**
 * The menu's rows (header rows shown by MenuLayout) together with the content each row opens:
 * selecting row n swaps in getFragment(n).
 */
public abstract class NavigationAdapter extends ArrayObjectAdapter {

    /**
     * The presenter draws every row object added here; each row's content comes separately from
     * getFragment.
     */
    public NavigationAdapter(Presenter presenter) {
        super(presenter);
    }

    /**
     * A new content for the row at this position; it must be a fragment.
     */
    public abstract NavigationContent getFragment(int position);
}
