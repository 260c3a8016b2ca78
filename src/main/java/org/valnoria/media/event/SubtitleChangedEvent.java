/*
 * Holds one subtitle string, set once at construction and never modified.
 */
package org.valnoria.media.event;

public class SubtitleChangedEvent {

    private final String subtitle;

    public SubtitleChangedEvent(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
