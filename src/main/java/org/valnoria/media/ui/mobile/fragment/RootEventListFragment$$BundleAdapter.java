/*
 * Copies launch arguments from the argument Bundle into a RootEventListFragment. collectionId and
 * collectionType are required and addToStack is optional. The save and restore callbacks are
 * empty.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import org.valnoria.media.domain.types.CollectionType;

import pocketknife.internal.BundleBinding;

public class RootEventListFragment$$BundleAdapter<T extends org.valnoria.media.ui.mobile.fragment.RootEventListFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) throw new IllegalStateException("Argument bundle is null");
    if (!bundle.containsKey("ARG_COLLECTION_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_ID' was not found for 'collectionId'. If this field is not required add '@NotRequired' annotation");
    }
    target.collectionId = bundle.getLong("ARG_COLLECTION_ID");
    // RootEventListFragment.newInstance never puts ARG_ADD_TO_STACK, so fragments it creates keep
    // addToStack false. Passing the field as the getBoolean default also keeps the current value
    // if the key holds a non-boolean.
    if (bundle.containsKey("ARG_ADD_TO_STACK")) {
      target.addToStack = bundle.getBoolean("ARG_ADD_TO_STACK", target.addToStack);
    }
    // This check comes after collectionId and addToStack are written, so a missing type throws
    // with those fields already set.
    if (!bundle.containsKey("ARG_COLLECTION_TYPE")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_TYPE' was not found for 'collectionType'. If this field is not required add '@NotRequired' annotation");
    }
    target.collectionType = (CollectionType) bundle.getSerializable("ARG_COLLECTION_TYPE");
  }
}
