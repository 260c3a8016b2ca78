/*
 * Cursor loader for the events of one collection, in the language read from preferences when the
 * loader is built. Injection in the constructor fills prefs first, so the language is captured
 * once and a language change needs a new loader.
 */
package org.valnoria.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.prefs.Prefs;

public class EventCursorLoader extends CursorLoader {

    @Inject
    ItemQueryManager itemQueryManager;
    @Inject
    Prefs prefs;

    private final long languageId;
    private final long collectionId;

    public EventCursorLoader(Context context, long collectionId){
        super(context);

        // This must come before prefs is read below, since prefs is null until injection sets it.
        Injector.get().inject(this);

        this.languageId = prefs.getLanguageId();
        this.collectionId = collectionId;
    }

    @Override
    public Cursor loadInBackground() {
        // Returns whatever the query manager gives, null included, and leaves the cursor
        // untouched.
        return itemQueryManager.findEvents(languageId, collectionId);
    }
}
