/*
 * Loads the items of one collection as a cursor for a sectioned grid, querying the item manager
 * with a language, the collection id and a sort order. The language comes from preferences when
 * the loader is built. The whole result is exposed as a single section whose size is the cursor's
 * row count.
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
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;
import org.valnoria.mobile.log.LdsLogger;

/**
 * Loads a {@link org.valnoria.media.domain.SectionGridCursor}
 */
public class MediaCursorLoader extends CursorLoader {

    private static final String TAG = App.createTag(MediaCursorLoader.class);

    @Inject Prefs prefs;
    @Inject ItemQueryManager itemQueryManager;
    @Inject LdsLogger log;

    private long languageId;
    private long collectionId;
    private Sort sort;

    public MediaCursorLoader(Context context, long collectionId, Sort sort) {
        super(context);
        Injector.get().inject(this);

        // prefs is only usable after the injection call above, so this read must stay after it.
        // The language is captured once, so later preference changes do not reach this loader.
        this.languageId = prefs.getLanguageId();
        this.collectionId = collectionId;
        this.sort = sort;
    }

    @Override public SectionGridCursor loadInBackground() {
        log.d(TAG, "Running Loader");

        Cursor cursor = itemQueryManager.findCursorForItemCollection(languageId, collectionId, sort);

        int posCount = 0;
        if(cursor != null) {
            posCount = cursor.getCount();
        }
        // One section spans all rows: a cursor with 12 rows gives a single section of 12, and a
        // null cursor gives one section of 0 wrapped around the null cursor.
        SectionGridCursorAdapter.Section[] sections = new SectionGridCursorAdapter.Section[]{new SectionGridCursorAdapter.Section(posCount)};

        return new SectionGridCursor(cursor, sections);
    }
}
