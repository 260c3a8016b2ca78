package org.solbevan.android.leanbacknavigation.listeners;

import android.view.View;

/**
 * Implemented by whatever is swapped or stacked in as the main content; the menu transition calls
 * onTransitionBegin and onTransitionFinished around each animation.
 */
public interface NavigationContent {

    /**
     * A method to delegate to {@link android.view.View#onFocusSearch(int)}.
     *
     * @param focusedChild focused area of the content
     * @param focusDirection direction the content is attempting to shift focus
     * @return View of the new focus target
     */
    View onFocusSearch(View focusedChild, int focusDirection);

    /**
     * The primary view of your NavigationContent. This is what will
     * receive focus when focus switches to your content.
     *
     * @return View that receives focus
     */
    View getEntryFocusView();

    /**
     * Retrieve the current scroll state. Used to determining how many
     * spaces to scroll if animating menu.
     *
     * @return scroll state of 0, 1, or 2
     */
    int getScrollState();

    /**
     * Called during the start of the menu transition
     */
    void onTransitionBegin();

    /**
     * Called during the end of the menu transition
     */
    void onTransitionFinished();

    /**
     * Called when the menu starts or ends animating. Can be useful for transitioning the fade
     * edge.
     *
     * @param expanding if the menu will are start shrinking or expanding
     */
    void onMenuExpand(boolean expanding);

    /**
     * Set whether a loading transition has finished
     *
     * @param state whether the transition should be starting
     */
    void onEntranceTransition(boolean state);

    /**
     * Called by NavigationLayout when the NavigationManager is set. It is
     * important to keep track of this so that the menu can request focus
     * switch to the content.
     */
    void onNavigationManagerSet(NavigationManager manager);
}
