/*
 * Fills the preference screen from the preferences resource and wires each entry. The language
 * list is built from the catalog's languages and writes the chosen id to Prefs, and the
 * content-version entry shows the stored catalog version. The two clear entries start background
 * work while telling the user at once. All dependencies are injected in onCreatePreferences before
 * any entry is touched.
 */
package org.valnoria.media.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.language.Language;
import org.valnoria.media.domain.catalog.language.LanguageManager;
import org.valnoria.media.domain.udata.searchhistory.SearchHistoryManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.ClearHistoryTask;
import org.valnoria.media.ui.mobile.activity.AboutActivity;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * The settings: content language, the mobile-data warning, clearing the viewing and search
 * history, the catalog version and the about screen.
 */
public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * These keys must match entries in the preferences resource, since the result of
     * findPreference is used without a null check.
     */
    public static final String PREF_CLEAR_HISTORY = "clear_history";
    public static final String PREF_CLEAR_SEARCH_HISTORY = "clear_search_history";
    public static final String PREF_ABOUT = "about";

    @Inject LanguageManager languageManager;
    @Inject InternalIntents internalIntents;
    @Inject Prefs prefs;
    @Inject AsyncUtil<Void> voidAsyncUtil;
    @Inject SearchHistoryManager searchHistoryManager;
    @Inject Provider<ClearHistoryTask> clearHistoryTaskProvider;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Injection comes first because setupLanguage and the version summary read languageManager
        // and prefs.
        Injector.get().inject(this);
        // The entries exist only after this inflation, so every findPreference call has to follow
        // it.
        setPreferencesFromResource(R.xml.preferences, rootKey);

        setupLanguage();

        // Shows the stored catalog version as text; a value of zero or less is what StartupTask
        // treats as no catalog.
        findPreference(Prefs.PREF_CONTENT_VERSION).setSummary(String.valueOf(prefs.getCatalogVersion()));

        findPreference(PREF_CLEAR_HISTORY).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // A task is drawn from the provider on each click because an AsyncTask instance
                // can be executed only once; the toast below appears at once, before the clearing
                // has finished.
                voidAsyncUtil.executeAsync(clearHistoryTaskProvider.get(), new Void[]{null, null});
                Toast.makeText(getActivity(), R.string.settings_history_cleared, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        findPreference(PREF_CLEAR_SEARCH_HISTORY).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // A new anonymous task per click, for the same run-once reason; the search history
                // is cleared off the main thread.
                voidAsyncUtil.executeAsync(new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        searchHistoryManager.clearSearchHistory();
                        return null;
                    }
                }, new Void[]{null, null});
                Toast.makeText(getActivity(), R.string.settings_search_history_cleared, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        findPreference(PREF_ABOUT).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
                return true;
            }
        });
    }

    /**
     * The languages of the catalog by name; choosing one stores its id (the settings screen goes
     * back through the main screen when it changed).
     */
    private void setupLanguage() {
        // The entry with this key has to be a ListPreference, or the cast throws.
        ListPreference languagePreference = (ListPreference) findPreference(Prefs.PREF_CONTENT_LANGUAGE);
        List<Language> languages = languageManager.findAll();
        // Two parallel arrays: position i holds a language's name for display and its id as text
        // for storage, so languages with ids 1 and 3 give the values "1" and "3" next to their
        // names.
        CharSequence[] names = new CharSequence[languages.size()];
        CharSequence[] ids = new CharSequence[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            names[i] = languages.get(i).getName();
            ids[i] = String.valueOf(languages.get(i).getId());
        }
        languagePreference.setEntries(names);
        languagePreference.setEntryValues(ids);
        // Selects the current language; if its id is not among the catalog's languages, getEntry
        // finds no match and the summary is left empty.
        languagePreference.setValue(String.valueOf(prefs.getLanguageId()));
        languagePreference.setSummary(languagePreference.getEntry());
        languagePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                ListPreference list = (ListPreference) preference;
                // Every value was made by String.valueOf on a long, so parsing succeeds; returning
                // true lets the list keep the new value as well.
                prefs.setLanguageId(Long.parseLong((String) newValue));
                int index = list.findIndexOfValue((String) newValue);
                // The summary was set only once in setupLanguage, so it is refreshed here by hand;
                // an unknown value gives index -1 and clears it.
                list.setSummary(index >= 0 ? list.getEntries()[index] : null);
                return true;
            }
        });
    }
}
