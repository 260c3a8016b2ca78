/*
 * Fills list rows for DisplayableWithContext items, using one of three layouts chosen by whether
 * the item has an image and by its layout direction. getLayout gives the resource id that the
 * adapter inflates or takes from its pool. bind then caches the row's subviews in a holder stored
 * as the view's tag, so later binds of the same view skip the findViewById lookups. Image rows
 * hand the encoded URL to the holder, which asks the adapter to start a load only when the
 * ManagedImageView's URL check fails.
 */
package org.valnoria.mormonchannel.client.android.adapter;

import android.view.View;
import android.widget.TextView;

import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.adapter.ManagedImageView;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Displayable;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.DisplayableWithContext;

public class DisplayableWithContextViewBinding implements ViewBinding {
    @Override
    public void bind(View v, Object item, FixedExpandableListAdapter adapter) {
        // The item must be a DisplayableWithContext, or this cast throws ClassCastException.
        DisplayableWithContext displayable = (DisplayableWithContext) item;
        // A non-null tag is the holder from an earlier bind of this view. The casts below assume
        // its type matches the branch taken, which holds when views are reused only for the layout
        // that getLayout chose.
        Object holder = v.getTag();


        if (displayable.hasImage()) {
            if (holder == null) {
                holder = createImageViewHolder(displayable, v, adapter);
            }

            // The image stays null when the inflated layout has no item_image view, and then the
            // URL step is skipped.
            if (((ImageViewHolder) holder).image != null) {
                String imageUrl = displayable.getImage();

                if (imageUrl != null) {
                    // Only spaces are encoded, for example "a b.jpg" becomes "a%20b.jpg". Other
                    // characters pass through unchanged.
                    imageUrl = imageUrl.replace(" ", "%20");
                }

                ((ImageViewHolder) holder).setImageURL(imageUrl);
            }
            ((ImageViewHolder) holder).title.setText(displayable.getTitle());
            ((ImageViewHolder) holder).detail.setText(displayable.getDescription() + "\n" + displayable.getContext());
        } else {
            if (holder == null) {
                holder = createNoImageViewHolder(displayable, v);
            }

            ((NoImageViewHolder) holder).title.setText(displayable.getTitle());
            ((NoImageViewHolder) holder).detail.setText(displayable.getDescription() + "\n" + displayable.getContext());
        }
    }

    /**
     * Looks up the image layout's subviews once and keeps the adapter so setImageURL can start
     * loads. Storing the holder as the tag lets the next bind of this view reuse it.
     */
    private ImageViewHolder createImageViewHolder(DisplayableWithContext displayable, View v, FixedExpandableListAdapter adapter) {
        ImageViewHolder holder = new ImageViewHolder();
        holder.image = (ManagedImageView) v.findViewById(R.id.item_image);
        holder.title = (TextView) v.findViewById(R.id.item_title_with_image);
        holder.detail = (TextView) v.findViewById(R.id.item_detail_with_image);
        holder.adapter = adapter;
        v.setTag(holder);

        return holder;
    }

    /**
     * The same holder setup for the text-only layout, which has no image or adapter reference.
     */
    private NoImageViewHolder createNoImageViewHolder(DisplayableWithContext displayable, View v) {
        NoImageViewHolder holder = new NoImageViewHolder();
        holder.title = (TextView) v.findViewById(R.id.item_title_no_image);
        holder.detail = (TextView) v.findViewById(R.id.item_detail_no_image);
        v.setTag(holder);
        return holder;
    }

    @Override
    public int getLayout(Object item) {
        DisplayableWithContext displayable = (DisplayableWithContext) item;

        int resId = 0;
        // An image item with LAYOUT_TEXT_BELOW_IMAGE gets the vertical layout, and every other
        // image item gets the side-by-side one. Items without an image use drill_down_listing.
        if (displayable.hasImage()) {
            if (displayable.getLayoutDirection() == Displayable.LayoutDirection.LAYOUT_TEXT_BELOW_IMAGE) {
                resId = R.layout.expandable_list_image_vertical_item;
            } else {
                resId = R.layout.expandable_list_image_item;
            }
        } else {
            resId = R.layout.drill_down_listing;
        }

        return resId;
    }

    static class NoImageViewHolder {
        TextView title;
        TextView detail;
    }

    static class ImageViewHolder {
        ManagedImageView image;
        TextView title;
        TextView detail;
        FixedExpandableListAdapter adapter;

        /**
         * The load is skipped when checkImageURL returns true for the new URL. Otherwise the URL
         * is set on the view first and then the adapter's DrawableManager is asked to fetch it on
         * a thread.
         */
        void setImageURL(String newURL) {
            if (image != null) {
                if (!image.checkImageURL(newURL)) {
                    image.setImageURL(newURL);
                    adapter.loadImage(image);
                }
            }
        }
    }
}
