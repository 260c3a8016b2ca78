/*
 * Wraps the item query to share, fixed at construction and returned unchanged.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.catalog.itemquery.ItemQuery;

public class ShareItemEvent {
    private final ItemQuery itemQuery;

    public ShareItemEvent(ItemQuery itemQuery) {
        this.itemQuery = itemQuery;
    }

    public ItemQuery getItemQuery() {
        return itemQuery;
    }
}
