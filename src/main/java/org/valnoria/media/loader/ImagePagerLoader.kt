/*
 * Loads, off the main thread, every item of one collection in the given language and sort order,
 * and pairs that list with the index of the item whose id equals mediaId.
 */
package org.valnoria.media.loader

import android.content.Context
import javax.inject.Inject
import org.valnoria.media.dagger.Injector
import org.valnoria.media.domain.Sort
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager
import org.valnoria.media.model.ItemPagerData
import org.valnoria.mobile.loader.AsyncLoader

class ImagePagerLoader(context: Context, private val languageId: Long, private val collectionId: Long, private val mediaId: Long, private val sort: Sort) : AsyncLoader<ItemPagerData>(context) {

    init {
        Injector.get().inject(this)
    }

    @Inject
    lateinit var itemQueryManager: ItemQueryManager

    override fun loadInBackground(): ItemPagerData {
        val items = itemQueryManager.findItemsForCollection(languageId, collectionId, sort)
        // indexOfFirst gives -1 when no item has mediaId, so position can be -1.
        return ItemPagerData(items, items.indexOfFirst { it.id == mediaId })
    }
}
