/*
 * Wraps the app's SharedPreferences with typed getters and setters for language, cellular-data
 * warning, developer environment, catalog and schema versions, update checks, the mini player and
 * the last audio item. Every preference write goes through apply(), which updates the in-memory
 * values at once and saves them to disk in the background. Each getter supplies its own default
 * when its key is absent. The version-code methods compare the installed package's versionCode
 * with a stored copy to detect the first launch after an install or upgrade. The whitelist is the
 * exception: it lives only in a field and is never written to preferences.
 */
package org.valnoria.media.prefs;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.mobile.log.LdsLogger;

/**
 * Scoped as a singleton, so every injection point in a component shares one instance, including
 * the in-memory whitelist.
 */
@Singleton
public final class Prefs {
    private static final String TAG = App.createTag(Prefs.class);

    /**
     * These strings are the stored keys. Renaming one leaves any value already saved under the old
     * name unread.
     */
    private static final String PREF_VERSION_CODE = "PREF_VERSION_CODE";
    private static final String PREF_LANGUAGE_ID = "PREF_LANGUAGE_ID";
    public static final String PREF_WARN_CELL_DATA = "cellular_data_warning";
    public static final String PREF_HIDE_NEWSLETTER_SUBSCRIBE = "hide_newsletter_subscribe";
    private static final long LANGUAGE_ID_ENGLISH = 1L;
    public static final String PREF_MASTER_PREFERENCE_SCREEN = "master_preference_screen";
    public static final String PREF_CONTENT_LANGUAGE = "content_language";
    public static final String PREF_CONTENT_VERSION = "content_version";
    public static final String PREF_CONTENT_ENV = "content_env";
    public static final String PREF_ENVIRONMENT_ENABLED = "environment_enabled";
    public static final String PREF_ENVIRONMENT = "environment";
    private static final String PREF_LAST_CATALOG_REFRESH_DATE = "PREF_LAST_CATALOG_REFRESH_DATE";
    private static final String PREF_CATALOG_VERSION = "PREF_CATALOG_VERSION";
    private static final String PREF_TRIED_TO_GET_YOUTUBE = "PREF_TRIED_TO_GET_YOUTUBE";
    private static final String PREF_SCHEMA_VERSION = "PREF_SCHEMA_VERSION";
    private static final String PREF_LAST_UPDATE_CHECK_TS = "PREF_LAST_UPDATE_CHECK_TS";
    private static final String PREF_LATEST_VERSION = "PREF_LATEST_VERSION";
    private static final String PREF_MINI_PLAYER_ACTIVE = "PREF_MINI_PLAYER_ACTIVE";
    private static final String PREF_LAST_AUDIO_ITEM = "PREF_LAST_AUDIO_ITEM";
    private static final long DEFAULT_LANGUAGE_ID = LANGUAGE_ID_ENGLISH;
    public static final int DEFAULT_CHECK_FOR_UPDATES_HOURS = 24;

    /**
     * Works out to 30 × 1024 × 1024 = 31,457,280 bytes. The L suffixes keep the multiplication in
     * long arithmetic.
     */
    public static final long DEFAULT_MIN_FREE_SPACE = 30L * 1024L * 1024L;
    public static final String YOUTUBE_API_KEY = "com.google.android.youtube.API_KEY";

    @Inject SharedPreferences preferences;
    @Inject Application application;

    @Inject LdsLogger log;

    private List<String> whitelist = new LinkedList<String>();

    @Inject
    public Prefs() {}

    /**
     * Clears every key in this preferences file, including the stored version code. Afterwards
     * isFirstLaunch reports true again unless the installed versionCode is 0. The in-memory
     * whitelist is not touched.
     */
    public void reset() {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Uses -1 as the "absent" sentinel, so an explicitly stored -1 also counts as unset.
     * getLanguageId instead falls back to English (1).
     */
    public boolean hasSetLanguageId() {
        return preferences.getLong(PREF_LANGUAGE_ID, -1L) != -1L;
    }

    public long getLanguageId() {
        return preferences.getLong(PREF_LANGUAGE_ID, DEFAULT_LANGUAGE_ID);
    }

    public void setLanguageId(long languageId) {
        preferences.edit().putLong(PREF_LANGUAGE_ID, languageId).apply();
    }


    public boolean warnCellData() {
        return preferences.getBoolean(PREF_WARN_CELL_DATA, true);
    }


    public void setWarnCellData(boolean warn) {
        preferences.edit().putBoolean(PREF_WARN_CELL_DATA, warn).apply();
    }



    public void setDevModeEnabled(boolean value) {
        preferences.edit().putBoolean(PREF_ENVIRONMENT_ENABLED, value).apply();
    }

    public boolean isDevModeEnabled() {
        return preferences.getBoolean(PREF_ENVIRONMENT_ENABLED, false);
    }

    public void setEnvironment(String env) {
        preferences.edit().putString(PREF_ENVIRONMENT, env).apply();
    }

    public String getEnvironment() {
        // The default is the app's prod string resource, looked up again on each call.
        return preferences.getString(PREF_ENVIRONMENT, application.getString(R.string.prod));
    }
    public void setHideNewsletterSubscribe(boolean hide) {
        preferences.edit().putBoolean(PREF_HIDE_NEWSLETTER_SUBSCRIBE, hide).apply();
    }

    public boolean hideNewsletterSubscribe() {
        return preferences.getBoolean(PREF_HIDE_NEWSLETTER_SUBSCRIBE, false);
    }

    public boolean triedToGetYouTube() {
        return preferences.getBoolean(PREF_TRIED_TO_GET_YOUTUBE, false);
    }

    public void setTriedToGetYouTube(boolean triedToGetYouTube) {
        preferences.edit().putBoolean(PREF_TRIED_TO_GET_YOUTUBE, triedToGetYouTube).apply();
    }

    /**
     * With nothing stored, the default 0 makes a fresh install count as a first launch. This keeps
     * returning true until setFirstLaunch saves the current code. If the package manager is null
     * or the lookup fails, it returns false.
     */
    public boolean isFirstLaunch() {
        // Check version code
        try {
            final PackageManager pm = application.getPackageManager();
            if (pm != null) {
                final PackageInfo packageInfo = pm.getPackageInfo(application.getPackageName(), 0);
                final int versionCode = packageInfo.versionCode;
                final int currentCode = preferences.getInt(PREF_VERSION_CODE, 0);
                // This assumes that every version code is a new version
                if (versionCode != currentCode) {
                    return true;
                }
            }

        } catch (final PackageManager.NameNotFoundException e) {
            log.wtf(TAG, "Unable to find this application", e);
        }
        return false;
    }

    /**
     * Stores the current versionCode, so isFirstLaunch returns false until the installed version
     * changes. If the lookup fails, nothing is stored and the failure is only logged.
     */
    public void setFirstLaunch() {
        // Save version code
        try {
            final PackageManager pm = application.getPackageManager();
            if (pm != null) {
                final PackageInfo packageInfo = pm.getPackageInfo(application.getPackageName(), 0);
                final int versionCode = packageInfo.versionCode;

                // This assumes that every version code is a new version
                preferences.edit().putInt(PREF_VERSION_CODE, versionCode).apply();
            }
        } catch (final PackageManager.NameNotFoundException e) {
            log.wtf(TAG, "Unable to find this application", e);
        }
    }

    /**
     * Set the initial language according to the language iso 639-2 code or English if not found
     * @param languageMap the current map of languages for checking
     */
    public void setInitialLanguage(Map<String, Long> languageMap) {
        // Uses the three-letter ISO 639-2 code, for example "fra" on a French device. If the map
        // has "fra", that id is stored; otherwise English (1) is stored.
        String iso = Locale.getDefault().getISO3Language().toLowerCase();
        if (languageMap.containsKey(iso)) {
            setLanguageId(languageMap.get(iso));
        } else {
            setLanguageId(LANGUAGE_ID_ENGLISH);
        }
    }

    public long getLastCatalogRefreshDate() {
        return preferences.getLong(PREF_LAST_CATALOG_REFRESH_DATE, 0);
    }

    public void setLastCatalogRefreshDate(long refreshDate) {
        preferences.edit().putLong(PREF_LAST_CATALOG_REFRESH_DATE, refreshDate).apply();
    }

    public int getCatalogVersion() {
        return preferences.getInt(PREF_CATALOG_VERSION, 0);
    }

    public void setCatalogVersion(int version) {
        preferences.edit().putInt(PREF_CATALOG_VERSION, version).apply();
    }

    public void setDatabaseSchemaVersion(int version) {
        preferences.edit().putInt(PREF_SCHEMA_VERSION, version).apply();
    }
    public int getDatabaseSchemaVersion() {
        return preferences.getInt(PREF_SCHEMA_VERSION, 0);
    }

    public long getLastUpdateCheckTimestamp() {
        return preferences.getLong(PREF_LAST_UPDATE_CHECK_TS, 0);
    }
    public void setLastUpdateCheckTimestamp(long lastUpdateCheckTimestamp) {
        preferences.edit().putLong(PREF_LAST_UPDATE_CHECK_TS, lastUpdateCheckTimestamp).apply();
    }

    public void setLatestVersion(String latestVersion) {
        preferences.edit().putString(PREF_LATEST_VERSION, latestVersion).apply();
    }

    public String getLatestVersion() {
        return preferences.getString(PREF_LATEST_VERSION, "0-0");
    }

    public void setWhitelist(List<String> whitelist) {
        // A null argument becomes an empty list, so getWhitelist never returns null. A non-null
        // list is kept by reference, so later changes made by the caller are visible through the
        // getter.
        this.whitelist = whitelist == null ? new LinkedList<String>() : whitelist;
    }

    public List<String> getWhitelist() {
        return whitelist;
    }

    public void setMiniPlayerActive(boolean active) {
        preferences.edit().putBoolean(PREF_MINI_PLAYER_ACTIVE, active).apply();
    }

    public boolean getMiniPlayerActive() {
        return preferences.getBoolean(PREF_MINI_PLAYER_ACTIVE, false);
    }

    /**
     * Joins the four ids with colons, so ids 12, 1, 7, 3 are stored as "12:1:7:3".
     * getLastAudioItem returns that raw string, or an empty string when nothing is stored.
     */
    public void setLastAudioItem(long itemId, long languageId, long collectionId, long playListId) {
        String val = itemId + ":" + languageId + ":" + collectionId + ":" + playListId;
        preferences.edit().putString(PREF_LAST_AUDIO_ITEM, val).apply();
    }

    public String getLastAudioItem() {
        return preferences.getString(PREF_LAST_AUDIO_ITEM, "");
    }

    /**
     * Always returns the fixed 30 MiB constant; no stored preference overrides it.
     */
    public long getMinFreeSpace() {
        return DEFAULT_MIN_FREE_SPACE;
    }


}
