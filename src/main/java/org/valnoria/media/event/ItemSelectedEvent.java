/*
 * Pairs an item query with the sort to apply, both fixed at construction; neither is null-checked,
 * so either getter may return null.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;

public class ItemSelectedEvent {

    private final ItemQuery itemQuery;
    private final Sort sort;

    public ItemSelectedEvent(ItemQuery itemQuery, Sort sort) {
        this.itemQuery = itemQuery;
        this.sort = sort;
    }

    public ItemQuery getItemQuery() {
        return itemQuery;
    }

    public Sort getSort() {
        return sort;
    }

}
