/*
 * Serves the search framework's suggestion queries from SearchSuggestionManager, filtered by the
 * language id in Prefs, and refuses every write. Dependencies are injected on the first query, not
 * at creation; query then picks the search text from the selection arguments or the URI and
 * returns the manager's cursor as is.
 */
package org.valnoria.media.provider;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import javax.inject.Inject;

import org.valnoria.media.BuildConfig;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.SearchSuggestionManager;
import org.valnoria.media.prefs.Prefs;

/**
 * Answers the search box's suggestion queries (content://AUTHORITY/search_suggest_query/<text>):
 * earlier searches first, then titles of the content language, from SearchSuggestionManager.
 * Read-only.
 */
public class SuggestionProvider extends ContentProvider {

    /**
     * Built from the application id, so the authority follows whatever id the build uses.
     */
    public static final String AUTHORITY = BuildConfig.APPLICATION_ID + ".SuggestionProvider";

    @Inject SearchSuggestionManager searchSuggestionManager;
    @Inject Prefs prefs;

    @Override
    public boolean onCreate() {
        // Injection waits for the first query: the program's graph opens databases, which is
        // work a provider must not do while the process starts.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only one field is tested because injectMembers sets both fields together.
        if (searchSuggestionManager == null) {
            Injector.get().inject(this);
        }
        // Text is chosen in order: the first selection argument; else the last path segment unless
        // it is the bare query path; else empty. Example: .../search_suggest_query/psalm with no
        // arguments gives "psalm", while .../search_suggest_query gives an empty string.
        String query = "";
        if (selectionArgs != null && selectionArgs.length > 0) {
            query = selectionArgs[0];
        } else if (!SearchManager.SUGGEST_URI_PATH_QUERY.equals(uri.getLastPathSegment())) {
            query = uri.getLastPathSegment();
        }
        return searchSuggestionManager.getSuggestions(prefs.getLanguageId(), query);
    }

    @Override
    public String getType(Uri uri) {
        return SearchManager.SUGGEST_MIME_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Suggestions are read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Suggestions are read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Suggestions are read-only");
    }
}
