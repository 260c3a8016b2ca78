/*
 * Copies the required long extra EXTRA_PLAY_LIST_ID from an Intent into a PlayListActivity's
 * playlistId, after the base adapter has bound its own extras.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;

public class PlayListActivity$$IntentAdapter<T extends PlayListActivity> extends BaseActivity$$IntentAdapter<T> {

  @Override public void bindExtras(T target, Intent intent) {
    super.bindExtras(target, intent);
    if (intent == null) throw new IllegalStateException("intent is null");
    // A missing key throws here, so the default given to getLongExtra below is never the value
    // actually used.
    if (!intent.hasExtra("EXTRA_PLAY_LIST_ID")) throw new IllegalStateException("Required Extra with key 'EXTRA_PLAY_LIST_ID' was not found for 'playlistId'.If this is not required add '@NotRequired' annotation.");
    target.playlistId = intent.getLongExtra("EXTRA_PLAY_LIST_ID", target.playlistId);
  }
}
