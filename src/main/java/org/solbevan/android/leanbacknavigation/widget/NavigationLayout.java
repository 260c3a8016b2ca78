package org.solbevan.android.leanbacknavigation.widget;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v17.leanback.widget.BrowseFrameLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.solbevan.android.leanbacknavigation.NavigationAdapter;
import org.solbevan.android.leanbacknavigation.R;
import org.solbevan.android.leanbacknavigation.helpers.TransitionHelper;
import org.solbevan.android.leanbacknavigation.listeners.MenuContent;
import org.solbevan.android.leanbacknavigation.listeners.NavigationContent;
import org.solbevan.android.leanbacknavigation.listeners.NavigationManager;
import org.solbevan.android.leanbacknavigation.listeners.TransitionListener;

/**
 * Android's TV recommended layout for browse apps. Handles all of the layout, menu & content
 * transition.
 */
public class NavigationLayout extends FrameLayout {
    private static final String TAG = "NavigationFragment";
    private static final int MENU_CONTAINER = R.id.menuContainer;
    private static final int CONTENT_CONTAINER = R.id.contentContainer;
    public static final int HEADERS_ENABLED = 1;
    public static final int HEADERS_HIDDEN = 2;
    public static final int HEADERS_DISABLED = 3;
    static TransitionHelper sTransitionHelper = TransitionHelper.getInstance();
    // runnable for delayed tasks
    private final SetSelectionRunnable mSetSelectionRunnable = new SetSelectionRunnable();
    // Fragment Managers
    FragmentManager fragmentManager;
    android.support.v4.app.FragmentManager supportFragmentManager;
    // Fragments and listener for the stack/backstack
    Fragment contentFragment;
    android.support.v4.app.Fragment contentSupportFragment;
    private BackStackListener backStackChangedListener;
    private SupportBackStackListener supportBackStackListener;
    // attributes for the menu and content widgets and their views
    private BrowseFrameLayout browseFrame;
    FrameLayout menuContainer;
    MenuContent menuContent;
    View menuView;
    NavigationContent navigationContent;
    private BrowseTransitionListener browseTransitionListener;
    // transition objects
    private Object headersTransition;
    private Object sceneWithHeaders;
    private Object sceneWithoutHeaders;
    // single manager object
    private NavigationManager navigationManager;
    private int headersState;
    private int containerListMarginStart;
    private int containerListAlignTop;
    private boolean canShowMenu;
    private boolean showingMenu;
    private final BrowseFrameLayout.OnFocusSearchListener mOnFocusSearchListener =
            new BrowseFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    // While the menu slides, focus stays put so a key press cannot land on views
                    // that are moving; focused is checked for null because getLayoutDirection
                    // below dereferences it.
                    if (focused != null && isInHeadersTransition()) {
                        // disable focus search while headers are in transition
                        Log.w(TAG, "headers were in transition: returning focused");
                        return focused;
                    }

                    // Content and menu get first say over focus moves; only when both return null
                    // does the default start/end handling apply.
                    if (navigationContent != null) {
                        View view = navigationContent.onFocusSearch(focused, direction);

                        if (view != null) {
                            return view;
                        }
                    }

                    if (menuContent != null) {
                        View view = menuContent.onFocusSearch(focused, direction);

                        if (view != null) {
                            return view;
                        }
                    }

                    // left/right are swapped when the layout direction is right-to-left
                    boolean isRtl = ViewCompat.getLayoutDirection(focused) == View.LAYOUT_DIRECTION_RTL;
                    int towardStartDirection = isRtl ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
                    int towardEndDirection = isRtl ? View.FOCUS_LEFT : View.FOCUS_RIGHT;

                    // Moving toward the start while either list is scrolling keeps focus in place,
                    // so the menu does not open mid-scroll; menuContent is assumed non-null here.
                    if (direction == towardStartDirection) {
                        // moving focus toward the start passes it to the menu when the menu is hidden
                        if (!isVerticalScrolling() && !showingMenu) return menuContent.getEntryFocusView();
                        return focused;
                    } else if (direction == towardEndDirection) {
                        // returning focus to the right and outside of the menu will pass focus
                        // to the content fragment
                        if (isVerticalScrolling()) return focused;
                        if (navigationContent != null) return navigationContent.getEntryFocusView();
                    }

                    return null;
                }
            };
    private final BrowseFrameLayout.OnChildFocusListener mOnChildFocusListener = new BrowseFrameLayout.OnChildFocusListener() {

        @Override
        public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
            // Once a fragment manager is destroyed, the request is reported as handled so no
            // fragment view is touched after teardown.
            if (isFragmentManagerDestroyed()) {
                return true;
            }
            // The menu is tried first only while it is showing; the support content fragment is
            // tried before the platform one, matching whichever manager was registered.
            if (showingMenu && menuView != null && menuView.requestFocus(direction, previouslyFocusedRect)) {
                return true;
            }
            if (contentSupportFragment != null && contentSupportFragment.getView() != null &&
                    contentSupportFragment.getView().requestFocus(direction, previouslyFocusedRect)) {
                return true;
            }
            return contentFragment != null && contentFragment.getView() != null &&
                    contentFragment.getView().requestFocus(direction, previouslyFocusedRect);
        }

        @Override
        public void onRequestChildFocus(View child, View focused) {
            // Focus moving between containers drives the menu: entering the content hides it,
            // entering the menu shows it. This is skipped during a transition so a focus change
            // caused by the animation does not start a second one.
            if (isFragmentManagerDestroyed() || isInHeadersTransition()) {
                return;
            }
            int childId = child.getId();
            if (childId == CONTENT_CONTAINER && showingMenu) {
                showMenuInternal(false);
            } else if (childId == MENU_CONTAINER && !showingMenu) {
                showMenuInternal(true);
            }
        }
    };

    /**
     * Constructor for pre-defined layouts
     *
     * @param context
     */
    public NavigationLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor for inflated layouts
     *
     * @param context
     * @param attrs
     */
    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Constructor for inflated layouts
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public NavigationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Initialize the core layout data
     *
     * @param context
     */
    private void init(Context context) {
        // Initial state is HEADERS_ENABLED with the menu visible, which matches the values
        // setHeadersState assigns for that state.
        headersState = HEADERS_ENABLED;
        showingMenu = true;
        canShowMenu = true;

        // Margins come from the Leanback theme, falling back to the library's dimensions;
        // containerListMarginStart is both the content's start margin and the distance the menu is
        // pushed off-screen.
        TypedArray ta = context.obtainStyledAttributes(R.styleable.LeanbackTheme);
        containerListMarginStart = (int) ta.getDimension(
                R.styleable.LeanbackTheme_browseRowsMarginStart,
                getContext().getResources().getDimensionPixelSize(R.dimen.lb_browse_rows_margin_start));
        containerListAlignTop = (int) ta.getDimension(R.styleable.LeanbackTheme_browseRowsMarginTop,
                getContext().getResources().getDimensionPixelSize(R.dimen.lb_browse_rows_margin_top));
        ta.recycle();


        backStackChangedListener = new BackStackListener();
        supportBackStackListener = new SupportBackStackListener();

        // add all of the views
        inflate(getContext(), R.layout.navigation_layout, this);

        browseFrame = (BrowseFrameLayout) findViewById(R.id.browseFrame);
        browseFrame.setOnChildFocusListener(mOnChildFocusListener);
        browseFrame.setOnFocusSearchListener(mOnFocusSearchListener);

        menuContainer = (FrameLayout) findViewById(MENU_CONTAINER);

        // menuContent is always null while the constructor runs, so this call returns early; it
        // only matters if a subclass overrides addMenu.
        addMenu();

        // Each scene's runnable applies the final margins for its state once the transition
        // reaches that scene.
        sceneWithHeaders = sTransitionHelper.createScene(browseFrame, new Runnable() {
            @Override
            public void run() {
                finishMenuTransition(true);
            }
        });
        sceneWithoutHeaders = sTransitionHelper.createScene(browseFrame, new Runnable() {
            @Override
            public void run() {
                finishMenuTransition(false);
            }
        });
    }

    /**
     * Register a fragment manager with this navigation layout
     *
     * @param fragmentManager
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        // Only one fragment manager is registered at a time; the previous listener is detached so
        // stale back-stack events never reach this layout.
        removeFragmentManagers();

        this.fragmentManager = fragmentManager;
        this.fragmentManager.addOnBackStackChangedListener(backStackChangedListener);
    }

    /**
     * Register a fragment manager with this navigation layout
     *
     * @param fragmentManager
     */
    public void setFragmentManager(android.support.v4.app.FragmentManager fragmentManager) {
        removeFragmentManagers();

        this.supportFragmentManager = fragmentManager;
        this.supportFragmentManager.addOnBackStackChangedListener(supportBackStackListener);
    }

    private void removeFragmentManagers() {
        if (this.fragmentManager != null) {
            this.fragmentManager.removeOnBackStackChangedListener(backStackChangedListener);
            this.fragmentManager = null;
        }

        if (this.supportFragmentManager != null) {
            this.supportFragmentManager.removeOnBackStackChangedListener(supportBackStackListener);
            this.supportFragmentManager = null;
        }
    }

    /**
     * Show or hide the primary navigation
     * @param show
     */
    public void showMenu(boolean show) {
        // Calls are ignored while the menu is disabled, while a transition is running, or when the
        // menu is already in the requested state.
        if (!canShowMenu || isInHeadersTransition() || showingMenu == show) {
            return;
        }

        if (menuContent == null) {
            Log.w(TAG, "showMenu() called while menu was null. Please call setMenu()");
        } else {
            showMenuInternal(show);
        }
    }

    public boolean isNavigationMenuShowing() {
        return showingMenu;
    }

    public void setMenu(MenuContent menu) {
        this.menuContent = menu;
        // The menu receives the navigation manager before it is attached, so it can swap or stack
        // content as soon as it is shown.
        this.menuContent.onNavigationManagerSet(getNavigationManager());

        addMenu();
    }

    public void setMenu(NavigationAdapter adapter) {
        MenuLayout menuLayout = new MenuLayout(getContext());
        menuLayout.setAdapter(adapter);

        setMenu(menuLayout);
    }

    public NavigationManager getNavigationManager() {
        if (navigationManager == null) {
            // Created lazily and cached, so the menu and every content fragment share the same
            // manager instance.
            navigationManager = new NavigationManager() {
                @Override
                public void swapContent(NavigationContent fragment) {
                    NavigationLayout.this.swapContent(fragment);
                }

                @Override
                public void stackContent(NavigationContent fragment) {
                    NavigationLayout.this.stackContent(fragment);
                }

                @Override
                public void showMenu(boolean show) {
                    NavigationLayout.this.showMenu(show);
                }

                @Override
                public void focusContent() {
                }

                @Override
                public void focusMenu() {
                }

                @Override
                public boolean isMenuShowing() {
                    return showingMenu;
                }

                @Override
                public int getTopAlignment() {
                    return containerListAlignTop;
                }

                @Override
                public NavigationContent getCurrentNavContent() {
                    return navigationContent;
                }

                @Override
                public boolean isContentTopLevel() {
                    // The platform manager is checked before the support one; with no manager
                    // registered the content counts as top level.
                    int stackCount;
                    if (fragmentManager != null) {
                        stackCount = fragmentManager.getBackStackEntryCount();
                    } else if (supportFragmentManager != null) {
                        stackCount = supportFragmentManager.getBackStackEntryCount();
                    } else {
                        return true;
                    }

                    return stackCount == 0;
                }
            };
        }

        return navigationManager;
    }

    public MenuContent getMenu() {
        return menuContent;
    }

    /**
     * Fill the menu template with menu fragment or menu view.
     */
    protected void addMenu() {
        if (menuContainer == null || menuContent == null) {
            // we don't have both the container and the content yet, just return
            return;
        }

        if (menuContent instanceof Fragment) {
            // The container is used because the fragment's view may not exist yet; the
            // transaction below only schedules it.
            this.menuView = menuContainer;

            // A fragment menu needs the matching kind of fragment manager, so setFragmentManager
            // must run before setMenu.
            if (fragmentManager == null) {
                throw new NullPointerException(
                        "No fragment manager set while trying to set a fragment menu. " +
                        "Please setFragmentManager() before using NavigationLayout");
            }

            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .replace(MENU_CONTAINER, (Fragment) menuContent);
            transaction.commit();
        } else if (menuContent instanceof android.support.v4.app.Fragment) {
            this.menuView = menuContainer;

            if (supportFragmentManager == null) {
                throw new NullPointerException(
                        "No support fragment manager set while trying to set a fragment menu. " +
                        "Please setSupportFragmentManager() before using NavigationLayout");
            }

            android.support.v4.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction()
                    .replace(MENU_CONTAINER, (android.support.v4.app.Fragment) menuContent);
            transaction.commit();
        } else if (menuContent instanceof View) {
            this.menuView = (View) menuContent;

            // Any previous menu view is removed so the container always holds exactly one menu.
            menuContainer.removeAllViews();
            menuContainer.addView(this.menuView);
        } else {
            throw new RuntimeException(
                    "NavigationFragment.setMenu() requires a View or Fragment which " +
                    "implements MenuContent");
        }
    }

    /**
     * A setter for the recommended BrowseTransitionListener. It detects all of the events from
     * the menu showing and hiding showing animations, and returns the state of the fragment.
     *
     * @param listener
     */
    public void setBrowseTransitionListener(BrowseTransitionListener listener) {
        this.browseTransitionListener = listener;
    }

    /**
     * Finish the transition for the menu
     * @param withHeaders
     */
    private void finishMenuTransition(boolean withHeaders) {
        setHeadersOnScreen(withHeaders);
        setContentAlignedLeft(!withHeaders);

        if (navigationContent != null) {
            navigationContent.onMenuExpand(withHeaders);
        }
    }

    public boolean isInHeadersTransition() {
        // A non-null transition marks an animation in progress; onTransitionEnd clears it.
        return headersTransition != null;
    }

    /**
     * Checks if the menu or the content are currently scrolling vertically
     *
     * @return
     */
    private boolean isVerticalScrolling() {
        // don't run headers transition if there is scrolling in the menu row or the content row.
        return (menuContent != null && menuContent.getScrollState() != 0) ||
                (navigationContent != null &&
                navigationContent.getScrollState() != 0);
    }

    /**
     * Simple check to ensure that our fragment managers are still alive
     *
     * @return whether our fragment manager is destroyed
     */
    protected boolean isFragmentManagerDestroyed() {
        return (
                fragmentManager != null &&
                        fragmentManager.isDestroyed()) ||
                (supportFragmentManager != null &&
                        supportFragmentManager.isDestroyed());
    }

    /**
     * Sets the visibility of the menu and animate the menu in or out.
     *
     * @param show defines if the menu is to become visible/hidden
     */
    private void showMenuInternal(boolean show) {
        // State is checked again because the focus listener calls this directly, bypassing
        // showMenu's checks.
        if (showingMenu == show || menuContent == null || isFragmentManagerDestroyed()) {
            return;
        }

        if (navigationContent != null) {
            navigationContent.onTransitionBegin();
        }

        if (menuContent != null) {
            menuContent.onTransitionBegin();
        }

        // showingMenu is set before the transition is built, because createHeadersTransition uses
        // it to pick the in or out animation.
        showingMenu = show;
        createHeadersTransition();

        if (browseTransitionListener != null) {
            browseTransitionListener.onMenuTransitionStart(show);
        }

        sTransitionHelper.runTransition(showingMenu ? sceneWithHeaders : sceneWithoutHeaders,
                headersTransition);
    }

    /**
     * Creates the transition to move the menu in/out.
     */
    private void createHeadersTransition() {
        headersTransition = sTransitionHelper.loadTransition(getContext(), showingMenu ?
                R.transition.lb_browse_headers_in :
                R.transition.lb_browse_headers_out);

        sTransitionHelper.setTransitionListener(headersTransition, new TransitionListener() {
            @Override
            public void onTransitionStart(Object transition) {
                // do nothing on start
            }

            @Override
            public void onTransitionEnd(Object transition) {
                // The transition is cleared before callbacks run, so focus requests below are not
                // blocked by isInHeadersTransition.
                headersTransition = null;

                if (navigationContent != null) {
                    navigationContent.onTransitionFinished();
                }

                menuContent.onTransitionFinished();

                // Once the menu is hidden, focus moves to the content; once it is shown, focus
                // moves to the menu's entry view, unless the view already holds focus.
                if (!showingMenu && navigationContent != null) {
                    View view = navigationContent.getEntryFocusView();
                    if (view != null && !view.hasFocus()) {
                        view.requestFocus();
                    }
                } else if (menuContent != null && !menuContent.getEntryFocusView().hasFocus()) {
                    menuContent.getEntryFocusView().requestFocus();
                }

                if (browseTransitionListener != null) {
                    browseTransitionListener.onMenuTransitionStop(showingMenu);
                }
            }
        });
    }

    private void setEntranceTransitionStartState() {
        setHeadersOnScreen(false);
        if (navigationContent != null) {
            navigationContent.onEntranceTransition(false);
        }
    }

    private void setEntranceTransitionEndState() {
        setHeadersOnScreen(showingMenu);
        if (navigationContent != null) {
            navigationContent.onEntranceTransition(true);
        }
    }

    /**
     * Aligns the content to the left of the page. When the headers are onscreen, the distance is
     * the margin set for the content. When the headers are offscreen, the distance is set to 0
     *
     * @param alignedLeft whether or not the content is aligned to the left
     */
    public void setContentAlignedLeft(boolean alignedLeft) {
        if (contentFragment != null && contentFragment.getView() != null) {
            // update the margins in the fragment
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentFragment.getView().getLayoutParams();
            // With the menu hidden the margin is 0; with it shown, the margin is
            // containerListMarginStart. The platform fragment wins if both are set.
            lp.setMarginStart(alignedLeft ? 0 : containerListMarginStart);
            contentFragment.getView().setLayoutParams(lp);
        } else if (contentSupportFragment != null && contentSupportFragment.getView() != null) {
            // update the margins in the support fragment
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentSupportFragment.getView().getLayoutParams();
            lp.setMarginStart(alignedLeft ? 0 : containerListMarginStart);
            contentSupportFragment.getView().setLayoutParams(lp);
        } else {
            Log.w(TAG, "setContentAlignedLeft(), content was null");
        }
    }

    /**
     * Handles the positioning of the menu on or off-screen
     *
     * @param onScreen Change the headers to be on-screen or off-screen
     */
    private void setHeadersOnScreen(boolean onScreen) {
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) menuContainer.getLayoutParams();
        // A negative start margin equal to the content margin slides the menu off-screen; for
        // example, a margin of 240px places the menu at -240px.
        lp.setMarginStart(onScreen ? 0 : -containerListMarginStart);
        menuContainer.setLayoutParams(lp);
    }

    /**
     * Sets the state of the primary navigation elements
     *
     * @param headersState
     */
    public void setHeadersState(int headersState) {
        // Only values 1 to 3 are accepted, so the default branch below cannot be reached.
        if (headersState < HEADERS_ENABLED || headersState > HEADERS_DISABLED) {
            throw new IllegalArgumentException("Invalid headers state: " + headersState);
        }

        if (headersState != this.headersState) {
            this.headersState = headersState;

            switch (headersState) {
                case HEADERS_ENABLED:
                    canShowMenu = true;
                    // This sets the flag; no transition runs, margins are applied after the switch.
                    showingMenu = true;
                    break;
                case HEADERS_HIDDEN:
                    canShowMenu = true;
                    showingMenu = false;
                    break;
                case HEADERS_DISABLED:
                    canShowMenu = false;
                    showingMenu = false;
                    break;
                default:
                    Log.w(TAG, "Unknown headers state: " + headersState);
                    break;
            }

            setHeadersOnScreen(showingMenu);
            setContentAlignedLeft(!showingMenu);

            if (menuContent != null) {
                menuContent.setMenuItemsGone(!canShowMenu);
            }
        }
    }

    /**
     * Adds a fragment to backstack to be added to the content container
     *
     * @param fragment
     */
    public void stackContent(NavigationContent fragment) {
        transactContent(fragment, true);
    }

    /**
     * Removes the last item on the stack and replaces it with the referenced fragment
     *
     * @param fragment
     */
    public void swapContent(NavigationContent fragment) {
        // The whole back stack is popped, not just the top entry, so the swapped content becomes
        // the new root.
        popBackStackImmediate();
        transactContent(fragment, false);
    }

    protected void popBackStackImmediate() {
        if (fragmentManager != null) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (supportFragmentManager != null) {
            supportFragmentManager.popBackStackImmediate(null,
                    android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Replaces the fragment in the content container and optionally adds it to the back stack
     *
     * @param fragment
     * @param stack whether to add to the back stack
     */
    public void transactContent(NavigationContent fragment, boolean stack) {
        navigationContent = fragment;

        // Ensure that anything that modifies the top content adheres to the
        // NavigationManager interface, including the first content.
        navigationContent.onNavigationManagerSet(getNavigationManager());

        if (fragment instanceof android.support.v4.app.Fragment) {
            this.contentSupportFragment = (android.support.v4.app.Fragment) fragment;

            android.support.v4.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction()
                    .replace(CONTENT_CONTAINER, (android.support.v4.app.Fragment) fragment);

            if (stack) {
                // Stacked content gets its alignment from the back-stack listener; non-stacked
                // content has no back-stack event, so alignment is applied through the runnable
                // instead.
                transaction.addToBackStack(null);
            } else {
                mSetSelectionRunnable.post();
            }
            transaction.commit();
        } else if (fragment instanceof Fragment) {
            this.contentFragment = (Fragment) fragment;

            android.app.FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .replace(CONTENT_CONTAINER, (Fragment) fragment);

            if (stack) {
                transaction.addToBackStack(null);
            } else {
                mSetSelectionRunnable.post();
            }
            transaction.commit();
        } else {
            // Only fragments can hold content; a non-fragment NavigationContent is rejected.
            throw new ClassCastException("NavigationContent should cast into a support fragment.");
        }
    }

    /**
     * Detect when the content is ready, and display it properly
     */
    private class SetSelectionRunnable implements Runnable {
        void post() {
            // Any pending run is removed first, so repeated posts never queue more than one.
            browseFrame.removeCallbacks(this);
            browseFrame.post(this);
        }

        @Override
        public void run() {
            if (contentSupportFragment != null && contentSupportFragment.getView() != null) {
                setContentAlignedLeft(!showingMenu);
            } else if (contentFragment != null && contentFragment.getView() != null) {
                setContentAlignedLeft(!showingMenu);
            } else {
                // The content view does not exist until the commit executes, so the runnable keeps
                // reposting each frame until it does.
                post();
            }
        }
    }

    class BackStackListener implements FragmentManager.OnBackStackChangedListener {
        @Override
        public void onBackStackChanged() {
            // The fragment now in the content container becomes the current content after a push
            // or pop; the cast fails if that fragment does not implement NavigationContent.
            NavigationLayout.this.contentFragment =
                    (Fragment) fragmentManager.findFragmentById(CONTENT_CONTAINER);
            NavigationLayout.this.navigationContent =
                    (NavigationContent) NavigationLayout.this.contentFragment;

            setContentAlignedLeft(!showingMenu);
            if (navigationContent != null) {
                navigationContent.onNavigationManagerSet(getNavigationManager());
            }
        }
    }

    class SupportBackStackListener implements android.support.v4.app.FragmentManager.OnBackStackChangedListener {
        @Override
        public void onBackStackChanged() {
            NavigationLayout.this.contentSupportFragment =
                    (android.support.v4.app.Fragment) supportFragmentManager.findFragmentById(CONTENT_CONTAINER);
            NavigationLayout.this.navigationContent =
                    (NavigationContent) NavigationLayout.this.contentSupportFragment;

            setContentAlignedLeft(!showingMenu);
            if (navigationContent != null) {
                navigationContent.onNavigationManagerSet(getNavigationManager());
            }
        }
    }

    public static class BrowseTransitionListener {
        /**
         * Callback when the transition of the menu starts
         *
         * @param showing
         */
        public void onMenuTransitionStart(boolean showing) {
        }

        /**
         * Callback when the transition of the menu stops
         *
         * @param showing
         */
        public void onMenuTransitionStop(boolean showing) {
        }
    }
}
