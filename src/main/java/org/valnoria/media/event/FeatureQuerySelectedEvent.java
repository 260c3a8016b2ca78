/*
 * Immutable wrapper around one feature query; the constructor stores the reference it is given
 * without checks.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;

public class FeatureQuerySelectedEvent {
    private final FeatureQuery featureQuery;

    public FeatureQuerySelectedEvent(FeatureQuery featureQuery) {
        this.featureQuery = featureQuery;
    }

    public FeatureQuery getFeatureQuery() {
        return featureQuery;
    }
}
