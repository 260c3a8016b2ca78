/*
 * Holds a language id and a media id as a request for one item.
 */
package org.valnoria.media.event;

public class DownloadItemEvent {
    private final long languageId;
    private final long mediaId;

    public DownloadItemEvent(long languageId, long mediaId) {
        this.languageId = languageId;
        this.mediaId = mediaId;
    }

    public long getLanguageId() {
        return languageId;
    }

    /**
     * Returns the mediaId field under the item-id name.
     */
    public long getItemId() {
        return mediaId;
    }
}
