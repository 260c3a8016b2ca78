/*
 * Shows one catalog item looked up from its fragment arguments, and wires a buy button and a share
 * menu entry to it. newInstance packs the language, item and collection ids and the stack flag
 * into the arguments. onActivityCreated reads them back, queries ItemQueryManager, fills the views
 * and posts the toolbar colour. If the lookup yields nothing, the hosting activity is finished.
 * itemQuery, set in onActivityCreated, is the state shared by the buy click handler,
 * onPrepareOptionsMenu and onOptionsItemSelected.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.ui.mobile.dialog.PurchaseDialogFragment;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.StringUtil;
import org.valnoria.media.util.TypeUtil;

import pocketbus.Bus;

/**
 * A product of the catalog: image, title, subtitle and description, with a buy button that opens
 * the store listings (only for a product with a store id) and a share action.
 */
public class ProductFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onActivityCreated; both sides read and write through
     * these same constants.
     */
    private static final String ARG_LANGUAGE_ID = "ARG_LANGUAGE_ID";
    private static final String ARG_ITEM_ID = "ARG_ITEM_ID";
    private static final String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";
    private static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";
    /**
     * Passed to the purchase dialog as the source of the purchase.
     */
    static final String PURCHASE_SOURCE = "Product";

    @Inject ItemQueryManager itemQueryManager;
    @Inject Bus bus;
    @Inject TypeUtil typeUtil;
    @Inject Analytics analytics;
    @Inject ImageUtil imageUtil;
    @Inject LocationStackManager stackManager;

    /**
     * Null before onActivityCreated runs, and stays null whenever the lookup finds nothing.
     */
    private ItemQuery itemQuery;

    public static Fragment newInstance(long languageId, long itemId, long collectionId, boolean addToStack) {
        Fragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_LANGUAGE_ID, languageId);
        args.putLong(ARG_ITEM_ID, itemId);
        args.putLong(ARG_COLLECTION_ID, collectionId);
        args.putBoolean(ARG_ADD_TO_STACK, addToStack);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment, so no share entry would appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // A missing argument reads as -1, and that -1 is passed to the lookup as the id.
        long itemId = args.getLong(ARG_ITEM_ID, -1);
        long collectionId = args.getLong(ARG_COLLECTION_ID, -1);
        itemQuery = itemQueryManager.findItemById(args.getLong(ARG_LANGUAGE_ID, -1), itemId, collectionId);
        // On a failed lookup the activity is finished and the method returns before touching any
        // view, so itemQuery stays null.
        if (itemQuery == null) {
            getActivity().finish();
            return;
        }

        // Not null here, since onCreateView returned the inflated layout before onActivityCreated
        // runs.
        View view = getView();
        ((TextView) view.findViewById(R.id.product_title)).setText(itemQuery.getTitle());
        ((TextView) view.findViewById(R.id.product_subtitle)).setText(itemQuery.getSubtitle());
        ((TextView) view.findViewById(R.id.product_description)).setText(itemQuery.getDescription());
        imageUtil.loadImage(Glide.with(this), itemQuery.getType(), itemQuery.getImageRenditions(), (ImageView) view.findViewById(R.id.product_image));

        View buyButton = view.findViewById(R.id.product_buy_button);
        // A blank store id hides the button, so an item without a store listing shows no buy
        // option. The click listener is set either way.
        buyButton.setVisibility(StringUtil.isBlank(itemQuery.getStoreId()) ? View.GONE : View.VISIBLE);
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PurchaseDialogFragment.newInstance(itemQuery.getId(), itemQuery.getTitle(), itemQuery.getStoreId(), PURCHASE_SOURCE)
                        .show(getFragmentManager(), PurchaseDialogFragment.class.getSimpleName());
            }
        });

        // Posted as sticky so that a subscriber registering after this post still receives the
        // colour for this item's type.
        bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(itemQuery.getType())));
        getActivity().setTitle(itemQuery.getTitle());

        // savedInstanceState is null only on the first creation. A rotation or restore therefore
        // neither repeats the content-view analytics nor pushes the item onto the location stack a
        // second time.
        if (savedInstanceState == null) {
            analytics.postContentView(itemQuery);
            if (args.getBoolean(ARG_ADD_TO_STACK)) {
                stackManager.pushItem(itemId, collectionId, itemQuery.getType());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The null check covers menu preparation before onActivityCreated or after a failed
        // lookup. The entry shows only when the item has a non-blank share URL.
        menu.findItem(R.id.menu_item_share).setVisible(itemQuery != null && !StringUtil.isBlank(itemQuery.getShareUrl()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_share) {
            // The share entry is consumed here; any other menu id falls through to the superclass.
            bus.post(new ShareItemEvent(itemQuery));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
