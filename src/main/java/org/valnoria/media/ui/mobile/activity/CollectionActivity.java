/*
 * Shows one collection through a CollectionFragment. Its id and type come from the launching
 * intent, and the fragment is added only on first creation, when the screen's layer is also
 * recorded. After that, the class only reacts to bus events the fragment posts. A selected
 * collection opens the media screen or a nested collection screen, and a selected item opens by
 * its type. Download, share and network events go to BaseActivity's helpers. Subtitle changes
 * update the action bar, and popup choices open playlist selection.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.event.CollectionSelectedEvent;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.MediaItemPopupItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.SubtitleChangedEvent;
import org.valnoria.media.ui.mobile.fragment.CollectionFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Subscribe;

/**
 * A collection of collections: selecting one opens it (its items, or its sub-collections).
 */
public class CollectionActivity extends BaseActivity {

    public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";
    public static final String EXTRA_COLLECTION_TYPE = "EXTRA_COLLECTION_TYPE";

    @Inject Analytics analytics;

    private long collectionId;
    private CollectionType collectionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run BaseActivity's injection. analytics is used on the very
        // next line, so it must be set by this call.
        Injector.get().inject(this);
        analytics.postScreen("Collections");

        // A missing id comes through as -1.
        collectionId = getIntent().getLongExtra(EXTRA_COLLECTION_ID, -1);
        collectionType = (CollectionType) getIntent().getSerializableExtra(EXTRA_COLLECTION_TYPE);
        // A missing or null type falls back to UNKNOWN, so the fragment never receives null.
        if (collectionType == null) {
            collectionType = CollectionType.UNKNOWN;
        }

        // Skipped on recreation: the fragment manager restores the fragment, and savedLayer comes
        // back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, CollectionFragment.newInstance(collectionId, collectionType, addToStack))
                    .commit();
            // Example: with layer 2 on top, stackLayer is 3. With addToStack set, savedLayer
            // becomes 4, so screens opened from here are trimmed on return.
            pushNextLayer(stackLayer, addToStack);
        }
    }

    @Subscribe
    public void onCollectionSelectedEvent(CollectionSelectedEvent event) {
        CollectionQuery collectionQuery = event.getCollectionQuery();
        // A collection that has items opens the media screen; one without items opens another
        // collection screen.
        if (collectionQuery.isHasItem()) {
            internalIntents.startMediaActivity(this, collectionQuery, event.getCollectionType());
        } else {
            internalIntents.startCollectionActivity(this, collectionQuery, event.getCollectionType());
        }
        // Passing (0, 0) turns off the transition animation for the screen just started.
        overridePendingTransition(0, 0);
    }

    @Subscribe
    public void onItemSelectedEvent(ItemSelectedEvent event) {
        ItemQuery itemQuery = event.getItemQuery();
        startItemActivity(itemQuery.getType(), itemQuery.getLanguageId(), itemQuery.getId(), itemQuery.getCollectionId());
    }

    @Subscribe
    public void onDownloadMediaEvent(DownloadItemEvent event) {
        downloadItem(event.getLanguageId(), event.getItemId());
    }

    @Subscribe
    public void onShareMediaEvent(ShareItemEvent event) {
        shareItem(event);
    }

    @Subscribe
    public void onSubtitleChange(SubtitleChangedEvent event) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(event.getSubtitle());
        }
    }

    @Override
    @Subscribe
    public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent) {
        super.onNetworkUnavailableEvent(networkUnavailableEvent);
    }

    @Subscribe
    public void onMediaItemPopupItemSelectedEvent(MediaItemPopupItemSelectedEvent event) {
        // Always passes -1L and false as the last two arguments; only the media id and language id
        // come from the event.
        internalIntents.startPlayListSelectionActivity(this, event.getMediaId(), event.getLanguageId(), -1L, false);
    }
}
