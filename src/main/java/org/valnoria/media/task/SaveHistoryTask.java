package org.valnoria.media.task;

import android.os.AsyncTask;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.udata.history.HistoryManager;

/**
 * Records that an item was opened now, so it heads the history list (one entry per item and
 * language).
 */
public class SaveHistoryTask extends AsyncTask<Void, Void, Void> {

    @Inject HistoryManager historyManager;

    private final long languageId;
    private final long itemId;
    private final long collectionId;

    public SaveHistoryTask(long languageId, long itemId, long collectionId) {
        this.languageId = languageId;
        this.itemId = itemId;
        this.collectionId = collectionId;
        // Injected in the constructor so historyManager is set before the task can be executed.
        Injector.get().inject(this);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The time is taken when the task runs in the background, not when it is built.
        historyManager.saveMediaInHistory(languageId, itemId, collectionId, LocalDateTime.now());
        return null;
    }
}
