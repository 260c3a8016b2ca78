/*
 * Runs a catalog search on a loader thread and wraps the result cursor as a single grid section.
 * The constructor injects its fields first, because the language ID is read from prefs right after
 * that. loadInBackground then searches with that fixed language and the given query.
 */
package org.valnoria.media.loader;

import android.database.Cursor;
import android.support.v4.content.CursorLoader;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SectionGridCursor;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;
import org.valnoria.mobile.log.LdsLogger;

public class SearchLoader extends CursorLoader {

    private static final String TAG = App.createTag(SearchLoader.class);

    private final String query;
    private final long languageId;

    @Inject
    ItemQueryManager itemQueryManager;

    @Inject
    LdsLogger log;

    @Inject
    Prefs prefs;

    public SearchLoader(App context, String query) {
        super(context);
        Injector.get().inject(this);

        // The language is captured once here, so a later preference change does not affect this
        // loader instance.
        languageId = prefs.getLanguageId();
        this.query = query;
    }

    @Override
    public SectionGridCursor loadInBackground() {
        log.d(TAG, "Running Loader");
        Cursor cursor = itemQueryManager.search(languageId, query);

        // A null cursor still yields one section of size 0, so the adapter always gets exactly one
        // section.
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
        }
        SectionGridCursorAdapter.Section[] section = { new SectionGridCursorAdapter.Section(count) };
        return new SectionGridCursor(cursor, section);
    }
}
