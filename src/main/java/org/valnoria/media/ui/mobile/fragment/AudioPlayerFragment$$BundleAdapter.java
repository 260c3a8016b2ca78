/*
 * Copies the fragment's arguments into its fields: bindArguments requires a non-null bundle
 * containing ARG_ADD_TO_STACK and writes its boolean into addToStack, throwing
 * IllegalStateException otherwise; the two instance-state methods leave target and bundle
 * untouched.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class AudioPlayerFragment$$BundleAdapter<T extends AudioPlayerFragment> implements BundleBinding<T> {
  @Override
  public void saveInstanceState(T target, Bundle bundle) {
    // Purposely does nothing
  }

  @Override
  public void restoreInstanceState(T target, Bundle bundle) {
    // Purposely does nothing
  }

  @Override
  public void bindArguments(T target, Bundle bundle) {
    if (bundle == null) {
      throw new IllegalStateException("Argument bundle is null");
    }
    // Presence is checked first because getBoolean returns false for an absent key, which could
    // not be told apart from a stored false.
    if (!bundle.containsKey("ARG_ADD_TO_STACK")) {
      throw new IllegalStateException("Required Bundle value with key 'ARG_ADD_TO_STACK' was not found for 'addToStack'. If this field is not required add '@NotRequired' annotation");
    }
    target.addToStack = bundle.getBoolean("ARG_ADD_TO_STACK");
  }
}
