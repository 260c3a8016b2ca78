/*
 * Copies the four extras ProductActivity requires from its launching Intent into the activity's
 * fields, after the base adapter binds its own. Every key must be present: the first missing one
 * throws IllegalStateException, leaving the fields after it at their initial values.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;

/**
 * Intent adapter for class: {@link ProductActivity}.
 */
public class ProductActivity$$IntentAdapter<T extends ProductActivity > extends BaseActivity$$IntentAdapter<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    super.bindExtras(target, intent);
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    if (intent.hasExtra("EXTRA_COLLECTION_ID")) {
      // The default passed is the field's current value, -1 from its initializer on first binding,
      // and it is returned only if the key holds a non-long value.
      target.collectionId = intent.getLongExtra("EXTRA_COLLECTION_ID", target.collectionId);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_COLLECTION_ID' was not found for 'collectionId'.If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_ITEM_ID")) {
      target.itemId = intent.getLongExtra("EXTRA_ITEM_ID", target.itemId);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_ITEM_ID' was not found for 'itemId'.If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_LANGUAGE_ID")) {
      target.languageId = intent.getLongExtra("EXTRA_LANGUAGE_ID", target.languageId);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_LANGUAGE_ID' was not found for 'languageId'.If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_ADD_TO_STACK")) {
      // The key is a literal in ProductActivity rather than a constant, so both spellings must
      // stay identical.
      target.addToStack = intent.getBooleanExtra("EXTRA_ADD_TO_STACK", target.addToStack);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_ADD_TO_STACK' was not found for 'addToStack'.If this is not required add '@NotRequired' annotation.");
    }
  }
}
