package org.valnoria.mobile;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Helper class to open app intents.
 */
@Singleton
public class LdsAppIntents {

    /**
     * The package name fills the %s, so the store listing opened is for that exact package.
     */
    private static final String MARKET_VIEW_ACTION_FORMAT = "market://details?id=%s";
    public static final String GOSPEL_LIBRARY_PACKAGE = "org.valnoria.ldssa";
    public static final String LDS_TOOLS_PACKAGE = "org.valnoria.ldstools";
    public static final String SCRIPTURE_MASTERY_PACKAGE = "org.valnoria.sm";
    public static final String LDS_MEDIA_LIBRARY = "org.valnoria.medialibrary";
    public static final String MORMON_CHANNEL_PACKAGE = "org.valnoria.mormonchannel.client.android";

    /**
     * The application, not the caller's context, is used for the installed check, so it works for
     * any context passed to launch.
     */
    private Application application;

    @Inject
    public LdsAppIntents(Application application) {
        this.application = application;
    }

    /**
     * If Gospel Library is installed, it will launch. Otherwise, it will open Google Play.
     *
     * @param context
     * @return true if the app is installed
     */
    public boolean launchGospelLibrary(Context context) {
        return launch(context, GOSPEL_LIBRARY_PACKAGE, true);
    }

    /**
     * If the LDS Tools app is installed, it will launch. Otherwise, it will open Google Play.
     *
     * @param context
     * @return true if the app is installed
     */
    public boolean launchLdsTools(Context context) {
        return launch(context, LDS_TOOLS_PACKAGE, true);
    }

    /**
     * If the LDS Media Library app is installed, it will launch. Otherwise, it will open Google Play.
     *
     * @param context
     * @return true if the app is installed
     */
    public boolean launchLdsMediaLibrary(Context context) {
        return launch(context, LDS_MEDIA_LIBRARY, true);
    }

    /**
     * If Mormon Channel app is installed, it will launch. Otherwise, it will open Google Play.
     *
     * @param context
     * @return true if the app is installed
     */
    public boolean launchMormonChannel(Context context) {
        return launch(context, MORMON_CHANNEL_PACKAGE, true);
    }

    /**
     * If the Scripture Mastery app is installed, it will launch. Otherwise, it will open Google Play.
     *
     * @param context
     * @return true if the app is installed
     */
    public boolean launchScriptureMastery(Context context) {
        return launch(context, SCRIPTURE_MASTERY_PACKAGE, true);
    }

    /**
     * If the app is installed, it will launch. Otherwise, it will open Google Play.
     *
     * @param packageName
     *
     * @return true if the app is installed
     */
    public boolean launch(Context ctx, String packageName, boolean showStore) {
        // The return value reports installation only; when the store is opened instead, the result
        // is still false.
        boolean launched = isAppInstalled(packageName);
        if (launched) {
            // Assumes an installed package has a launch activity; a package with none would give a
            // null intent here.
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
            // NEW_TASK lets a non-Activity context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } else if (showStore) {
            try {
                String uriString = String.format(MARKET_VIEW_ACTION_FORMAT, packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.w(e, "Unable to find app in the Play Store");
            }
        }
        return launched;
    }

    private boolean isAppInstalled(String packageName) {
        boolean installed = false;
        PackageManager pm = application.getPackageManager();
        try {
            // A NameNotFoundException here is the only signal that the package is absent.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w(e, "Unable to find app info for %s", packageName);
        }
        return installed;
    }
}
