/*
 * Supplies image-loader URLs from an ImageRenditions model by asking it for the rendition that
 * best fits the requested width and height. A nested factory builds these loaders and hands each
 * one the same model cache, plus a GlideUrl-to-InputStream loader that does the actual fetching.
 */
package org.valnoria.mobile.glide;

import android.content.Context;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

/**
 * This class is a subclass of a Glide class and chooses the best image from imageRenditions string
 */

public class LdsModelLoader extends BaseGlideUrlLoader<ImageRenditions> {

    public LdsModelLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, ModelCache<ImageRenditions, GlideUrl> modelCache) {
        super(concreteLoader, modelCache);
    }

    /**
     * The choice by area happens in ImageRenditions.getUrl, which returns null when the model
     * holds no usable "size,url" line.
     */
    @Override
    protected String getUrl(ImageRenditions model, int width, int height) {
        return model.getUrl(width, height);
    }

    /**
     * The factory for creating URL loaders for [ImageRenditions]s.
     */
    public static class Factory implements ModelLoaderFactory<ImageRenditions, InputStream> {
        /**
         * Created once per factory and passed into every loader that build returns, so all those
         * loaders share one cache.
         */
        private final ModelCache<ImageRenditions, GlideUrl> modelCache = new ModelCache<>();

        @Override
        public ModelLoader<ImageRenditions, InputStream> build(Context context, GenericLoaderFactory factories) {
            // The GlideUrl-to-InputStream loader comes from the registered factories, so this
            // class only picks the URL and leaves the download to that loader.
            return new LdsModelLoader(factories.buildModelLoader(GlideUrl.class, InputStream.class), modelCache);
        }

        /**
         * Nothing is released here, so the shared model cache is left as it is.
         */
        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
