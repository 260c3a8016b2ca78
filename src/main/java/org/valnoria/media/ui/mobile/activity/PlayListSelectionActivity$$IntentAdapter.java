/*
 * Copies the four extras that PlayListSelectionActivity requires from its launching Intent into
 * the activity's fields, after the base adapter has bound the fields it handles. Each key is
 * checked with hasExtra first, and the first one that is absent throws IllegalStateException, so
 * every launch must carry all four.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;

/**
 * Intent adapter for class: {@link PlayListSelectionActivity}.
 */
public class PlayListSelectionActivity$$IntentAdapter<T extends PlayListSelectionActivity > extends BaseActivity$$IntentAdapter<T> {
  @Override
  public void bindExtras(T target, Intent intent) {
    super.bindExtras(target, intent);
    // The null check runs only after super.bindExtras has already been given the intent.
    if (intent == null) {
      throw new IllegalStateException("intent is null");
    }
    if (intent.hasExtra("EXTRA_PLAYLIST_ID")) {
      // The field's current value is only a fallback here: if the key holds a non-long value,
      // getLongExtra returns it, so an int extra of 5 leaves playListId as it was.
      target.playListId = intent.getLongExtra("EXTRA_PLAYLIST_ID", target.playListId);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_PLAYLIST_ID' was not found for 'playListId'.If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_ITEM_ID")) {
      target.itemId = intent.getLongExtra("EXTRA_ITEM_ID", target.itemId);
    } else {
      // A missing key stops binding at this point, after playListId is set and before
      // isAddingPlaylist and languageId are read.
      throw new IllegalStateException("Required Extra with key 'EXTRA_ITEM_ID' was not found for 'itemId'.If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_ADDING_PLAYLIST")) {
      target.isAddingPlaylist = intent.getBooleanExtra("EXTRA_ADDING_PLAYLIST", target.isAddingPlaylist);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_ADDING_PLAYLIST' was not found for 'isAddingPlaylist'.If this is not required add '@NotRequired' annotation.");
    }
    if (intent.hasExtra("EXTRA_ITEM_LANGUAGE")) {
      target.languageId = intent.getLongExtra("EXTRA_ITEM_LANGUAGE", target.languageId);
    } else {
      throw new IllegalStateException("Required Extra with key 'EXTRA_ITEM_LANGUAGE' was not found for 'languageId'.If this is not required add '@NotRequired' annotation.");
    }
  }
}
