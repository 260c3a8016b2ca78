/*
 * Loads item images into views through Glide and chooses the drawables shown during loading and on
 * failure. loadImage wraps the image string in ImageRenditions, sets a placeholder and an error
 * drawable picked from the item type by getErrorDrawableId, applies crop or fit scaling, and then
 * starts the load. getLargestImageRendition asks the same rendition wrapper for a URL at the
 * largest size.
 */
package org.valnoria.media.util;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.R;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.mobile.glide.ImageRenditions;

@Singleton
public class ImageUtil {

    private static final int MAX_IMAGE_SIZE = 4096;

    @Inject
    public ImageUtil() {
    }

    public void loadImage(RequestManager requestManager, ItemType itemType, String image, ImageView imageView) {
        // Defaults to fitting the container, which applies centre crop.
        loadImage(requestManager, itemType, image, imageView, true);
    }

    public void loadImage(RequestManager requestManager, ItemType itemType, String image, ImageView imageView, boolean fitContainer) {
        @DrawableRes int errorDrawableId = getErrorDrawableId(itemType);
        // One drawable serves both as the error image and as the fallback image.
        DrawableRequestBuilder builder = requestManager.load(new ImageRenditions(image))
                                                       .placeholder(R.drawable.placeholder)
                                                       .error(errorDrawableId)
                                                       .fallback(errorDrawableId);
        // centerCrop fills the whole view and cuts off overflow; fitCenter shows the whole image
        // inside the view and can leave empty space.
        if (fitContainer) {
            builder.centerCrop();
        } else {
            builder.fitCenter();
        }
        builder.into(imageView);
    }

    public String getLargestImageRendition(String image) {
        ImageRenditions imageRenditions = new ImageRenditions(image);
        // Requests a 4096 × 4096 rendition.
        return imageRenditions.getUrl(MAX_IMAGE_SIZE, MAX_IMAGE_SIZE);
    }

    @DrawableRes
    public int getErrorDrawableId(ItemType itemType) {
        // The default covers VIDEO and any type not named in the switch; a null item type makes
        // the switch throw NullPointerException.
        @DrawableRes int errorDrawableId = R.drawable.missing_video;
        switch (itemType) {
            case AUDIO:
                errorDrawableId = R.drawable.missing_audio;
                break;
            case TEXT:
            case IMAGE:
                errorDrawableId = R.drawable.missing_article;
                break;
            case AUDIO_LIVE_STREAM:
                errorDrawableId = R.drawable.missing_stream;
                break;
        }
        return errorDrawableId;
    }
}
