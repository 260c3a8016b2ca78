/*
 * Loads featured content for the current language as a cursor. The flag given at construction
 * picks either the media-only set or the full set. This loader reads the language id at each load
 * instead of at construction, so a language change in preferences takes effect on the next load.
 */
package org.valnoria.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.featurequery.FeatureQueryManager;
import org.valnoria.media.prefs.Prefs;

public class FeatureCursorLoader extends CursorLoader {

    @Inject
    FeatureQueryManager featureQueryManager;
    @Inject
    Prefs prefs;

    private boolean mediaOnly;

    public FeatureCursorLoader(Context context, boolean mediaOnly){
        super(context);

        Injector.get().inject(this);

        this.mediaOnly = mediaOnly;
    }

    @Override
    public Cursor loadInBackground() {

        // Read here and not in the constructor, so every reload uses the language current at that
        // moment.
        long languageId = prefs.getLanguageId();

        Cursor cursor;
        // true picks the media-only feature query, and false picks every feature for the language.
        if (mediaOnly) {
            cursor = featureQueryManager.findMediaCursorForLanguage(languageId);
        } else {
            cursor = featureQueryManager.findCursorForLanguage(languageId);
        }

        if (cursor != null) {
            // Runs the query on the loader thread
            cursor.getCount();
        }
        return cursor;
    }
}
