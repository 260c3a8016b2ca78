/*
 * Backs a ViewPager with one full-size ImageView per item. instantiateItem builds the view, starts
 * the image load through ImageUtil with the given Glide RequestManager, adds the view to the
 * container and returns the view itself as the page key. isViewFromObject matches pages by that
 * key, and destroyItem removes the same view.
 */
package org.valnoria.media.ui.adapter

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import org.valnoria.media.domain.catalog.itemquery.ItemQuery
import org.valnoria.media.domain.types.ItemType
import org.valnoria.media.util.ImageUtil

class ImageViewPagerAdapter(val items: List<ItemQuery>, val glideRequestManager: RequestManager, val imageUtil: ImageUtil) : PagerAdapter() {
    override fun isViewFromObject(view: View?, `object`: Any?): Boolean = view == `object`

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        imageUtil.loadImage(glideRequestManager, ItemType.IMAGE, item.imageRenditions, imageView, false)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun getItem(position: Int): ItemQuery? {
        // Returns null for an index outside 0 until items.size, such as -1 or 5 with five items,
        // instead of throwing.
        return if (position >= 0 && position < items.size) items[position] else null
    }
}
