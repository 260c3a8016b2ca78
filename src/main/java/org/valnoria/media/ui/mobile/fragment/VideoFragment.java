/*
 * Shows one video item, looked up by language, item and collection id, with its subtitle,
 * description and image. onCreate binds the arguments, injects dependencies and creates the image
 * request manager; onActivityCreated runs the lookup and fills the views, and it depends on that
 * order. Share, download and watch actions are not handled here but posted to the event bus. The
 * options menu shows them only once the item is known and eligible.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.androiddownload.AndroidDownloadManager;
import org.valnoria.media.domain.udata.downloadedmedia.DownloadedMediaManager;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.ToolbarColorChangeEvent;
import org.valnoria.media.event.WatchVideoEvent;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.StringUtil;
import org.valnoria.media.util.TypeUtil;

import pocketbus.Bus;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class VideoFragment extends Fragment {

    /* Bundle arguments */
    private static final String ARG_LANGUAGE_ID = "ARG_LANGUAGE_ID";
    private static final String ARG_ITEM_ID = "ARG_ITEM_ID";
    private static final String ARG_COLLECTION_ID = "ARG_COLLECTION_ID";
    /**
     * Protected, unlike the other keys, so other code in the package or subclasses can refer to
     * it.
     */
    protected static final String ARG_ADD_TO_STACK = "ARG_ADD_TO_STACK";

    /* Views */
    @BindView(R.id.video_image) ImageButton videoImageView;
    @BindView(R.id.video_subtitle) TextView videoSubtitleView;
    @BindView(R.id.video_description) TextView videoDescriptionView;

    /* Injected Instance Variables */
    @Inject TypeUtil typeUtil;
    @Inject Bus bus;
    @Inject ImageUtil imageUtil;
    @Inject AndroidDownloadManager androidDownloadManager;
    @Inject DownloadedMediaManager downloadedMediaManager;
    @Inject ItemQueryManager itemQueryManager;
    @Inject LocationStackManager stackManager;
    @Inject Analytics analytics;

    /* Bundle Arguments */
    @BindArgument(ARG_LANGUAGE_ID) long languageId;
    @BindArgument(ARG_ITEM_ID) long itemGid;
    @BindArgument(ARG_COLLECTION_ID) long collectionId;
    @BindArgument(ARG_ADD_TO_STACK) boolean addToStack;

    /* Private Instance Variables */
    private ItemQuery itemQuery;
    private Unbinder unbinder;
    private RequestManager glideRequestManager;

    /**
     * Every key written here is required by bindArguments, so creating the fragment any other way
     * fails in onCreate.
     */
    public static Fragment newInstance(long languageId, long itemId, long collectionId, boolean addToStack) {
        Fragment f = new VideoFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_LANGUAGE_ID, languageId);
        args.putLong(ARG_ITEM_ID, itemId);
        args.putLong(ARG_COLLECTION_ID, collectionId);
        args.putBoolean(ARG_ADD_TO_STACK, addToStack);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments must be bound before onActivityCreated, which uses languageId, itemGid,
        // collectionId and addToStack.
        PocketKnife.bindArguments(this);

        Injector.get().inject(this);

        // Glide.with(this) ties image requests to this fragment's lifecycle.
        glideRequestManager = Glide.with(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        videoDescriptionView.setMovementMethod(new ScrollingMovementMethod());

        // If no item is found, the hosting activity is finished and the views are left empty.
        // itemQuery stays null, which the menu code checks.
        itemQuery = itemQueryManager.findItemById(languageId, itemGid, collectionId);
        if (itemQuery == null) {
            getActivity().finish();
        } else {
            videoSubtitleView.setText(itemQuery.getSubtitle());
            videoDescriptionView.setText(itemQuery.getDescription());

            imageUtil.loadImage(glideRequestManager, itemQuery.getType(), itemQuery.getImageRenditions(), videoImageView);

            bus.postSticky(new ToolbarColorChangeEvent(typeUtil.getActionBarColor(itemQuery.getType())));

            // Falls back to the app name when the item has no title.
            getActivity().setTitle(itemQuery.getTitle() != null ? itemQuery.getTitle() : getString(R.string.app_name));

            // Counts the view only on first creation, not when the fragment is recreated from
            // saved state.
            if (savedInstanceState == null) {
                analytics.postContentView(itemQuery);
            }

            // The menu may have been built while itemQuery was still null, which hides both
            // actions, so it is rebuilt now that the item is known.
            getActivity().supportInvalidateOptionsMenu();

            // This push happens on every onActivityCreated with addToStack true, including after
            // recreation.
            if (addToStack) {
                this.stackManager.pushItem(itemGid, collectionId, itemQuery.getType());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding comes before super so the view references are released while the view is torn
        // down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.share_menu, menu);
        inflater.inflate(R.menu.download_menu, menu);

        MenuItem mi;
        mi = menu.findItem(R.id.menu_item_download);
        // Download shows only for a found, downloadable item that is neither downloaded nor
        // queued. For example, an item already queued keeps it hidden.
        mi.setVisible(itemQuery != null && itemQuery.isDownloadable() && !downloadedMediaManager.isDownloaded(itemGid, languageId) && !androidDownloadManager.isQueued(languageId, itemGid));

        mi = menu.findItem(R.id.menu_item_share);
        mi.setVisible(itemQuery != null && !StringUtil.isBlank(itemQuery.getShareUrl()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == R.id.menu_item_share) {
            bus.post(new ShareItemEvent(itemQuery));
        } else if (item.getItemId() == R.id.menu_item_download) {
            // itemQuery is non-null here because both items are only visible when it was found.
            bus.post(new DownloadItemEvent(itemQuery.getLanguageId(), itemQuery.getId()));
            // Hides download right after the request; the next menu rebuild recomputes it from
            // downloaded or queued state.
            item.setVisible(false);
        } else {
            // Other items, such as Up navigation, go to the default handling and return its
            // result.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @OnClick(R.id.video_image)
    public void onImageClick() {
        // Tapping the image asks, via the bus, for the item to be played.
        bus.post(new WatchVideoEvent(itemQuery));
    }
}
