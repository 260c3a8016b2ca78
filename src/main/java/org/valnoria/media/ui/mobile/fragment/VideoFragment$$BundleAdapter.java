/*
 * Copies VideoFragment's four required arguments from its argument Bundle into its fields, failing
 * with IllegalStateException if the Bundle is null or any key is missing. Saving and restoring
 * instance state do nothing, since no VideoFragment field is bound to instance state. The keys
 * read here must match those written by VideoFragment.newInstance.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class VideoFragment$$BundleAdapter<T extends VideoFragment> implements BundleBinding<T> {
  @Override
  public void saveInstanceState(T target, Bundle bundle) {
  }

  @Override
  public void restoreInstanceState(T target, Bundle bundle) {
  }

  @Override
  public void bindArguments(T target, Bundle bundle) {
    // A fragment created without arguments fails here rather than silently getting zero ids.
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // containsKey is checked first because getLong returns 0 for a missing key, which could not be
    // told apart from a real id.
    if (!bundle.containsKey("ARG_COLLECTION_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_ID' was not found for 'collectionId'. If this field is not required add '@NotRequired' annotation");
    }
    target.collectionId = bundle.getLong("ARG_COLLECTION_ID");
    if (!bundle.containsKey("ARG_ITEM_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ITEM_ID' was not found for 'itemGid'. If this field is not required add '@NotRequired' annotation");
    }
    target.itemGid = bundle.getLong("ARG_ITEM_ID");
    if (!bundle.containsKey("ARG_LANGUAGE_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_LANGUAGE_ID' was not found for 'languageId'. If this field is not required add '@NotRequired' annotation");
    }
    target.languageId = bundle.getLong("ARG_LANGUAGE_ID");
    if (!bundle.containsKey("ARG_ADD_TO_STACK")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ADD_TO_STACK' was not found for 'addToStack'. If this field is not required add '@NotRequired' annotation");
    }
    target.addToStack = bundle.getBoolean("ARG_ADD_TO_STACK");
  }
}
