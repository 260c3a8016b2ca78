/*
 * Copies RootProductListFragment's arguments out of a Bundle into its fields. The save and restore
 * methods are empty because no saved-state fields are handled. bindArguments requires the
 * collection type and id, and treats the add-to-stack flag as optional.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import org.valnoria.media.domain.types.CollectionType;

import pocketknife.internal.BundleBinding;

public class RootProductListFragment$$BundleAdapter<T extends org.valnoria.media.ui.mobile.fragment.RootProductListFragment> implements BundleBinding<T> {

  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle arguments) {
    // A missing bundle is reported as IllegalStateException, not a NullPointerException.
    if (arguments == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    if (!arguments.containsKey("ARG_COLLECTION_TYPE")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_TYPE' was not found for 'collectionType'. If this field is not required add '@NotRequired' annotation");
    }
    // A null stored under this key passes the containsKey check and leaves collectionType null.
    target.collectionType = (CollectionType) arguments.getSerializable("ARG_COLLECTION_TYPE");
    if (arguments.containsKey("ARG_ADD_TO_STACK")) {
      // Passing the current field as the default keeps it unchanged if the stored value is not a
      // boolean.
      target.addToStack = arguments.getBoolean("ARG_ADD_TO_STACK", target.addToStack);
    }
    // Checked first because getLong alone would quietly return 0 for a missing key.
    if (!arguments.containsKey("ARG_COLLECTION_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_ID' was not found for 'collectionId'. If this field is not required add '@NotRequired' annotation");
    }
    target.collectionId = arguments.getLong("ARG_COLLECTION_ID");
  }
}
