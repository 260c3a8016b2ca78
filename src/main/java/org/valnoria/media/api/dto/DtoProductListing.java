package org.valnoria.media.api.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One store's offer for a product: the store's name, its price text and the page to buy it on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoProductListing {

    @JsonProperty("title")
    private String title;

    /**
     * The price stays text; nothing here reads it as a number.
     */
    @JsonProperty("price")
    private String price;

    /**
     * It is read from the JSON key "url", although the field and getter are named link.
     */
    @JsonProperty("url")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getLink() {
        return link;
    }
}
