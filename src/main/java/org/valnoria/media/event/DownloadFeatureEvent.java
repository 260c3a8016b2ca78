/*
 * Wraps a single feature query, stored at construction and returned unchanged; a null query is
 * accepted as is.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;

public class DownloadFeatureEvent {
    private final FeatureQuery featureQuery;

    public DownloadFeatureEvent(FeatureQuery featureQuery) {
        this.featureQuery = featureQuery;
    }

    public FeatureQuery getFeatureQuery() {
        return featureQuery;
    }
}
