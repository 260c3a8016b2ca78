/*
 * Copies the required EXTRA_ADD_TO_STACK boolean from the launching intent into addToStack,
 * throwing IllegalStateException when the intent is null or lacks that key.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class MediaPlayerActivity$$IntentAdapter<T extends MediaPlayerActivity> implements IntentBinding<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }

    if (!intent.hasExtra("EXTRA_ADD_TO_STACK")) {
      throw new IllegalStateException(
          "Required Extra with key 'EXTRA_ADD_TO_STACK' was not found for 'addToStack'."
          + "If this is not required add '@NotRequired' annotation.");
    }
    // The fallback argument is never returned, since the key's presence was checked just above.
    target.addToStack = intent.getBooleanExtra("EXTRA_ADD_TO_STACK", target.addToStack);
  }
}
