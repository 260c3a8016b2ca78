/*
 * Turns the Application into framework objects for injection: its default preferences, its package
 * manager, the download and audio services, its display metrics and a Wi-Fi lock. None of the
 * methods carries a scope annotation, so each injection calls the method again.
 */
package org.valnoria.media.dagger;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import dagger.Provides;

/**
 * Android framework objects taken from the application: its default preferences, package manager
 * and system services.
 */
@dagger.Module
public class AndroidModule {

    /**
     * Tag given to each Wi-Fi lock this module creates.
     */
    private static final String WIFI_LOCK_TAG = "org.valnoria.media";

    @Provides
    SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    @Provides
    PackageManager providePackageManager(Application application) {
        return application.getPackageManager();
    }

    @Provides
    DownloadManager provideDownloadManager(Application application) {
        return (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Provides
    AudioManager provideAudioManager(Application application) {
        return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    @Provides
    DisplayMetrics provideDisplayMetrics(Application application) {
        return application.getResources().getDisplayMetrics();
    }

    @Provides
    WifiManager.WifiLock provideWifiLock(Application application) {
        // getSystemService returns Object, so each service is cast to its manager type; the Wi-Fi
        // service is looked up on the application context.
        WifiManager wifiManager = (WifiManager) application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Each call creates a new, separate lock in full Wi-Fi mode, so holders of different
        // injected locks do not share one.
        return wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, WIFI_LOCK_TAG);
    }
}
