package org.valnoria.media.task;

import android.os.AsyncTask;

import javax.inject.Inject;

import org.valnoria.media.api.Sync;
import org.valnoria.media.dagger.Injector;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Checks the catalog server for a newer catalog and downloads it (Sync posts the update event
 * when one is ready to swap); does nothing without a network. The result is Sync's.
 */
public class CatalogUpdateTask extends AsyncTask<Void, Void, Boolean> {

    @Inject Sync sync;
    @Inject LdsNetworkUtil networkUtil;

    public CatalogUpdateTask() {
        // Fields are filled as soon as the task is built, so it must not be built before the
        // Injector is ready.
        Injector.get().inject(this);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Without a connection, syncData is never called and the result is false.
        return networkUtil.isConnected() && sync.syncData();
    }
}
