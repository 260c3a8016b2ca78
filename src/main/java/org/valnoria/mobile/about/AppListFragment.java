/*
 * Shows a list of featured apps. onViewCreated builds the RecyclerView and its AppListAdapter, and
 * a loader started in onActivityCreated feeds the adapter when it finishes. Clicking an item tries
 * a market: link for the app's package and falls back to the web store page if no activity handles
 * that link.
 */
package org.valnoria.mobile.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.mobile.about.adapter.AppListAdapter;
import org.valnoria.mobile.about.loader.AppListLoader;

/**
 * Written from its callers (AboutUtil) and the pieces it joins (AppListLoader, AppListAdapter): the
 * list of the maker's other apps; a tap opens the app's store page.
 */
public class AppListFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<? extends FeaturedApp>>, AppListAdapter.OnItemClickListener {
    public static final String TAG = AppListFragment.class.getSimpleName();

    /**
     * Only one loader runs in this fragment, so id 0 cannot clash within its LoaderManager.
     */
    private static final int LOADER_ID = 0;
    private static final String MARKET_URI = "market://details?id=";
    private static final String STORE_WEB_URI = "https://play.google.com/store/apps/details?id=";

    private AppListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the loader can deliver, and the order of onViewCreated
        // before onActivityCreated ensures it does.
        adapter = new AppListAdapter(Glide.with(this));
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.appListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with this id, for example after a rotation, rather
        // than creating a new one.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @NonNull
    @Override
    public Loader<List<? extends FeaturedApp>> onCreateLoader(int id, @Nullable Bundle args) {
        return new AppListLoader(getContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<List<? extends FeaturedApp>> loader, List<? extends FeaturedApp> data) {
        // Copying widens the wildcard list to a plain FeaturedApp list for the adapter; a null
        // data list would throw here.
        adapter.setApps(new ArrayList<FeaturedApp>(data));
    }

    @Override
    public void onLoaderReset(@NonNull Loader<List<? extends FeaturedApp>> loader) {
        // the adapter keeps the last list until the view goes
    }

    @Override
    public void onItemClick(FeaturedApp featuredApp) {
        try {
            // The market: link is tried first; without an app to handle it, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + featuredApp.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // The web link uses the same package name, so both paths open the same app's listing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_URI + featuredApp.getPackageName())));
        }
    }
}
