package org.valnoria.media.api.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.valnoria.media.util.ThreeTenUtil;

/**
 * One track of the live-audio feed: an "audio" element whose "started" text is an ISO instant and
 * whose optional "duration" is "[hours:]minutes:seconds".
 */
@Root(name = "audio", strict = false)
public class DtoAudio {

    /**
     * Every element is optional and strict is false, so missing or unknown elements leave fields
     * null instead of failing the parse.
     */
    @Element(required = false)
    private String title;

    @Element(required = false)
    private String subtitle;

    @Element(required = false)
    private String artist;

    @Element(name = "image", required = false)
    private String imageUrl;

    @Element(required = false)
    private String duration;

    @Element(required = false)
    private String started;

    @Element(name = "purchase", required = false)
    private String purchaseUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getArtist() {
        return artist;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Null when the feed gives no duration.
     */
    public Duration getDuration() {
        // The text is parsed on each call, not once when the XML is read.
        return duration == null ? null : ThreeTenUtil.parseDuration(duration);
    }

    /**
     * The start in the device's zone; null when the feed gives no start.
     */
    public LocalDateTime getStartedTime() {
        // This is parsed lazily, like the duration; the raw text is kept exactly as the feed sent
        // it.
        return started == null ? null : ThreeTenUtil.fromString(started);
    }

    public String getPurchaseUrl() {
        return purchaseUrl;
    }
}
