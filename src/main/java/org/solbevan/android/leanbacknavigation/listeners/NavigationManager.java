package org.solbevan.android.leanbacknavigation.listeners;

/**
 * Handed to both menu and content via onNavigationManagerSet so either side can move focus or
 * replace the content.
 */
public interface NavigationManager {

    /**
     * Immediately swap content, AKA transition to next content with item transition
     */
    void swapContent(NavigationContent navigationContent);

    /**
     * Immediately add this content to the stack. Only way to get back to it is by hitting back
     * button. Useful for popups
     */
    void stackContent(NavigationContent navigationContent);

    /**
     * Top offset the content should align to, kept in step with the menu's own alignment.
     */
    int getTopAlignment();

    /**
     * Focus switches to the navigation menu. It is an item transition, and will animate the menu.
     */
    void focusMenu();

    /**
     * Focus switches to the content. It is an item transition. It will also animate the menu if it
     * is expanded.
     */
    void focusContent();

    /**
     * Passing false collapses the menu; MenuLayout calls this after a click so focus returns to
     * the content.
     */
    void showMenu(boolean show);

    boolean isMenuShowing();

    NavigationContent getCurrentNavContent();

    /**
     * True when the current content is the one the menu put there, not something stacked on top.
     */
    boolean isContentTopLevel();
}
