package org.valnoria.mobile.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Written from its callers: facts about the device and the installed app for feedback and
 * diagnostics.
 */
@Singleton
public class LdsDeviceUtil {
    /**
     * LdsFeedbackUtil also uses this for a build time that is not set.
     */
    public static final String UNKNOWN = "Unknown";

    private final Application application;

    @Inject
    public LdsDeviceUtil(Application application) {
        this.application = application;
    }

    /**
     * For example "1080x1920 pixels (xxhdpi)".
     */
    public String getDisplaySizeText(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + " pixels (" + getDensityName(metrics.densityDpi) + ")";
    }

    /**
     * The type of the active network (e.g. "WIFI", "MOBILE (LTE)"), or "Not connected".
     */
    public String getNetworkInfoText() {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is reported as not connected.
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "Not connected";
        }
        String subtype = networkInfo.getSubtypeName();
        // A network with no subtype gives just the type name, e.g. "WIFI"; mobile data gives e.g.
        // "MOBILE (LTE)".
        return subtype == null || subtype.isEmpty() ? networkInfo.getTypeName() : networkInfo.getTypeName() + " (" + subtype + ")";
    }

    /**
     * The package of the store that installed this app, or "Unknown" (e.g. for a side-loaded build).
     */
    public String getInstallSource() {
        String installer = null;
        try {
            // The package manager throws IllegalArgumentException for a package name it does not
            // know.
            installer = application.getPackageManager().getInstallerPackageName(application.getPackageName());
        } catch (IllegalArgumentException e) {
            // not installed: falls through to unknown
        }
        return installer == null ? UNKNOWN : installer;
    }

    /**
     * The version name of an installed package, or null when the package is not installed.
     */
    @Nullable
    public String getPackageVersionName(String packageName) {
        try {
            // Flags 0 suffice: versionName is part of the basic package info.
            return application.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Each name covers densities up to its bucket's dpi. For example, 420 dpi is above xhigh (320)
     * and at most xxhigh (480), so it gives "xxhdpi". Anything above 480 dpi is "xxxhdpi".
     */
    private static String getDensityName(int densityDpi) {
        if (densityDpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (densityDpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }
}
