/*
 * Builds the suggestion content provider under Robolectric, fills its suggestion manager by hand
 * with a search history and the fixture's item manager, and then queries it through the
 * application's content resolver the way the search framework does. Three queries check three
 * things: saved searches that match come before catalog titles, text in the URI path works like
 * text in the selection arguments, and empty text returns the history only. The bundled catalog
 * has to be loaded first, or no titles could match.
 */
package org.valnoria.media.provider;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.valnoria.media.CoreFixture;
import org.valnoria.media.domain.SearchSuggestionManager;
import org.valnoria.media.domain.SearchSuggestionManager_MembersInjector;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;

/** The search box's suggestions, asked of the provider as the system asks them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuggestionProviderTest {

    @Test
    public void earlierSearchesComeFirstThenTitlesOfTheContentLanguage() {
        CoreFixture core = new CoreFixture();
        core.sync.getBundledCatalog();
        SearchHistoryManager searchHistoryManager = new SearchHistoryManager(core.databaseManager);
        searchHistoryManager.save("evening news");
        searchHistoryManager.save("morning");
        SuggestionProvider provider = Robolectric.buildContentProvider(SuggestionProvider.class).create(SuggestionProvider.AUTHORITY).get();
        provider.searchSuggestionManager = new SearchSuggestionManager();
        SearchSuggestionManager_MembersInjector.create(() -> searchHistoryManager, () -> core.itemManager).injectMembers(provider.searchSuggestionManager);
        provider.prefs = core.prefs;

        Uri base = Uri.parse("content://" + SuggestionProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        // The " ?" selection with one argument matches how the framework sends the typed text in
        // the selection arguments. "evening" is expected to return the saved search first and the
        // matching title second, and nothing for "morning".
        assertEquals(List.of("evening news", "Evening Song"), texts(core.app.getContentResolver().query(base, null, " ?", new String[]{"evening"}, null)));
        // with the text in the path, as without a selection in the searchable configuration
        assertEquals(List.of("morning", "Morning Light"), texts(core.app.getContentResolver().query(Uri.withAppendedPath(base, "morning"), null, null, null, null)));
        // nothing typed: the earlier searches only
        assertEquals(List.of("evening news", "morning"), texts(core.app.getContentResolver().query(base, null, " ?", new String[]{""}, null)));
    }

    /**
     * Reads SUGGEST_COLUMN_TEXT_1 of every row in cursor order and closes the cursor; the column
     * lookup throws if the provider's cursor lacks that column.
     */
    private static List<String> texts(Cursor cursor) {
        List<String> texts = new ArrayList<>();
        while (cursor.moveToNext()) {
            texts.add(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)));
        }
        cursor.close();
        return texts;
    }
}
