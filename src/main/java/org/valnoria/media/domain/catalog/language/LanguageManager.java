package org.valnoria.media.domain.catalog.language;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

@Singleton
public class LanguageManager extends LanguageBaseManager {
    @Inject
    public LanguageManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * The id is passed as a string argument and compared with the integer _id column.
     */
    public Language findByLanguageId(final String languageId) {
        return findBySelection(LanguageConst.C_ID + "=?", new String[] {languageId}, null);
    }

    /**
     * Return Map where the key is the iso6393 (lowercase) and the value is the column id
     * @return Map of iso639_3 keys with an associated LanguageId value
     */
    @Nonnull
    public Map<String, Long> getLanguageMap() {
        Map<String, Long> languageMap = new HashMap<>();

        // A null selection reads every row of the table.
        Cursor cursor = findCursorBySelection(null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Language language = new Language(cursor);
                    // Keys are lowercased so lookups ignore case; when two rows share a code, the
                    // later row overwrites the earlier one.
                    languageMap.put(language.getIso6393().toLowerCase(), language.getId());
                } while (cursor.moveToNext());
            }
            // The cursor is closed only on the normal path, so an exception inside the loop leaves
            // it open.
            cursor.close();
        }

        return languageMap;
    }

}
