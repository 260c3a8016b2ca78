/*
 * Reports the outcome of one download, keyed by language id and item id, with a success flag.
 */
package org.valnoria.media.event;

public class DownloadCompletedEvent {
    /**
     * Not final, yet only the constructor writes these fields.
     */
    private long languageId;
    private long itemId;
    private boolean success;

    public DownloadCompletedEvent(long languageId, long itemId, boolean success) {
        this.languageId = languageId;
        this.itemId = itemId;
        this.success = success;
    }

    public long getLanguageId() {
        return languageId;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean isSuccess() {
        return success;
    }
}
