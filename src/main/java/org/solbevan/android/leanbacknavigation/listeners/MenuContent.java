package org.solbevan.android.leanbacknavigation.listeners;

import android.support.annotation.NonNull;
import android.view.View;

/**
 * Implemented by the view shown beside the content; NavigationLayout drives it through these
 * callbacks while the menu expands, collapses or hides.
 */
public interface MenuContent {

    /**
     * Set whether the menu can be selected/interacted with (disabled when the menu is hidden)
     */
    void setMenuEnabled(boolean enable);

    /**
     * A method to delegate to {@link android.view.View#onFocusSearch(int)}. Should be overridden
     * to handle {@link android.view.View#FOCUS_RIGHT} and {@link android.view.View#FOCUS_LEFT}
     */
    View onFocusSearch(View focused, int direction);

    /**
     * The primary view of your MenuContent. This is what will receive focus when focus switches
     * to the menu.
     */
    @NonNull
    View getEntryFocusView();

    /**
     * Retrieve the current scroll state of your MenuContent. Used to determing how many spaces the
     * item transition should scroll if it is animating.
     */
    int getScrollState();

    /**
     * Run during the start of the menu showing
     */
    void onTransitionBegin();

    /**
     * Run during the end of the menu showing
     */
    void onTransitionFinished();

    /**
     * Set whether the menu items should be hidden (Visibility.Gone). By default it is set to false.
     * It is useful if you would like to animate the menu in or out.
     */
    void setMenuItemsGone(boolean menuItemsGone);

    /**
     * Called by NavigationLayout when the NavigationManager is set. It is important to keep track
     * of this so that the menu can request focus switch to the content.
     */
    void onNavigationManagerSet(NavigationManager manager);
}
