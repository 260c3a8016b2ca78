/*
 * Copies the four fragment arguments from the Bundle into PurchaseDialogFragment's fields when
 * PocketKnife.bindArguments is called. Saving and restoring instance state are no-ops. Binding
 * fails fast with IllegalStateException if the bundle is null or if any key is absent. The keys
 * are checked in a fixed order (item id, store id, source, title), and the exception names the
 * first key that is missing.
 */
package org.valnoria.media.ui.mobile.dialog

import android.os.Bundle

import pocketknife.internal.BundleBinding

class `PurchaseDialogFragment$$BundleAdapter`<T : PurchaseDialogFragment> : BundleBinding<T> {

  override fun saveInstanceState(target: T, bundle: Bundle) {

  }

  override fun restoreInstanceState(target: T, bundle: Bundle?) {

  }

  override fun bindArguments(target: T, bundle: Bundle?) {
    if (bundle == null) {
      throw IllegalStateException("Argument bundle is null")
    }

    // Only checks that the key is present, so a key stored with a null value passes and its value
    // is still assigned.
    if (!bundle.containsKey("ARG_ITEM_ID")) {
      throw IllegalStateException("Required Bundle value with key 'ARG_ITEM_ID' was not found for 'itemId'. If this field is not required add '@NotRequired' annotation")
    } else {
      target.itemId = bundle.getLong("ARG_ITEM_ID")
    }

    if (!bundle.containsKey("ARG_STORE_ID")) {
      throw IllegalStateException("Required Bundle value with key 'ARG_STORE_ID' was not found for 'storeId'. If this field is not required add '@NotRequired' annotation")
    } else {
      target.storeId = bundle.getString("ARG_STORE_ID")
    }

    if (!bundle.containsKey("ARG_SOURCE")) {
      throw IllegalStateException("Required Bundle value with key 'ARG_SOURCE' was not found for 'source'. If this field is not required add '@NotRequired' annotation")
    } else {
      target.source = bundle.getString("ARG_SOURCE")
    }

    if (!bundle.containsKey("ARG_TITLE")) {
      throw IllegalStateException("Required Bundle value with key 'ARG_TITLE' was not found for 'title'. If this field is not required add '@NotRequired' annotation")
    } else {
      target.title = bundle.getString("ARG_TITLE")
    }
  }
}
