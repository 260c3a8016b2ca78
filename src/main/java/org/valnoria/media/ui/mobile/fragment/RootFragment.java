/*
 * Hosts the top-level tabbed pager. A loader fetches the list of RootQuery entries, and the first
 * result builds a RootPagerAdapter, ties the TabLayout to the ViewPager and seeds the tab
 * colorizer with one CollectionType per page. Dependencies are injected in onCreate, views are
 * bound in onCreateView and the loader starts in onActivityCreated, so the loader callbacks can
 * rely on both. As a SwapListener, it drops the pager adapter and the loader on closeCursor and
 * reloads on swapComplete. If the fragment is not attached, that reload waits until onResume.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.api.SwapListener;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.rootquery.RootQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.loader.RootPagerLoader;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.adapter.RootPagerAdapter;
import org.valnoria.media.ui.mobile.widget.MediaTabColorizer;
import org.valnoria.media.util.ColorUtil;

import pocketbus.Bus;

public class RootFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<RootQuery>>, SwapListener {

    /**
     * The only loader this fragment uses; initLoader, restartLoader and destroyLoader all address
     * it by this id.
     */
    private static final int LOADER_ID = 0;

    private RootPagerAdapter adapter;

    @BindView(R.id.tab_strip) TabLayout tabLayout;
    @BindView(R.id.viewpager) ViewPager viewPager;

    @Inject Prefs prefs;
    @Inject Bus bus;
    @Inject ColorUtil colorUtil;
    @Inject MediaTabColorizer mediaTabColorizer;

    private Unbinder unbinder;

    /**
     * Set when swapComplete arrives while the fragment is not added, so onResume performs the
     * restart that could not run then.
     */
    private boolean needToRestartLoader = false;

    public static RootFragment newInstance() {
        return new RootFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with this id across configuration changes, so
        // onCreateLoader runs only when none exists yet.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override public void onResume() {
        if (needToRestartLoader) {
            restartLoader();
        }
        super.onResume();
    }

    @Override public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override public Loader<List<RootQuery>> onCreateLoader(int id, Bundle args) {
        return new RootPagerLoader(getActivity(), false);
    }

    @Override public void onLoadFinished(Loader<List<RootQuery>> loader, List<RootQuery> collections) {
        // Only a load that finds no pager adapter builds the pages; later results are ignored
        // while one is set. closeCursor clears the pager adapter, which lets the next load rebuild
        // the tabs.
        if (viewPager.getAdapter() == null) {
            // Types are built from the same list handed to the adapter, in the same order, so
            // colour lookups by page position use the types of that list.
            mediaTabColorizer.init(getCollectionTypes(collections));
            adapter = new RootPagerAdapter(getActivity(), getChildFragmentManager(), collections);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            registerForToolbarColorChanges();
        }
    }

    @Override public void onLoaderReset(Loader<List<RootQuery>> loader) {
    }

    @Override public void closeCursor() {
        // Detaching the adapter first lets onLoadFinished rebuild the pager on the next load.
        // Destroying the loader releases its data until swapComplete restarts it.
        viewPager.setAdapter(null);
        getLoaderManager().destroyLoader(LOADER_ID);
    }

    @Override public void swapComplete() {
        // When the fragment is not added, the restart is recorded and carried out later by
        // onResume instead of starting now.
        if (isAdded()) {
            restartLoader();
        } else {
            needToRestartLoader = true;
        }
    }

    private void registerForToolbarColorChanges() {
        //Flavor check: only follows page changes in the "mochan" flavor
        if ("motab".equals("mochan")) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    updateActionBarColor(position, positionOffset);
                }

                @Override public void onPageSelected(int position) {
                    updateActionBarColor(position, 0);
                }

                @Override public void onPageScrollStateChanged(int state) {
                }
            });
            updateActionBarColor(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Builds an array aligned by index with collections: entry i is the CollectionType mapped from
     * the type of collections.get(i). An empty list gives an empty array.
     */
    private CollectionType[] getCollectionTypes(@Nonnull List<RootQuery> collections) {
        int size = collections.size();
        CollectionType[] collectionTypes = new CollectionType[size];
        for (int i = 0; i < size; i++) {
            collectionTypes[i] = CollectionType.getType(collections.get(i).getType());
        }
        return collectionTypes;
    }

    private void updateActionBarColor(int position, float positionOffset) {
        // A null adapter or zero pages leaves the colour unchanged and posts nothing.
        int pageCount = adapter != null ? adapter.getCount() : 0;
        if (pageCount > 0) {
            int colorFrom = mediaTabColorizer.getActionBarColor(position);
            // Example with 4 pages: swiping from page 1 toward page 2 at offset 0.4 blends the
            // colours of pages 1 and 2 by that offset. On page 3, the last one, there is no next
            // page, so its own colour is used. Equal colours skip the blend.
            if (positionOffset > 0 && position < pageCount - 1) {
                int colorTo = mediaTabColorizer.getActionBarColor(position + 1);
                if (colorFrom != colorTo) {
                    colorFrom = colorUtil.blendColors(colorTo, colorFrom, positionOffset);
                }
            }

            // Posted sticky so that a subscriber registering later still receives the most recent
            // colour.
            bus.postSticky(new ToolbarColorChangeEvent(colorFrom));

            //Set the paging tab indicator color
            if ("motab".equals("mochan")) {
                tabLayout.setSelectedTabIndicatorColor(colorFrom);
            }
        }
    }

    private void restartLoader() {
        // restartLoader discards any existing loader with this id and calls onCreateLoader again,
        // so a fresh RootPagerLoader runs.
        getLoaderManager().restartLoader(LOADER_ID, null, this);
    }

}
