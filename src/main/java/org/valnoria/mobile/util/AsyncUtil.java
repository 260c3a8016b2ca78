package org.valnoria.mobile.util;

import android.os.AsyncTask;

/**
 * Written from its callers: runs an {@link AsyncTask} whose parameters are of type T on the
 * shared thread pool, so that tasks run in parallel rather than one after another.
 */
public class AsyncUtil<T> {

    @SafeVarargs
    public final <P, R> AsyncTask<T, P, R> executeAsync(AsyncTask<T, P, R> task, T... params) {
        // A plain execute() would run the task on the serial executor, one task at a time.
        return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
