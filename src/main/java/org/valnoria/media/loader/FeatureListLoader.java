/*
 * Loads the featured queries for the language in preferences and returns them as a list. The
 * language id is read at each load, and the result is whatever the feature query manager returns
 * for it.
 */
package org.valnoria.media.loader;

import android.content.Context;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.domain.catalog.featurequery.FeatureQueryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.mobile.loader.AsyncLoader;

public class FeatureListLoader extends AsyncLoader<List<FeatureQuery>> {

    @Inject
    Prefs prefs;
    @Inject
    FeatureQueryManager featureQueryManager;

    public FeatureListLoader(Context context) {
        super(context);

        // Fills prefs and the feature query manager before any load can read them.
        Injector.get().inject(this);
    }

    @Override
    public List<FeatureQuery> loadInBackground() {
        // A language change in preferences is picked up on the next load, because the id is not
        // cached.
        return featureQueryManager.findFeaturedForLanguage(prefs.getLanguageId());
    }
}
