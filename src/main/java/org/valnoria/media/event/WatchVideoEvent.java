/*
 * Wraps the item query of a video to watch, set once and returned unchanged.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.catalog.itemquery.ItemQuery;

public class WatchVideoEvent {

    private final ItemQuery itemQuery;

    public WatchVideoEvent(ItemQuery itemQuery) {
        this.itemQuery = itemQuery;
    }

    public ItemQuery getItemQuery() {
        return itemQuery;
    }

}
