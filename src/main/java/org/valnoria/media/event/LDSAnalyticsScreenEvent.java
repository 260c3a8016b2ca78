package org.valnoria.media.event;

/**
 * Analytics screen view: the id is the screen name that App hands to LDSAnalytics.logScreen.
 */
public class LDSAnalyticsScreenEvent {

    private final String id;

    public LDSAnalyticsScreenEvent(String id) {
        // The id is stored unchanged, so it must already be the exact screen name.
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
