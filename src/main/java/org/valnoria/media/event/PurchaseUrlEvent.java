/*
 * Holds one URL string, stored as given without any validation.
 */
package org.valnoria.media.event;

public class PurchaseUrlEvent {

    private final String url;

    public PurchaseUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
