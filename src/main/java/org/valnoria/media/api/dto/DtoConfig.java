/*
 * Holds the catalog version read from a JSON object's "catalog_version" field; Jackson skips
 * unknown keys, and a missing key leaves the int at 0.
 */
package org.valnoria.media.api.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DtoConfig {

    @JsonProperty("catalog_version")
    private int catalogVersion;

    public int getCatalogVersion() {
        return catalogVersion;
    }

    public void setCatalogVersion(int catalogVersion) {
        this.catalogVersion = catalogVersion;
    }
}
