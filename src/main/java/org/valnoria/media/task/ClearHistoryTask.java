package org.valnoria.media.task;

import android.os.AsyncTask;

import javax.inject.Inject;

import org.valnoria.media.domain.udata.history.HistoryManager;

/**
 * Deletes every entry of the viewing history (the history screen's "clear" action).
 */
public class ClearHistoryTask extends AsyncTask<Void, Void, Void> {

    @Inject HistoryManager historyManager;

    @Inject
    public ClearHistoryTask() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Both arguments are null, so no filter is applied.
        historyManager.delete(null, null);
        return null;
    }
}
