/*
 * Copies CollectionGridFragment state to and from Bundles: the restore flag and selected index are
 * written on save and read back on restore, and the collection query is read from the argument
 * bundle. A missing required key throws IllegalStateException naming the key and field, so the key
 * strings here must match those the fragment writes.
 */
package org.valnoria.media.ui.tv.fragment;

import android.os.Bundle;

import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;

import pocketknife.internal.BundleBinding;

public class CollectionGridFragment$$BundleAdapter<T extends CollectionGridFragment>
    implements BundleBinding<T> {

  @Override
  public void saveInstanceState(T target, Bundle state) {
    state.putBoolean("BUNDLE_RESTORE_POSITION", target.restorePosition);
    state.putInt("BUNDLE_SELECTED_ITEM_INDEX", target.selectedItemIndex);
  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {
    // A null state bundle, as on first creation, leaves both fields at their current values
    // instead of failing.
    if (state != null) {
      if (!state.containsKey("BUNDLE_RESTORE_POSITION")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_RESTORE_POSITION' was not found for 'restorePosition'. If this field is not required add '@NotRequired' annotation");
      }
      target.restorePosition = state.getBoolean("BUNDLE_RESTORE_POSITION");

      if (!state.containsKey("BUNDLE_SELECTED_ITEM_INDEX")) {
        throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SELECTED_ITEM_INDEX' was not found for 'selectedItemIndex'. If this field is not required add '@NotRequired' annotation");
      }
      target.selectedItemIndex = state.getInt("BUNDLE_SELECTED_ITEM_INDEX");
    }
  }

  @Override
  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // Only the key's presence is checked: a key present with a null value passes and sets
    // collectionQuery to null.
    if (!bundle.containsKey("COLLECTION_QUERY_ARG")) {
      throw new IllegalStateException("Required Bundle value with key 'COLLECTION_QUERY_ARG' was not found for 'collectionQuery'. If this field is not required add '@NotRequired' annotation");
    }
    target.collectionQuery = (CollectionQuery) bundle.getSerializable("COLLECTION_QUERY_ARG");
  }
}
