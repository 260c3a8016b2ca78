/*
 * Tracks whether a newer app build exists. checkForUpdate starts a CheckForUpdateTask in the
 * background only while checkedForUpdate is false and only if the stored last-check timestamp is
 * at least 24 hours old. isNewerVersionAvailable compares a "{minSdk}-{version_code}" string
 * stored in Prefs with the device SDK level and the installed version code, and caches the first
 * answer it gets without error. All collaborators are field-injected, so the instance must be
 * populated before either method runs.
 */
package org.valnoria.media.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.media.App;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.CheckForUpdateTask;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.util.AsyncUtil;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

public class UpdateUtil {
    private static final String TAG = App.createTag(UpdateUtil.class);

    public static final String BASE_URL = "http://updates.example/mobile/android/";

    @Inject Prefs prefs;
    @Inject LdsLogger log;
    @Inject Application application;
    @Inject Provider<CheckForUpdateTask> checkForUpdateTaskProvider;
    @Inject AsyncUtil<Void> voidAsyncUtil;

    /**
     * Once set to true through setCheckedForUpdate, checkForUpdate does nothing.
     */
    private AtomicBoolean checkedForUpdate = new AtomicBoolean(false);
    private boolean cachedNewerVersionAvailable = false;
    private boolean newerVersionAvailable = false;

    @Inject
    public UpdateUtil() {
    }

    public void setCheckedForUpdate(boolean checkedForUpdate) {
        this.checkedForUpdate.set(checkedForUpdate);
    }

    public void checkForUpdate() {
        // toHours() truncates, so a last check 23 hours 59 minutes ago gives 23 and nothing runs,
        // while 25 hours gives 25 and the task is started.
        if (!checkedForUpdate.get() && Duration.between(ThreeTenUtil.fromMillis(prefs.getLastUpdateCheckTimestamp()), LocalDateTime.now()).toHours() >= 24) {
            voidAsyncUtil.executeAsync(checkForUpdateTaskProvider.get().init(this), new Void[]{null, null});
        }
    }

    public boolean isNewerVersionAvailable() {
        // After a version string parses without error, the result is cached for the life of this
        // object. A blank string or a failure leaves the cache unset, so the next call tries
        // again.
        if (!cachedNewerVersionAvailable) {
            try {
                String latestVersion = prefs.getLatestVersion();
                if (!StringUtil.isBlank(latestVersion)) {
                    // String Format:              {minSdk}-{version_code}
                    String[] latestVersionSplit = latestVersion.split("-");
                    int minSdk = Integer.parseInt(latestVersionSplit[0]);
                    long latestVersionCode = Long.parseLong(latestVersionSplit[1]);
                    int currentSdkInt = Build.VERSION.SDK_INT;
                    int currentVersionCode = getCurrentVersionCode();
                    log.i(TAG, "Checking for newer version: current(" + currentSdkInt + "|" + currentVersionCode + ") available(" + latestVersion + ")");

                    // Example: a stored "21-44500" on SDK 23 with installed code 44400 gives true;
                    // on SDK 19 it gives false whatever the codes are.
                    newerVersionAvailable = currentSdkInt >= minSdk && currentVersionCode < latestVersionCode;

                    cachedNewerVersionAvailable = true;
                }
            } catch (Exception e) {
                // Malformed strings, such as one without a dash (index 1 out of range) or with
                // non-numeric parts, end here, as do package lookup failures;
                // newerVersionAvailable then keeps its previous value.
                log.e(TAG, "Failed to check for Newer Version Available", e);
            }
        }

        return newerVersionAvailable;
    }

    // ----------
    // - Helper -
    // ----------

    private int getCurrentVersionCode() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = application.getPackageManager();

        if (packageManager == null) {
            throw new IllegalStateException("PackageManager is null");
        }

        // Flag 0 requests no extra package details; only versionCode is read, and an unknown
        // package name throws NameNotFoundException to the caller.
        return packageManager.getPackageInfo(application.getPackageName(), 0).versionCode;
    }

}
