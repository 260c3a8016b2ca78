package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

/**
 * Intent adapter for class: {@link BaseActivity}. Its one extra is optional: without
 * EXTRA_ADD_TO_STACK the screen keeps its default.
 */
public class BaseActivity$$IntentAdapter<T extends BaseActivity> implements IntentBinding<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    // Checked first, so an intent without the extra leaves addToStack at its field value.
    if (intent.hasExtra("EXTRA_ADD_TO_STACK")) {
      target.addToStack = intent.getBooleanExtra("EXTRA_ADD_TO_STACK", target.addToStack);
    }
  }
}
