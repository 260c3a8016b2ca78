/*
 * On first creation this screen reads three ids from the launching intent, puts an EventFragment
 * built from them into the container, and pushes the inherited stack layer using the inherited
 * addToStack flag. Bus delivery of ShareItemEvent comes in through onShareItemEvent and goes on to
 * the inherited shareItem.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.ui.mobile.fragment.EventFragment;
import org.valnoria.media.util.Analytics;

import pocketbus.Subscribe;

/**
 * Shows one item of the catalog (Event) from its language, item and collection ids.
 */
public class EventActivity extends BaseActivity {

    public static final String EXTRA_LANGUAGE_ID = "EXTRA_LANGUAGE_ID";
    public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";
    public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";

    @Inject Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the analytics call below, which uses the injected field.
        Injector.get().inject(this);
        analytics.postScreen("Event");

        // A missing extra yields -1, and that value is passed to the fragment without any check.
        long languageId = getIntent().getLongExtra(EXTRA_LANGUAGE_ID, -1);
        long itemId = getIntent().getLongExtra(EXTRA_ITEM_ID, -1);
        long collectionId = getIntent().getLongExtra(EXTRA_COLLECTION_ID, -1);

        // Runs only on a fresh start. After recreation from saved state, the fragment manager
        // restores the fragment, and the layer is not pushed a second time.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, EventFragment.newInstance(languageId, itemId, collectionId, addToStack))
                    .commit();
            pushNextLayer(stackLayer, addToStack);
        }
    }

    /**
     * Called through EventActivitySubscriptionRegistration's handler while this activity is still
     * reachable.
     */
    @Subscribe
    public void onShareItemEvent(ShareItemEvent event) {
        shareItem(event);
    }
}
