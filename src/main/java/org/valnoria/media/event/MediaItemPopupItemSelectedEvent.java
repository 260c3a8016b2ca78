/*
 * Records which popup menu entry was chosen for a media item in a given language, as media id,
 * language id and menu item id, all fixed at construction.
 */
package org.valnoria.media.event;

public class MediaItemPopupItemSelectedEvent {

    private final long mediaId;
    private final long languageId;
    private final int menuItemId;

    public MediaItemPopupItemSelectedEvent(long mediaId, long languageId, int menuItemId) {
        this.mediaId = mediaId;
        this.languageId = languageId;
        this.menuItemId = menuItemId;
    }

    public long getMediaId() {
        return mediaId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public int getMenuItemId() {
        return menuItemId;
    }
}
