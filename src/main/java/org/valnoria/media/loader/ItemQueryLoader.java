/*
 * Loads one ItemQuery for a language, item and collection id off the main thread, delegating the
 * lookup to the injected ItemQueryManager.
 */
package org.valnoria.media.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;

/**
 * Loads a {@link ItemQuery}
 */
public class ItemQueryLoader extends AsyncTaskLoader<ItemQuery> {

    @Inject ItemQueryManager itemQueryManager;

    private long languageId;
    private long itemId;
    private long collectionId;

    public ItemQueryLoader(Context context, long languageId, long itemId, long collectionId) {
        super(context);
        // Injection comes first, and itemQueryManager must be set before loadInBackground runs.
        Injector.get().inject(this);

        this.collectionId = collectionId;
        this.languageId = languageId;
        this.itemId = itemId;
    }

    @Override protected void onStartLoading() {
        // Every start forces a new lookup instead of returning a previous result.
        forceLoad();
    }

    @Override public ItemQuery loadInBackground() {
        // The three ids are fixed at construction, so a different item needs a new loader.
        return itemQueryManager.findItemById(languageId, itemId, collectionId);
    }
}
