/*
 * Hosts the root screen: it injects its analytics dependency, reports the screen, turns off Up
 * navigation and, on first creation only, places the root fragment in the container. Its
 * @Subscribe methods receive selection, download, share, network and playlist events and turn each
 * into a call on the inherited internalIntents or on a BaseActivity helper such as
 * startItemActivity or shareItem.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.event.CollectionSelectedEvent;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.FeatureQuerySelectedEvent;
import org.valnoria.media.event.ItemSelectedEvent;
import org.valnoria.media.event.MediaItemPopupItemSelectedEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.PlayListSelectedEvent;
import org.valnoria.media.event.ShareFeatureEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.ui.mobile.fragment.RootFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Subscribe;

public class MainActivity extends BaseActivity {

    @Inject Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before analytics is used on the next line; the field is null until
        // then.
        Injector.get().inject(this);

        analytics.postScreen("Features");

        // The root screen has no Up navigation.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

        }

        // A null bundle means first creation; on recreation the fragment manager restores the
        // fragment it already holds, so adding the root fragment again is skipped, and so is
        // pushSavedLayer(0).
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction()
              .replace(R.id.container, RootFragment.newInstance())
              .commit();

            pushSavedLayer(0);
        }
    }

    @Subscribe
    public void onCollectionSelectedEvent(CollectionSelectedEvent event) {

        CollectionQuery collectionQuery = event.getCollectionQuery();
        // Collections that report an item open the media screen directly; the rest open the
        // collection screen with the same query and type.
        if (collectionQuery.isHasItem()) {
            internalIntents.startMediaActivity(this, collectionQuery, event.getCollectionType());
        } else {
            internalIntents.startCollectionActivity(this, event.getCollectionQuery(), event.getCollectionType());
        }
        // Zero for both animations turns off the transition for whichever activity was just
        // started.
        overridePendingTransition(0, 0);

    }

    @Subscribe
    public void onFeatureQuerySelectedEvent(FeatureQuerySelectedEvent event) {

        FeatureQuery featureQuery = event.getFeatureQuery();
        // Feature and item selections both reduce to the same four values, type, language id, id
        // and collection id, handed to the shared startItemActivity.
        startItemActivity(
                featureQuery.getType(),
                featureQuery.getLanguageId(),
                featureQuery.getId(),
                featureQuery.getCollectionId()
        );

    }

    @Subscribe
    public void onItemSelectedEvent(ItemSelectedEvent event) {

        ItemQuery itemQuery = event.getItemQuery();
        startItemActivity(
                itemQuery.getType(),
                itemQuery.getLanguageId(),
                itemQuery.getId(),
                itemQuery.getCollectionId());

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
    public void onShareFeatureEvent(ShareFeatureEvent event) {
        shareFeature(event);
    }

    @Override
    @Subscribe
    public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent) {
        super.onNetworkUnavailableEvent(networkUnavailableEvent);
    }

    @Subscribe
    public void onPlayListSelectedEvent(PlayListSelectedEvent event) {
        internalIntents.startPlayListActivity(this, event.getPlayListId());
    }

    @Subscribe
    public void onMediaItemPopupItemSelectedEvent(MediaItemPopupItemSelectedEvent event) {
        // Passes the media and language ids from the event, with -1 and false as fixed values for
        // the last two arguments.
        internalIntents.startPlayListSelectionActivity(this, event.getMediaId(), event.getLanguageId(), -1, false);
    }

}
