/*
 * Wraps the feature query to share; the reference is kept as passed and may be null.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;

public class ShareFeatureEvent {
    private final FeatureQuery featureQuery;

    public ShareFeatureEvent(FeatureQuery featureQuery) {
        this.featureQuery = featureQuery;
    }

    public FeatureQuery getFeatureQuery() {
        return featureQuery;
    }
}
