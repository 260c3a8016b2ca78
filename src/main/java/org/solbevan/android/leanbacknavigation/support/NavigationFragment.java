/*
 * A fragment whose whole view is a NavigationLayout, with menu and visibility calls forwarded to
 * that layout. A menu given before the view exists is kept in a field and applied in onCreateView.
 * A menu given afterwards goes straight to the layout. Queries made before the view is created
 * return null for the navigation manager and false for menu visibility.
 */
package org.solbevan.android.leanbacknavigation.support;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.solbevan.android.leanbacknavigation.NavigationAdapter;
import org.solbevan.android.leanbacknavigation.listeners.MenuContent;
import org.solbevan.android.leanbacknavigation.listeners.NavigationManager;
import org.solbevan.android.leanbacknavigation.widget.NavigationLayout;

/**
 * Class that handles menu and content view creation.
 *
 * Sample XML:
 *              <fragment
 *                  android:name="org.solbevan.android.leanbacknavigation.support.NavigationFragment"
 *                  android:id="@+id/navigation_layout"
 *                  android:layout_width="match_parent"
 *                  android:layout_height="match_parent" />
 */
public class NavigationFragment extends Fragment {

    protected NavigationLayout navigationLayout;
    protected NavigationAdapter navigationAdapter;
    private MenuContent menuContent;

    public NavigationFragment() {}

    public static NavigationFragment newInstance() {
        return new NavigationFragment();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built from the parent container's context, so a container is expected
        // here.
        navigationLayout = new NavigationLayout(container.getContext());
        navigationLayout.setFragmentManager(getFragmentManager());
        // A MenuContent takes precedence. If both a MenuContent and an adapter were set before the
        // view was created, only the MenuContent is applied.
        if (menuContent != null) {
            navigationLayout.setMenu(menuContent);
        } else if (navigationAdapter != null) {
            navigationLayout.setMenu(navigationAdapter);
        }
        return navigationLayout;
    }

    /**
     * Stores the menu for a later onCreateView and, if the layout already exists, applies it at
     * once.
     */
    public void setMenu(MenuContent menu) {
        menuContent = menu;
        if (navigationLayout != null) {
            navigationLayout.setMenu(menu);
        }
    }

    public void setMenu(NavigationAdapter adapter) {
        navigationAdapter = adapter;
        if (navigationLayout != null) {
            navigationLayout.setMenu(adapter);
        }
    }

    /**
     * Null until onCreateView has built the layout.
     */
    public NavigationManager getNavigationManager() {
        return navigationLayout != null ? navigationLayout.getNavigationManager() : null;
    }

    public void showMenu(boolean show) {
        if (navigationLayout != null) {
            navigationLayout.showMenu(show);
        }
    }

    public boolean isNavigationMenuShowing() {
        return navigationLayout != null ? navigationLayout.isNavigationMenuShowing() : false;
    }
}
