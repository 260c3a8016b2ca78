/*
 * Copies launch arguments from the argument Bundle into a RootCollectionFragment's fields and
 * checks that the required keys are present. Only bindArguments does any work, because the save
 * and restore callbacks are empty.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.types.CollectionType;

import pocketknife.internal.BundleBinding;

public class RootCollectionFragment$$BundleAdapter<T extends org.valnoria.media.ui.mobile.fragment.RootCollectionFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle bundle) {
    // A null bundle fails here, before any key is checked.
    if (bundle == null) throw new IllegalStateException("Argument bundle is null");
    // addToStack, collectionType and collectionId are required. If a key is missing, this throws
    // after the earlier fields have already been written; for example, with no ARG_COLLECTION_ID,
    // addToStack, collectionType and sort are set before the throw.
    if (!bundle.containsKey("ARG_ADD_TO_STACK")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ADD_TO_STACK' was not found for 'addToStack'. If this field is not required add '@NotRequired' annotation");
    }
    target.addToStack = bundle.getBoolean("ARG_ADD_TO_STACK");
    if (!bundle.containsKey("ARG_COLLECTION_TYPE")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_TYPE' was not found for 'collectionType'. If this field is not required add '@NotRequired' annotation");
    }
    // containsKey only checks that the key is present, so a key mapped to null sets collectionType
    // to null. A value of another type fails the cast with ClassCastException.
    target.collectionType = (CollectionType) bundle.getSerializable("ARG_COLLECTION_TYPE");
    // ARG_SORT is optional. When it is absent, sort keeps its field initializer, Sort.DEFAULT.
    if (bundle.containsKey("ARG_SORT")) {
      target.sort = (Sort) bundle.getSerializable("ARG_SORT");
    }
    if (!bundle.containsKey("ARG_COLLECTION_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_ID' was not found for 'collectionId'. If this field is not required add '@NotRequired' annotation");
    }
    target.collectionId = bundle.getLong("ARG_COLLECTION_ID");
  }
}
