package org.valnoria.media.task;

import android.os.AsyncTask;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.BuildConfig;
import org.valnoria.media.api.UpdateService;
import org.valnoria.media.api.dto.DtoVersions;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.UpdateUtil;
import org.valnoria.mobile.log.LdsLogger;

/**
 * Asks the update server for the latest version of this program ("{minSdk}-{versionCode}") and
 * stores it with the time of the check, for UpdateUtil to compare with the installed version.
 */
public class CheckForUpdateTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = App.createTag(CheckForUpdateTask.class);

    @Inject Prefs prefs;
    @Inject UpdateService updateService;
    @Inject LdsLogger log;

    private UpdateUtil updateUtil;

    @Inject
    public CheckForUpdateTask() {
    }

    /**
     * Must be called before execute for the "checked" flag to be set. It returns this so it can be
     * chained with execute.
     */
    public CheckForUpdateTask init(UpdateUtil updateUtil) {
        this.updateUtil = updateUtil;
        return this;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            DtoVersions versions = updateService.getLatestVersions().execute().body();
            if (versions != null) {
                // Each build flavor reads its own version from the same response.
                String latestVersion = BuildConfig.FLAVOR_YOUTH.equals(BuildConfig.FLAVOR) ? versions.getYouthVersion() : versions.getMormonchannelVersion();
                if (latestVersion != null) {
                    // A missing version for this flavor keeps the stored one. The check time below
                    // is still recorded.
                    prefs.setLatestVersion(latestVersion);
                }
                // The time is recorded only when the server returned a body. A failed or empty
                // response leaves the previous time in place.
                prefs.setLastUpdateCheckTimestamp(System.currentTimeMillis());
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed. onPostExecute still runs, so the check counts
            // as done for this run.
            log.e(TAG, "Failed to check for a newer version", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Checked once per run of the program; the next check waits for the next start.
        if (updateUtil != null) {
            updateUtil.setCheckedForUpdate(true);
        }
    }
}
