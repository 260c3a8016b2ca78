/*
 * Loads the top-level catalog entries for the preferred language off the main thread. It chooses
 * either a media-only query or the full query, based on the flag given at construction.
 */
package org.valnoria.media.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.rootquery.RootQuery;
import org.valnoria.media.domain.catalog.rootquery.RootQueryManager;
import org.valnoria.media.prefs.Prefs;

/**
 * Loads a list of {@link RootQuery} by {@link RootQueryManager}
 */
public class RootPagerLoader extends AsyncTaskLoader<List<RootQuery>> {

    /**
     * This flag is set at construction and never changed.
     */
    private boolean mediaOnly;

    @Inject RootQueryManager rootQueryManager;
    @Inject Prefs prefs;

    public RootPagerLoader(Context context, boolean mediaOnly) {
        super(context);
        Injector.get().inject(this);

        this.mediaOnly = mediaOnly;
    }

    @Override public List<RootQuery> loadInBackground() {
        // The language is read on every load, so a preference change is picked up the next time
        // the loader is started.
        return mediaOnly
                ?rootQueryManager.findMediaForLanguageId(prefs.getLanguageId())
                :rootQueryManager.findAllForLanguageId(prefs.getLanguageId());
    }

    @Override protected void onStartLoading() {
        // Each start forces a new query.
        forceLoad();
    }
}
