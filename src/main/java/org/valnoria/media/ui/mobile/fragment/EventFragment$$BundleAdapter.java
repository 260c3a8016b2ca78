/*
 * Copies the four required arguments from a fragment's argument bundle into the matching
 * EventFragment fields. It throws IllegalStateException if the bundle is null or any key is
 * missing. Keys are checked one at a time, so fields read before the first missing key stay
 * assigned. Saving and restoring instance state do nothing here.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class EventFragment$$BundleAdapter<T extends EventFragment> implements BundleBinding<T> {
  @Override public void saveInstanceState(T target, Bundle state) {
  }

  @Override public void restoreInstanceState(T target, Bundle state) {
  }

  @Override public void bindArguments(T target, Bundle args) {
    if (args == null) throw new IllegalStateException("Argument bundle is null");
    // containsKey is checked first because getLong returns 0 for an absent key, which could not be
    // told apart from a real value of 0.
    if (!args.containsKey("ARG_ITEM_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ITEM_ID' was not found for 'itemId'. If this field is not required add '@NotRequired' annotation");
    }
    target.itemId = args.getLong("ARG_ITEM_ID");
    if (!args.containsKey("ARG_LANGUAGE_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_LANGUAGE_ID' was not found for 'languageId'. If this field is not required add '@NotRequired' annotation");
    }
    target.languageId = args.getLong("ARG_LANGUAGE_ID");
    if (!args.containsKey("ARG_ADD_TO_STACK")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ADD_TO_STACK' was not found for 'addToStack'. If this field is not required add '@NotRequired' annotation");
    }
    target.addToStack = args.getBoolean("ARG_ADD_TO_STACK");
    if (!args.containsKey("ARG_COLLECTION_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_COLLECTION_ID' was not found for 'collectionId'. If this field is not required add '@NotRequired' annotation");
    }
    target.collectionId = args.getLong("ARG_COLLECTION_ID");
  }
}
