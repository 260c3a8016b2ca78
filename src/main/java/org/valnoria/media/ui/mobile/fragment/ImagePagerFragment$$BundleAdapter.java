/*
 * Copies the four required pager arguments from a bundle into an ImagePagerFragment: language id,
 * add-to-stack flag, item id and collection id. Any missing key throws IllegalStateException
 * before the later fields are set, while a null bundle throws before any field is set. Saving and
 * restoring instance state are no-ops.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class ImagePagerFragment$$BundleAdapter<T extends ImagePagerFragment> implements BundleBinding<T> {
    @Override public void saveInstanceState(T target, Bundle state) {
    }

    @Override public void restoreInstanceState(T target, Bundle state) {
    }

    /**
     * Keys are checked in a fixed order, so a bundle missing both the item id and the collection
     * id reports the item id.
     */
    @Override public void bindArguments(T target, Bundle args) {
        if (args == null) {
            throw new java.lang.IllegalStateException("Argument bundle is null");
        }
        if (!args.containsKey("ARG_LANGUAGE_ID")) {
            throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_LANGUAGE_ID' was not found for 'languageId'. If this field is not required add '@NotRequired' annotation");
        }
        // containsKey is tested first because getLong would return 0 for a missing key instead of
        // failing.
        target.languageId = (long) args.getLong("ARG_LANGUAGE_ID");
        if (!args.containsKey("ARG_ADD_TO_STACK")) {
            throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_ADD_TO_STACK' was not found for 'addToStack'. If this field is not required add '@NotRequired' annotation");
        }
        target.addToStack = (boolean) args.getBoolean("ARG_ADD_TO_STACK");
        if (!args.containsKey("ARG_ITEM_ID")) {
            throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_ITEM_ID' was not found for 'itemId'. If this field is not required add '@NotRequired' annotation");
        }
        target.itemId = (long) args.getLong("ARG_ITEM_ID");
        if (!args.containsKey("ARG_COLLECTION_ID")) {
            throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_ID' was not found for 'collectionId'. If this field is not required add '@NotRequired' annotation");
        }
        target.collectionId = (long) args.getLong("ARG_COLLECTION_ID");
    }
}
