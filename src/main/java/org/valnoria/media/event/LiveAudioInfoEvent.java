/*
 * Exposes fields of a live audio DTO and builds a one-line player subtitle from its artist and
 * subtitle. The DTO may be null, so callers check isEmpty first; every other getter dereferences
 * it.
 */
package org.valnoria.media.event;

import org.valnoria.media.api.dto.DtoAudio;
import org.valnoria.media.util.StringUtil;
import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;

public class LiveAudioInfoEvent {

    private final DtoAudio audioInfo;

    public LiveAudioInfoEvent(DtoAudio liveAudioInfo) {
        this.audioInfo = liveAudioInfo;
    }

    public boolean isEmpty() {
        return audioInfo == null;
    }

    public String getTitle() {
        return audioInfo.getTitle();
    }

    public String getSubtitle() {
        return audioInfo.getSubtitle();
    }

    public String getArtist() {
        return audioInfo.getArtist();
    }

    public String getImageUrl() {
        return audioInfo.getImageUrl();
    }

    public Duration getDuration() {
        return audioInfo.getDuration();
    }

    public LocalDateTime getStartTime() {
        return audioInfo.getStartedTime();
    }

    /**
     * Joins the non-empty parts with " - ": artist "A" and subtitle "S" give "A - S", only one of
     * them gives that one alone, and neither gives an empty string; emptiness is judged by
     * StringUtil.
     */
    public String getPlayerSubtitle() {
        StringBuilder builder = new StringBuilder();
        if (!StringUtil.isEmpty(getArtist())) {
            builder.append(getArtist());
            if (!StringUtil.isEmpty(getSubtitle())) {
                builder.append(" - ").append(getSubtitle());
            }
        } else if (!StringUtil.isEmpty(getSubtitle())) {
            builder.append(getSubtitle());
        }
        return builder.toString();
    }

    public String getPurchaseUrl() {
        return audioInfo.getPurchaseUrl();
    }
}
