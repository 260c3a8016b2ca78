/*
 * Copies a RootMediaFragment's argument Bundle into its fields; saving and restoring instance
 * state do nothing. bindArguments requires a non-null bundle and the collection type and id keys,
 * throwing IllegalStateException otherwise, while the add-to-stack flag is optional.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import org.valnoria.media.domain.types.CollectionType;

import pocketknife.internal.BundleBinding;

public class RootMediaFragment$$BundleAdapter<T extends RootMediaFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
    // Do nothing
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
    // Do nothing
  }

  @Override public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // Without the key, addToStack keeps its current value, which is also the default passed to
    // getBoolean.
    if (bundle.containsKey("ARG_ADD_TO_STACK"))
      target.addToStack = bundle.getBoolean("ARG_ADD_TO_STACK", target.addToStack);
    if (!bundle.containsKey("ARG_COLLECTION_TYPE")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_TYPE' was not found for 'collectionType'. If this field is not required add '@NotRequired' annotation");
    }
    // containsKey only proves the key exists, so a key mapped to null leaves collectionType null.
    target.collectionType = (CollectionType) bundle.getSerializable("ARG_COLLECTION_TYPE");
    if (!bundle.containsKey("ARG_COLLECTION_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_ID' was not found for 'collectionId'. If this field is not required add '@NotRequired' annotation");
    }
    target.collectionId = bundle.getLong("ARG_COLLECTION_ID");
  }
}
