/*
 * Opens a single catalog item from the three ids in its intent. After injection and the screen
 * report, the item is looked up; the screen closes when none is found, and otherwise the title is
 * set and, on a first creation only, the article fragment is placed in the container. Share events
 * from the bus are passed on to shareItem.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.ui.mobile.fragment.ArticleFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Subscribe;

/**
 * Shows a text item (an article) of the catalog; an id that names no item closes the screen.
 */
public class ArticleActivity extends BaseActivity {

    public static final String EXTRA_LANGUAGE_ID = "EXTRA_LANGUAGE_ID";
    public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";

    @Inject Analytics analytics;
    @Inject ItemQueryManager itemQueryManager;

    private ItemQuery itemQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
        analytics.postScreen("Article");

        // A missing extra reads as -1 and is passed on to the lookup unchanged.
        long languageId = getIntent().getLongExtra(EXTRA_LANGUAGE_ID, -1);
        long itemId = getIntent().getLongExtra(EXTRA_ITEM_ID, -1);
        long collectionId = getIntent().getLongExtra(EXTRA_COLLECTION_ID, -1);

        itemQuery = itemQueryManager.findItemById(languageId, itemId, collectionId);
        if (itemQuery == null) {
            // The return keeps the title and fragment steps from running; itemQuery then stays
            // null.
            finish();
            return;
        }
        setTitle(itemQuery.getTitle());

        // After recreation the fragment manager brings the fragment back, so it is added only
        // once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ArticleFragment.newInstance(addToStack))
                    .commit();
            pushNextLayer(stackLayer, addToStack);
        }
    }

    @Subscribe
    public void onShareItemEvent(ShareItemEvent event) {
        shareItem(event);
    }

    /**
     * The item found in onCreate; null when the ids named none.
     */
    public ItemQuery getItemQuery() {
        return itemQuery;
    }
}
