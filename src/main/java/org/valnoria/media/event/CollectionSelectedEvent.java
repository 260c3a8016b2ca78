/*
 * Immutable pair of a collection query and its collection type, set once in the constructor and
 * read back through two getters; neither value is checked, so either getter may return null.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.types.CollectionType;

public class CollectionSelectedEvent {

    private final CollectionQuery collectionQuery;
    private final CollectionType collectionType;

    public CollectionSelectedEvent(CollectionQuery collectionQuery, CollectionType collectionType) {
        this.collectionQuery = collectionQuery;
        this.collectionType = collectionType;
    }

    public CollectionQuery getCollectionQuery() {
        return collectionQuery;
    }

    public CollectionType getCollectionType() {
        return collectionType;
    }

}
