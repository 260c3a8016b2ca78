/*
 * Copies the three required long extras from the launching Intent into a VideoActivity's fields,
 * after the base adapter has bound its own extras. It throws IllegalStateException if the intent
 * is null or any of the three keys is absent.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;

public class VideoActivity$$IntentAdapter<T extends VideoActivity> extends BaseActivity$$IntentAdapter<T> {

  @Override
  public void bindExtras(T target, Intent intent) {
    super.bindExtras(target, intent);
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    // This key string is the value of VideoActivity.EXTRA_MEDIA_ID, and it fills the itemId field.
    if (intent.hasExtra("EXTRA_ITEM_ID")) {
      // Because hasExtra has already passed, the field's current value only comes back as the
      // fallback if the stored extra isn't a long.
      target.itemId = intent.getLongExtra("EXTRA_ITEM_ID", target.itemId);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_ITEM_ID' was not found for 'itemId'."
          + "If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_LANGUAGE_ID")) {
      target.languageId = intent.getLongExtra("EXTRA_LANGUAGE_ID", target.languageId);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_LANGUAGE_ID' was not found for 'languageId'."
          + "If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_COLLECTION_ID")) {
      target.collectionId = intent.getLongExtra("EXTRA_COLLECTION_ID", target.collectionId);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_COLLECTION_ID' was not found for 'collectionId'."
          + "If this is not required add '@NotRequired' annotation.");
    }
  }
}
