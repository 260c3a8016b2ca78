/*
 * Periodic background job that calls Sync.syncData every four hours, and only while a network
 * connection is present. schedule first cancels every request under the same tag and then builds a
 * new one, so calling it again leaves one periodic request instead of adding more.
 */
package org.valnoria.media.job;

import android.support.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.valnoria.media.api.Sync;

public class CatalogUpdateJob extends Job {
    public static final String TAG = "CatalogUpdateJob";

    /**
     * Four hours in milliseconds: 4 × 3,600,000 = 14,400,000.
     */
    private static final long EXECUTION_INTERVAL = TimeUnit.HOURS.toMillis(4);

    private final Sync sync;

    public static void schedule() {
        cancelAll();

        new JobRequest.Builder(TAG)
            .setRequirementsEnforced(true)
            .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            .setPeriodic(EXECUTION_INTERVAL)
            .build()
            .schedule();
    }

    private static void cancelAll() {
        JobManager.instance().cancelAllForTag(TAG);
    }

    @Inject
    public CatalogUpdateJob(Sync sync) {
        this.sync = sync;
    }

    @Override
    @NonNull
    protected Result onRunJob(Job.Params params) {
        sync.syncData();
        // The run reports SUCCESS whenever syncData returns without throwing.
        return Result.SUCCESS;
    }
}
