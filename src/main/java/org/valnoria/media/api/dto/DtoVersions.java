/*
 * Jackson binding for two version values taken from two hyphenated JSON keys and kept as strings
 * rather than numbers; unknown keys are skipped during reading.
 */
package org.valnoria.media.api.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DtoVersions {

    /**
     * Stays null when its key is absent, and the same holds for the other field.
     */
    @JsonProperty("mormonchannel-version")
    private String mormonchannelVersion;

    @JsonProperty("youth-version")
    private String youthVersion;

    public String getMormonchannelVersion() {
        return mormonchannelVersion;
    }

    public void setMormonchannelVersion(String mormonchannelVersion) {
        this.mormonchannelVersion = mormonchannelVersion;
    }

    public String getYouthVersion() {
        return youthVersion;
    }

    public void setYouthVersion(String youthVersion) {
        this.youthVersion = youthVersion;
    }
}
