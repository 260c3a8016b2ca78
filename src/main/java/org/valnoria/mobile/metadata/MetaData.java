package org.valnoria.mobile.metadata;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Written from its callers: reads the {@code <meta-data>} values of the application's manifest
 * entry.
 */
public class MetaData {
    private final Bundle metaData;

    public MetaData(Application application) {
        Bundle bundle = null;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            bundle = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data to read
        }
        // An app with no meta-data, or a failed lookup, leaves an empty bundle, so getString
        // returns null rather than throwing.
        metaData = bundle != null ? bundle : new Bundle();
    }

    /**
     * The value under key as text (a number is given as its string form), or null when absent.
     */
    @Nullable
    public String getString(String key) {
        Object value = metaData.get(key);
        // For example, a manifest value of 42 is stored as an Integer and returned as "42".
        return value == null ? null : value.toString();
    }
}
