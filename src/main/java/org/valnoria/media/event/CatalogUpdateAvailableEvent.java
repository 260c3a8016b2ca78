package org.valnoria.media.event;

/**
 * Posted sticky by Sync when a newer catalog has been downloaded and is ready to swap; the
 * message is the text the update dialog shows.
 */
public class CatalogUpdateAvailableEvent {

    private final String message;

    public CatalogUpdateAvailableEvent(String message) {
        // The message is stored as given; a null message stays null for the dialog.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
