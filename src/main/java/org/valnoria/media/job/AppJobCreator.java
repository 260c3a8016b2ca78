/*
 * Maps a job tag to a job instance for the Android job library. The tag CatalogUpdateJob.TAG gets
 * a CatalogUpdateJob from the injected provider. Any other tag is logged as an error and answered
 * with null.
 */
package org.valnoria.media.job;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.valnoria.mobile.log.LdsLogger;

@Singleton
public class AppJobCreator implements JobCreator {
    private static final String TAG = "AppJobCreator";

    private Provider<CatalogUpdateJob> catalogUpdateJobProvider;
    private LdsLogger log;

    @Inject
    public AppJobCreator(Provider<CatalogUpdateJob> catalogUpdateJobProvider, LdsLogger log) {
        this.catalogUpdateJobProvider = catalogUpdateJobProvider;
        this.log = log;
    }

    @Override
    public Job create(String tag) {
        Job job;

        switch (tag) {
            case CatalogUpdateJob.TAG:
                // The provider is asked on every call, so each create request gets whatever that
                // provider returns for its binding.
                job = catalogUpdateJobProvider.get();
                break;
            default:
                log.e(TAG, "Cannot find job for tag [" + tag + "]. Be sure to add creation to AppJobCreator");
                job = null;
        }
        return job;
    }


}
