/*
 * Pages through the images of a collection, starting at one item that is looked up when the
 * activity is created. If the lookup fails, the host activity is finished. Otherwise the fragment
 * records a history entry, starts a loader for the pager data and may push the item onto the
 * location stack. When the data arrives, onLoadFinished builds the pager adapter and chooses the
 * start page. Each page selection then updates the title, analytics and history, and the share
 * action posts the current page's item on the bus.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.loader.ImagePagerLoader;
import org.valnoria.media.model.ItemPagerData;
import org.valnoria.media.task.SaveHistoryTask;
import org.valnoria.media.ui.adapter.ImageViewPagerAdapter;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.StringUtil;
import org.valnoria.media.util.TypeUtil;
import org.valnoria.mobile.util.AsyncUtil;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class ImagePagerFragment extends Fragment implements LoaderManager.LoaderCallbacks<ItemPagerData>,
        ViewPager.OnPageChangeListener {
    protected static final String ARG_LANGUAGE_ID = "ARG_LANGUAGE_ID";

    protected static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";

    protected static final String ARG_ITEM_ID = "ARG_ITEM_ID";

    protected static final String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";

    /**
     * Holds the pager index from viewPager.getCurrentItem at save time.
     */
    protected static final String SAVED_POSITION = "SAVED_POSITION";

    private static final int LOADER_ID = 0;
    @Inject
    Bus bus;
    @Inject
    AsyncUtil<Void> voidAsyncUtil;
    @Inject
    Analytics analytics;
    @Inject
    ImageUtil imageUtil;
    @Inject
    ItemQueryManager itemQueryManager;
    @Inject
    TypeUtil typeUtil;
    @Inject
    LocationStackManager stackManager;
    @BindArgument(ARG_LANGUAGE_ID)
    long languageId;

    @BindArgument(ARG_ADD_TO_STACK)
    boolean addToStack;

    @BindArgument(ARG_ITEM_ID)
    long itemId;

    @BindArgument(ARG_COLLECTION_ID)
    long collectionId;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    protected Unbinder unbinder;
    protected ItemQuery itemQuery;
    protected ImageViewPagerAdapter adapter;
    /**
     * -1 means no page chosen yet, letting onLoadFinished tell a restored page from the loader's
     * suggestion.
     */
    private int position = -1;

    public ImagePagerFragment() {
    }

    /**
     * Defaults addToStack to true, so the item is pushed onto the location stack.
     */
    public static ImagePagerFragment newInstance(long languageId, long mediaId, long collectionId) {
        return newInstance(languageId, mediaId, collectionId, true);
    }

    public static ImagePagerFragment newInstance(long languageId, long mediaId, long collectionId, boolean addToStack) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_LANGUAGE_ID, languageId);
        // mediaId is stored under the item-id key and becomes itemId after binding.
        args.putLong(ARG_ITEM_ID, mediaId);
        args.putLong(ARG_COLLECTION_ID, collectionId);
        args.putBoolean(ARG_ADD_TO_STACK, addToStack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_pager, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must precede the item lookup below, which reads languageId, itemId and collectionId.
        PocketKnife.bindArguments(this);

        setHasOptionsMenu(true);

        // Cleared so a recreated activity cannot reuse a query from an earlier call.
        itemQuery = null;

        // -1 in either id skips the lookup, leaving itemQuery null so the activity is finished.
        if (itemId != -1 && languageId != -1) {
            itemQuery = itemQueryManager.findItemById(languageId, itemId, collectionId);
        }

        if (itemQuery == null) {
            getActivity().finish();

            // When the item was never pushed here, the stack entry made for it elsewhere is popped
            // along with the finished screen.
            if (!addToStack) {
                stackManager.pop();
            }
        } else {
            if (savedInstanceState != null) {
                // The restored position takes precedence over the loader's result in onLoadFinished.
                position = savedInstanceState.getInt(SAVED_POSITION, -1);
            } else {
                // Track the view history
                voidAsyncUtil.executeAsync(new SaveHistoryTask(itemQuery.getLanguageId(),
                        itemQuery.getId(), itemQuery.getCollectionId()), new Void[]{null, null});
            }

            // Registered before the loader sets the adapter, so page selections from
            // setCurrentItem reach onPageSelected.
            viewPager.addOnPageChangeListener(this);

            // Only started when itemQuery is non-null, which onCreateLoader depends on; initLoader
            // reuses an existing loader and its data.
            getLoaderManager().initLoader(LOADER_ID, null, this);
            getActivity().setTitle(getString(R.string.app_name));

            // Change the toolbar color
            bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(itemQuery.getType())));

            // Pushes the requested ids together with the looked-up item's type.
            if (addToStack) {
                stackManager.pushItem(itemId, collectionId, itemQuery.getType());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before super, the reverse of the order used in HistoryFragment.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Falls back to the last known position when the pager view has been unbound.
        int currentItem = viewPager != null ? viewPager.getCurrentItem() : position;
        outState.putInt(SAVED_POSITION, currentItem);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem share = menu.findItem(R.id.menu_item_share);
        // Share shows only once an item is found and its share URL is not blank.
        share.setVisible(itemQuery != null && !StringUtil.isBlank(itemQuery.getShareUrl()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        if (item.getItemId() == R.id.menu_item_share) {
            shareMedia();

            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Shares the item on the current page, which may differ from itemQuery, and recolors the
     * toolbar for that item's type.
     */
    private void shareMedia() {
        if (adapter == null) {
            return;
        }
        ItemQuery item = adapter.getItem(viewPager.getCurrentItem());

        if (item != null) {
            bus.post(new ShareItemEvent(item));

            bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(item.getType())));
        }
    }

    @Override
    public Loader<ItemPagerData> onCreateLoader(int id, Bundle args) {
        // Loads with the default sort for the looked-up item's language, collection and id.
        return new ImagePagerLoader(getActivity(), itemQuery.getLanguageId(), itemQuery.getCollectionId(),
                itemQuery.getId(), Sort.DEFAULT);
    }

    @Override
    public void onLoadFinished(Loader<ItemPagerData> pagerCursorLoader, ItemPagerData pagerData) {
        // A null result leaves the pager without an adapter, so shareMedia does nothing.
        if (pagerData != null) {
            adapter = new ImageViewPagerAdapter(pagerData.getItems(), Glide.with(this), imageUtil);

            viewPager.setAdapter(adapter);

            // Restored position wins; else the loader's. For example, restored 3 gives 3; none
            // (-1) with loader position 5 gives 5; both -1 gives 0.
            if (position == -1) {
                position = pagerData.getPosition();
            }

            if (position == -1) {
                position = 0;
            }

            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onLoaderReset(Loader<ItemPagerData> pagerCursorLoader) {
    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each selected page records analytics and a history entry for its item; if the adapter
     * returns no item, the title falls back to the app name.
     */
    @Override
    public void onPageSelected(int page) {
        FragmentActivity activity = getActivity();

        ItemQuery selectedItem = adapter.getItem(page);
        if (selectedItem != null) {
            // Track the particular content for analytics
            analytics.postContentView(selectedItem);

            // Checked because the fragment may be detached when a page change arrives.
            if (activity != null) {
                activity.setTitle(selectedItem.getTitle());
            }

            voidAsyncUtil.executeAsync(
                    new SaveHistoryTask(selectedItem.getLanguageId(), selectedItem.getId(), selectedItem.getCollectionId()),
                    new Void[]{null, null});
        } else if (activity != null) {
            activity.setTitle(getString(R.string.app_name));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
