/*
 * Loads the child rows of one collection, in a chosen sort, for the language stored in
 * preferences. It wraps them as a grid cursor with a single section. Dependencies are injected
 * into fields inside the constructor before prefs is read, so the language is fixed when the
 * loader is built, not at each load.
 */
package org.valnoria.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridCursor;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQueryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;
import org.valnoria.mobile.log.LdsLogger;

public class CollectionCursorLoader extends CursorLoader {
    private final static String TAG = App.createTag(CollectionCursorLoader.class);

    @Inject
    LdsLogger log;
    @Inject
    CollectionQueryManager collectionQueryManager;
    @Inject
    Prefs prefs;

    private final long languageId;
    private final long collectionId;
    private final Sort sort;

    public CollectionCursorLoader(Context context, long collectionId, Sort sort) {
        super(context);

        // This must run before prefs is read on the next line, because prefs is still null until
        // injection fills it.
        Injector.get().inject(this);

        this.languageId = prefs.getLanguageId();
        this.collectionId = collectionId;
        this.sort = sort;
    }

    @Override
    public SectionGridCursor loadInBackground() {
        log.d(TAG, "Running Loader");

        Cursor cursor = collectionQueryManager.findCursorByParentCollectionId(languageId, collectionId, sort);

        // With a null cursor the count stays 0, but the method then returns null and the section
        // is never used.
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
        }
        // One section covers every row; for example, 12 rows give a single Section(12).
        SectionGridCursorAdapter.Section[] section = {new SectionGridCursorAdapter.Section(count)};

        return cursor == null ? null : new SectionGridCursor(cursor, section);
    }
}
