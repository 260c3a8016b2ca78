/*
 * Main TV browse screen: hosts a navigation fragment whose menu lists the root queries delivered
 * by a loader. The loader starts in onCreate and is destroyed in onStop. The needToRestartLoader
 * flag then makes onResume start it again, so the menu is rebuilt when the activity returns. As a
 * SwapListener, closeCursor clears the menu and drops the loader, and swapComplete starts it
 * again. Back opens the navigation menu first when nothing is on the back stack.
 */
package org.valnoria.media.ui.tv.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.api.SwapListener;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.rootquery.RootQuery;
import org.valnoria.media.loader.RootPagerLoader;
import org.valnoria.media.ui.tv.adapter.RootNavigationAdapter;
import org.valnoria.media.ui.tv.widget.TvMenu;
import org.solbevan.android.leanbacknavigation.support.NavigationFragment;

public class FragmentBrowseActivity extends BaseTvActivity
    implements LoaderManager.LoaderCallbacks<List<RootQuery>>, SwapListener {
    private static final int LOADER_ID = 0;

    /**
     * This field hides the BaseTvActivity field of the same name; the injector sets both copies.
     */
    @Inject InternalIntents internalIntents;

    private NavigationFragment navigationFragment;
    /**
     * The menu is created in onCreate, and onLoadFinished and closeCursor dereference it, so those
     * callbacks assume onCreate has run.
     */
    private TvMenu menu;
    /**
     * onStop sets this to true, so onResume restarts the loader when the activity returns.
     */
    private boolean needToRestartLoader = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tv_fragment);

        Injector.get().inject(this);

        menu = new TvMenu(this);
        menu.getSearchFab().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchRequested();
            }
        });

        navigationFragment = NavigationFragment.newInstance();
        navigationFragment.setMenu(menu);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, navigationFragment).commit();

        // This first load also clears needToRestartLoader through restartLoader.
        restartLoader();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Once destroyed, the loader holds no data, so the flag set next tells onResume to load
        // the catalog again.
        getSupportLoaderManager().destroyLoader(LOADER_ID);
        needToRestartLoader = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Right after onCreate the flag is false and no second load starts. After onStop followed
        // by onResume it is true, so the loader restarts.
        if (needToRestartLoader) {
            restartLoader();
        }
    }

    @Override
    public boolean onSearchRequested() {
        internalIntents.startTvSearchActivity(this);
        // Returning true reports the request as handled, after opening this app's search activity.
        return true;
    }

    ////////////////////////////////////////////
    // Loader Methods
    ////////////////////////////////////////////
    @Override
    public Loader<List<RootQuery>> onCreateLoader(int id, Bundle args) {
        return new RootPagerLoader(this, true);
    }

    @Override
    public void onLoadFinished(Loader<List<RootQuery>> loader, List<RootQuery> collections) {
        // Each result gets a new adapter, which replaces whatever the menu showed before.
        menu.setAdapter(new RootNavigationAdapter(this, collections));
    }

    @Override
    public void onLoaderReset(Loader<List<RootQuery>> loader) {
        // no op
    }

    @Override
    public void closeCursor() {
        // we will rebuild the menu on the next onLoadFinished call
        menu.setAdapter(null);
        // The adapter was cleared first so the menu holds nothing from the loader being destroyed;
        // swapComplete later restarts it.
        getSupportLoaderManager().destroyLoader(LOADER_ID);
    }

    @Override
    public void swapComplete() {
        restartLoader();
    }

    private void restartLoader() {
        needToRestartLoader = false;
        // LoaderManager.restartLoader discards any existing loader with this id and builds a new
        // one through onCreateLoader, so each call starts a fresh load.
        getSupportLoaderManager().restartLoader(LOADER_ID, null, this);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = navigationFragment.getFragmentManager();
        // If the back stack is empty and the menu is hidden, Back opens the menu instead of
        // leaving. If the menu is showing or fragments are stacked, normal Back handling applies.
        if (fm.getBackStackEntryCount() == 0 && !navigationFragment.isNavigationMenuShowing()) {
            navigationFragment.showMenu(true);
        } else {
            super.onBackPressed();
        }
    }
}
