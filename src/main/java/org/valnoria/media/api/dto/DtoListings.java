/*
 * Jackson binding for a JSON object holding two arrays of DtoProductListing, one under
 * "digital-downloads" and one under "physical-products"; any other keys are ignored.
 */
package org.valnoria.media.api.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DtoListings {

    /**
     * An absent key leaves the list null rather than empty, so callers of either getter must check
     * for null.
     */
    @JsonProperty("digital-downloads")
    private List<DtoProductListing> digitalDownloads;

    @JsonProperty("physical-products")
    private List<DtoProductListing> physicalProducts;

    public List<DtoProductListing> getDigitalDownloads() {
        return digitalDownloads;
    }

    public void setDigitalDownloads(List<DtoProductListing> digitalDownloads) {
        this.digitalDownloads = digitalDownloads;
    }

    public List<DtoProductListing> getPhysicalProducts() {
        return physicalProducts;
    }

    public void setPhysicalProducts(List<DtoProductListing> physicalProducts) {
        this.physicalProducts = physicalProducts;
    }
}
