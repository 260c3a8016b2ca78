package org.valnoria.mobile.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Written from its callers: an {@link AsyncTaskLoader} that keeps its last result, hands it back
 * at once when started again, and loads anew when started without one or when its content changed.
 * Subclasses implement only {@link #loadInBackground()}.
 */
public abstract class AsyncLoader<T> extends AsyncTaskLoader<T> {
    private T data;

    public AsyncLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T data) {
        // After reset, results are dropped, so a load that finishes late is not kept.
        if (isReset()) {
            return;
        }
        // The result is kept even while stopped, and the next start hands it out at once.
        this.data = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        }
        // takeContentChanged clears the flag, so one content change causes one reload.
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        // With data cleared, the next start loads anew.
        data = null;
    }
}
