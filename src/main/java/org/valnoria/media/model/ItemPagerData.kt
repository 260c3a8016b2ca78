/*
 * Holds an item list and the index of the page to open first.
 */
package org.valnoria.media.model

import org.valnoria.media.domain.catalog.itemquery.ItemQuery

data class ItemPagerData(val items: List<ItemQuery>, val position: Int)
