/*
 * Shows a full-screen image behind the leanback UI for the currently selected item. setItem works
 * out the item's image renditions string and passes it to setBackgroundImage. That method waits
 * BACKGROUND_DELAY milliseconds, then has Glide load the image scaled to the display size into the
 * BackgroundManager; a newer request cancels any still-pending one. The constructor attaches the
 * manager to the activity window and measures the display only once, so later size changes are not
 * picked up.
 */
package org.valnoria.media.ui.tv.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v17.leanback.app.BackgroundManager;
import android.view.Display;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.media.App;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.domain.catalog.imagequery.ImageQuery;
import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.util.StringUtil;
import org.valnoria.mobile.glide.ImageRenditions;
import org.valnoria.mobile.log.LdsLogger;

public class TvBackgroundHelper {

    private static final String TAG = App.createTag(TvBackgroundHelper.class);

    /**
     * Milliseconds to wait after the latest request before loading, so quickly moving through
     * items triggers only one image load.
     */
    private static final int BACKGROUND_DELAY = 300;

    @Inject
    LdsLogger log;
    @Inject
    ImageQueryManager imageQueryManager;

    private BackgroundManager backgroundManager;

    private RequestManager glideRequestManager;
    private Handler handler;
    private Point displaySize;
    private BackgroundManagerTarget backgroundManagerTarget;

    /**
     * Injection runs first so log and imageQueryManager are ready before setItem is used.
     * BackgroundManager.getInstance returns the manager for this activity, which may already be
     * attached by another helper, hence the check before attaching.
     */
    public TvBackgroundHelper(Activity activity) {
        Injector.get().inject(this);
        displaySize = new Point();
        backgroundManagerTarget = new BackgroundManagerTarget();
        glideRequestManager = Glide.with(activity);
        handler = new Handler();
        //setup our values
        backgroundManager = BackgroundManager.getInstance(activity);
        if (!backgroundManager.isAttached()) {
            backgroundManager.attach(activity.getWindow());
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getSize(displaySize);
    }

    public void setItem(Object item) {
        // A null item changes nothing: the background stays and any pending load still runs.
        if (item != null) {
            // Starts empty so an unknown item type, or an item without images, clears the
            // background instead of keeping the previous one.
            String renditions = "";

            if (item instanceof ItemQuery) {
                ItemQuery itemQuery = (ItemQuery) item;
                renditions = itemQuery.getImageRenditions();
                // An item query without its own renditions falls back to the image record stored
                // for its id; if none is found the value stays as it was.
                if (StringUtil.isEmpty(renditions)) {
                    ImageQuery imageQuery = imageQueryManager.findByItemId(itemQuery.getId());
                    if (imageQuery != null) {
                        renditions = imageQuery.getRenditions();
                    }
                }
            } else if (item instanceof FeatureQuery) {
                FeatureQuery featureQuery = (FeatureQuery) item;
                renditions = featureQuery.getImageRenditions();
            } else if (item instanceof CollectionQuery) {
                CollectionQuery collectionQuery = (CollectionQuery) item;
                renditions = collectionQuery.getImageRenditions();
            }  else {
                log.e(TAG, "setItem(): Item didn't cast: " + item.getClass().getName());
            }

            setBackgroundImage(renditions);
        }
    }

    public void setBackgroundImage(@Nullable final String imageRenditions) {
        // Drops any pending load so only the last call within the delay takes effect; e.g.
        // selecting A and then B 100 ms later loads only B.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null, empty or whitespace-only string clears the background.
                if (StringUtils.isBlank(imageRenditions)) {
                    backgroundManager.setBitmap(null);
                } else {
                    // Requests a bitmap at the display's pixel size and center-crops it, so the
                    // image fills the screen without distortion.
                    glideRequestManager.load(new ImageRenditions(imageRenditions))
                            .asBitmap()
                            .override(displaySize.x, displaySize.y)
                            .centerCrop()
                            .into(backgroundManagerTarget);
                }
            }
        }, BACKGROUND_DELAY);
    }

    public void removeBackgroundImage() {
        // The pending delayed load is cancelled first, so a queued runnable cannot set an image
        // again after the background has been cleared.
        handler.removeCallbacksAndMessages(null);
        backgroundManager.setBitmap(null);
    }

    /**
     * One target is reused for every load, so Glide replaces the earlier request on it when a new
     * one starts, and only the latest image reaches the background.
     */
    private class BackgroundManagerTarget extends SimpleTarget<Bitmap> {

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (backgroundManager != null) {
                backgroundManager.setBitmap(resource);
            }
        }
    }
}
