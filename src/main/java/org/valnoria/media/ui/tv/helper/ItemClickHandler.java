/*
 * Routes a clicked TV browse item to the screen that shows it. onItemClick stacks a grid fragment
 * for a collection. Otherwise it resolves the item to an ItemQuery, fills in a missing collection
 * id, and then either opens an activity chosen by item type or starts playback. Collaborators come
 * from an ItemClickHandlerInjections holder filled by Dagger in the constructor. Subclasses supply
 * the Activity, and setNavigationManager must be called before any collection is clicked.
 */
package org.valnoria.media.ui.tv.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.domain.catalog.itemcollectionmap.ItemCollectionMapManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.task.PlayMediaTask;
import org.valnoria.media.ui.tv.fragment.CollectionGridFragment;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.solbevan.android.leanbacknavigation.listeners.NavigationManager;

public abstract class ItemClickHandler {

    private static final String TAG = App.createTag(ItemClickHandler.class);

    /**
     * Used only for collection clicks and null until setNavigationManager runs, so a collection
     * click before that throws NullPointerException.
     */
    NavigationManager navigationManager;

    ItemClickHandlerInjections injections;

    /**
     * The context argument is not used; dependencies are injected into the separate holder rather
     * than into fields of this class.
     */
    public ItemClickHandler(Context context) {
        injections = new ItemClickHandlerInjections();
        Injector.get().inject(injections);
    }

    public void setNavigationManager(NavigationManager navigationManager) {
        this.navigationManager = navigationManager;
    }

    public abstract Activity provideActivity();

    public void onItemClick(Object item) {
        if (item instanceof CollectionQuery) {
            navigationManager.stackContent(CollectionGridFragment.newInstance((CollectionQuery) item));
        } else {
            // ItemQuery items are used as they are, while FeatureQuery items are looked up by
            // language, id and collection id; any other type leaves this null, so the click is
            // only logged.
            ItemQuery itemQuery = null;
            if (item instanceof ItemQuery) {
                itemQuery = (ItemQuery) item;
            } else if (item instanceof FeatureQuery) {
                final FeatureQuery query = (FeatureQuery) item;
                itemQuery = injections.itemQueryManager.findItemById(query.getLanguageId(), query.getId(), query.getCollectionId());
            }

            if (itemQuery == null) {
                injections.log.e(TAG, "onItemClick, No item query found, item: " + item);
            } else {
                // -1 marks an item with no collection. The looked-up id is written into the query
                // object itself, so a clicked ItemQuery keeps it after this call.
                if (itemQuery.getCollectionId() == -1) {
                    // The item has no collection, so look one up for it
                    itemQuery.setCollectionId(injections.itemCollectionMapManager.findCollectionIdForSimpleItemId(itemQuery.getId()));
                }
                ItemType itemType = itemQuery.getType();
                // With a null type the click does nothing, not even a log entry.
                if (itemType != null) {
                    switch (itemType) {
                        case TEXT:
                            injections.internalIntents.startTvArticleActivity(provideActivity(), itemQuery.getLanguageId(), itemQuery.getId(), itemQuery.getCollectionId());
                            break;
                        case IMAGE:
                            injections.internalIntents.startTvSlideShowActivity(provideActivity(), itemQuery);
                            break;
                        case ABOUT:
                        case ACKNOWLEDGEMENTS:
                        case OTHER_APPS:
                            injections.internalIntents.startTvAboutActivity(provideActivity(), itemQuery);
                            break;
                        // These types cannot be opened here; a short toast names the type instead.
                        case EVENT:
                        case PRODUCT:
                            Toast.makeText(provideActivity(), provideActivity().getString(R.string.ext_intent_not_supported, ItemType.getString(itemType)), Toast.LENGTH_SHORT).show();
                            break;
                        // Every other type is treated as playable. PlayMediaTask runs in the
                        // background with no callbacks, and the playback activity starts at once
                        // without waiting for the task to finish.
                        default:
                            injections.voidAsyncUtil.executeAsync(new PlayMediaTask(provideActivity(), itemQuery.getId(), getCollectionIdForPlayback(itemQuery), itemQuery.getLanguageId(), false, false), null, null);
                            injections.internalIntents.startTvPlaybackActivity(provideActivity());
                            break;
                    }
                }
            }
        }
    }

    /**
     * For an audio or video live stream the stored collection id is ignored; e.g. a live item with
     * collection id 42 is played with -1, while a normal item with 42 is played with 42.
     */
    private long getCollectionIdForPlayback(ItemQuery itemQuery) {
        // Don't use collection id from live item.
        if (!itemQuery.isAudioLiveStream() && !itemQuery.isVideoLiveStream()) {
            return itemQuery.getCollectionId();
        } else {
            return -1;
        }
    }

    /**
     * Holds the Dagger-injected collaborators. The fields are package-private so the members
     * injector in the same package can assign them.
     */
    public static class ItemClickHandlerInjections {

        @Inject
        ItemQueryManager itemQueryManager;
        @Inject
        ItemCollectionMapManager itemCollectionMapManager;
        @Inject
        LdsLogger log;
        @Inject
        AsyncUtil<Void> voidAsyncUtil;
        @Inject
        InternalIntents internalIntents;
    }
}
