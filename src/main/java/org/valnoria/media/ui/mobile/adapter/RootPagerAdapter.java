/*
 * Supplies the pages of a fragment pager from a list of root collections, with one fixed page on
 * each side. Position 0 is the featured page, positions 1 to n map to collections.get(position -
 * 1), and every position past n is the play list page. getItem and getPageTitle both follow this
 * layout, and getCount reports n + 2.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import org.valnoria.media.R;
import org.valnoria.media.domain.catalog.rootquery.RootQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.ui.mobile.fragment.FeatureFragment;
import org.valnoria.media.ui.mobile.fragment.PlayListCollectionFragment;
import org.valnoria.media.ui.mobile.fragment.RootCollectionFragment;
import org.valnoria.media.ui.mobile.fragment.RootEventListFragment;
import org.valnoria.media.ui.mobile.fragment.RootMediaFragment;
import org.valnoria.media.ui.mobile.fragment.RootProductListFragment;

/**
 * The tabs of the main screen: the featured items first, then one tab per root collection, then
 * the user's play lists. A collection that holds items shows them (events and products in their
 * own lists); one that holds collections shows those.
 */
public class RootPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private final List<RootQuery> collections;

    public RootPagerAdapter(Context context, FragmentManager fragmentManager, List<RootQuery> collections) {
        super(fragmentManager);
        this.context = context;
        this.collections = collections;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FeatureFragment.newInstance();
        }
        // With three collections getCount is 5, so position 4 is the only one past
        // collections.size() and yields the play list page.
        if (position > collections.size()) {
            return PlayListCollectionFragment.newInstance();
        }
        RootQuery rootQuery = collections.get(position - 1);
        // A null type string maps to UNKNOWN instead of being passed to CollectionType.getType.
        CollectionType type = rootQuery.getType() != null ? CollectionType.getType(rootQuery.getType()) : CollectionType.UNKNOWN;
        // Both null and false count as having no items, so such a collection opens as a
        // RootCollectionFragment with the flag false.
        if (!Boolean.TRUE.equals(rootQuery.isHasItem())) {
            return RootCollectionFragment.newInstance(rootQuery.getId(), type, false);
        }
        switch (type) {
            case EVENT:
                return RootEventListFragment.newInstance(rootQuery.getId(), type);
            case PRODUCT:
                return RootProductListFragment.newInstance(rootQuery.getId(), type);
            // Any type other than EVENT and PRODUCT, UNKNOWN included, opens the generic media
            // page.
            default:
                return RootMediaFragment.newInstance(rootQuery.getId(), type);
        }
    }

    @Override
    public int getCount() {
        return collections.size() + 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position > collections.size()) {
            return context.getString(R.string.tab_playlists);
        }
        return position == 0 ? context.getString(R.string.tab_featured) : collections.get(position - 1).getTitle();
    }
}
