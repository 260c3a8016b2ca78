/*
 * Copies the two required arguments from a PlayListFragment's argument bundle into its fields, and
 * fails loudly if the bundle or either key is missing. The saved-state methods do nothing, so
 * these two fields are not restored from instance state.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

// Generated code from Pocket Knife. Do not modify!
public class PlayListFragment$$BundleAdapter<T extends PlayListFragment> implements BundleBinding<T> {

  @Override
  public void saveInstanceState(T target, Bundle state) {
  }

  @Override
  public void restoreInstanceState(T target, Bundle state) {
  }

  @Override
  public void bindArguments(T target, Bundle extras) {
    // A fragment created without setArguments reaches this check, so it throws here.
    if (extras == null) {
      throw new java.lang.IllegalStateException("Argument bundle is null");
    }
    // The key is checked first because getBoolean returns false for a missing key, so a missing
    // key would look the same as a stored false.
    if (!extras.containsKey("ARG_ADD_TO_STACK")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ADD_TO_STACK' was not found for 'addToStack'. If this field is not required add '@NotRequired' annotation");
    }
    target.addToStack = extras.getBoolean("ARG_ADD_TO_STACK");
    // Same reason as above: getLong returns 0 for a missing key.
    if (!extras.containsKey("ARG_PLAY_LIST_ID")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_PLAY_LIST_ID' was not found for 'playlistId'. If this field is not required add '@NotRequired' annotation");
    }
    target.playlistId = extras.getLong("ARG_PLAY_LIST_ID");
  }

}
