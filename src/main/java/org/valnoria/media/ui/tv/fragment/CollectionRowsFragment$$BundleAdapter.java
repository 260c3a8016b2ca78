/*
 * Copies a CollectionRowsFragment's selection fields and launch arguments to and from Android
 * Bundles under fixed string keys. saveInstanceState writes four values and restoreInstanceState
 * reads the same four keys back. bindArguments reads the root query and the collection type from
 * the argument bundle. Each key is checked with containsKey before it is read, so a missing key
 * raises IllegalStateException rather than leaving the field at its initial value.
 */
package org.valnoria.media.ui.tv.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class CollectionRowsFragment$$BundleAdapter<T extends org.valnoria.media.ui.tv.fragment.CollectionRowsFragment> implements BundleBinding<T> {

	public void restoreInstanceState(T target, Bundle bundle) {
		// A null bundle means there is no saved state, so every field keeps its initializer, for
		// example restorePosition stays false.
		if (bundle == null) {
			return;
		}
		if (!bundle.containsKey("BUNDLE_SELECTED_ROW_INDEX")) {
			throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SELECTED_ROW_INDEX' was not found for 'selectedRowIndex'. If this field is not required add '@NotRequired' annotation");
		}
		target.selectedRowIndex = bundle.getInt("BUNDLE_SELECTED_ROW_INDEX");

		if (!bundle.containsKey("BUNDLE_SELECTED_ROW_ID")) {
			throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SELECTED_ROW_ID' was not found for 'selectedRowId'. If this field is not required add '@NotRequired' annotation");
		}
		target.selectedRowId = bundle.getInt("BUNDLE_SELECTED_ROW_ID");

		if (!bundle.containsKey("BUNDLE_RESTORE_POSITION")) {
			throw new IllegalStateException("Required Bundle value with key 'BUNDLE_RESTORE_POSITION' was not found for 'restorePosition'. If this field is not required add '@NotRequired' annotation");
		}
		target.restorePosition = bundle.getBoolean("BUNDLE_RESTORE_POSITION");

		if (!bundle.containsKey("BUNDLE_SELECTED_ITEM_INDEX")) {
			throw new IllegalStateException("Required Bundle value with key 'BUNDLE_SELECTED_ITEM_INDEX' was not found for 'selectedItemIndex'. If this field is not required add '@NotRequired' annotation");
		}
		target.selectedItemIndex = bundle.getInt("BUNDLE_SELECTED_ITEM_INDEX");

	}

	/**
	 * These keys must match the ones restoreInstanceState checks, or the next restore throws. The
	 * bundle is used without a null check.
	 */
	public void saveInstanceState(T target, Bundle bundle) {
		bundle.putInt("BUNDLE_SELECTED_ROW_INDEX", target.selectedRowIndex);
		bundle.putInt("BUNDLE_SELECTED_ROW_ID", target.selectedRowId);
		bundle.putBoolean("BUNDLE_RESTORE_POSITION", target.restorePosition);
		bundle.putInt("BUNDLE_SELECTED_ITEM_INDEX", target.selectedItemIndex);

	}

	/**
	 * A null argument bundle is an error here, unlike the silent return in restoreInstanceState.
	 */
	public void bindArguments(T target, Bundle bundle) {
		if (bundle == null) {
			throw new IllegalStateException("Argument bundle is null");
		}
		if (!bundle.containsKey("ARG_ROOT_QUERY")) {
			throw new IllegalStateException("Required Bundle value with key 'ARG_ROOT_QUERY' was not found for 'rootQuery'. If this field is not required add '@NotRequired' annotation");
		}
		// containsKey is true even when null was stored, so rootQuery can end up null, which the
		// fragment checks for.
		target.rootQuery = (org.valnoria.media.domain.catalog.rootquery.RootQuery) bundle.getSerializable("ARG_ROOT_QUERY");

		if (!bundle.containsKey("ARG_COLLECTION_TYPE")) {
			throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_TYPE' was not found for 'collectionType'. If this field is not required add '@NotRequired' annotation");
		}
		target.collectionType = (org.valnoria.media.domain.types.CollectionType) bundle.getSerializable("ARG_COLLECTION_TYPE");

	}
}
