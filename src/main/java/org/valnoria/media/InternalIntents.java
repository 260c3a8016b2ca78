/*
 * Builds explicit intents for the program's mobile and TV screens, putting the ids and types each
 * target reads into its extras. Methods taking a Context go through start, which adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity; methods taking an Activity call it
 * directly, and the two restart methods also finish the caller. No method catches a launch
 * failure, so one reaches the caller as an exception.
 */
package org.valnoria.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.ui.mobile.activity.CollectionActivity;
import org.valnoria.media.ui.mobile.activity.MainActivity;
import org.valnoria.media.ui.mobile.activity.MediaActivity;
import org.valnoria.media.ui.mobile.activity.MediaPlayerActivity;
import org.valnoria.media.ui.mobile.activity.PlayListActivity;
import org.valnoria.media.ui.mobile.activity.PlayListSelectionActivity;
import org.valnoria.media.ui.mobile.activity.SettingsActivity;
import org.valnoria.media.ui.mobile.activity.UtilActivity;
import org.valnoria.media.ui.tv.activity.TvAVPlayerActivity;
import org.valnoria.media.ui.tv.activity.TvAboutActivity;
import org.valnoria.media.ui.tv.activity.TvArticleActivity;
import org.valnoria.media.ui.tv.activity.TvImageViewerActivity;
import org.valnoria.media.ui.tv.activity.TvSearchActivity;
import org.valnoria.media.ui.tv.activity.TvStartupActivity;

/**
 * Starts the program's own screens, each with the extras its activity binds.
 */
@Singleton
public class InternalIntents {

    @Inject
    public InternalIntents() {
    }

    /**
     * Back to the main screen, dropping the screens above it (used after the language changes).
     */
    public void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task before the main screen starts, so
        // Back cannot return to the screens that were above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The caller is finished right after the launch so it does not stay behind the new screen.
        activity.finish();
    }

    public void startCollectionActivity(Context context, CollectionQuery collectionQuery, CollectionType collectionType) {
        Intent intent = new Intent(context, CollectionActivity.class);
        // Only the collection's id is sent, not the query object.
        intent.putExtra(CollectionActivity.EXTRA_COLLECTION_ID, collectionQuery.getId());
        intent.putExtra(CollectionActivity.EXTRA_COLLECTION_TYPE, collectionType);
        start(context, intent);
    }

    public void startMediaActivity(Context context, CollectionQuery collectionQuery, CollectionType collectionType) {
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra(MediaActivity.EXTRA_COLLECTION_ID, collectionQuery.getId());
        intent.putExtra(MediaActivity.EXTRA_COLLECTION_TYPE, collectionType);
        start(context, intent);
    }

    public void startPlayListActivity(Context context, long playListId) {
        Intent intent = new Intent(context, PlayListActivity.class);
        intent.putExtra(PlayListActivity.EXTRA_PLAY_LIST_ID, playListId);
        start(context, intent);
    }

    /**
     * Either adds one item (itemId, languageId) to a chosen playlist, or, with addingPlaylist,
     * copies the whole playlist playListId into a chosen one.
     */
    public void startPlayListSelectionActivity(Context context, long itemId, long languageId, long playListId, boolean addingPlaylist) {
        Intent intent = new Intent(context, PlayListSelectionActivity.class);
        // All four extras are always put, whichever mode addingPlaylist picks.
        intent.putExtra(PlayListSelectionActivity.EXTRA_ITEM_ID, itemId);
        intent.putExtra(PlayListSelectionActivity.EXTRA_ITEM_LANGUAGE, languageId);
        intent.putExtra(PlayListSelectionActivity.EXTRA_PLAYLIST_ID, playListId);
        intent.putExtra(PlayListSelectionActivity.EXTRA_ADDING_PLAYLIST, addingPlaylist);
        start(context, intent);
    }

    public void startAudioPlayerActivity(Context context, boolean addToStack) {
        Intent intent = new Intent(context, MediaPlayerActivity.class);
        intent.putExtra(MediaPlayerActivity.EXTRA_ADD_TO_STACK, addToStack);
        start(context, intent);
    }

    /**
     * The player screen answers with the played duration, so it is started for a result.
     */
    public void startVideoPlayerActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MediaPlayerActivity.class);
        // Always false here, whereas startAudioPlayerActivity passes the caller's choice through.
        intent.putExtra(MediaPlayerActivity.EXTRA_ADD_TO_STACK, false);
        // The result comes back to this activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public void startHistoryActivity(Activity activity) {
        Intent intent = new Intent(activity, UtilActivity.class);
        // The type extra is the only difference between this and startDownloadsActivity.
        intent.putExtra(UtilActivity.EXTRA_UTIL_TYPE, UtilActivity.TYPE_HISTORY);
        activity.startActivity(intent);
    }

    public void startDownloadsActivity(Activity activity) {
        Intent intent = new Intent(activity, UtilActivity.class);
        intent.putExtra(UtilActivity.EXTRA_UTIL_TYPE, UtilActivity.TYPE_DOWNLOADS);
        activity.startActivity(intent);
    }

    public void startSettingsActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }

    /**
     * Restarts the TV program from its start screen (used to swap in a new catalog).
     */
    public void startTvStartupActivity(Activity activity) {
        Intent intent = new Intent(activity, TvStartupActivity.class);
        // Unlike startMainActivity there is no CLEAR_TOP; CLEAR_TASK with NEW_TASK already clears
        // the whole task before the start screen opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void startTvSearchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TvSearchActivity.class));
    }

    public void startTvArticleActivity(Activity activity, long languageId, long itemId, long collectionId) {
        Intent intent = new Intent(activity, TvArticleActivity.class);
        intent.putExtra(TvArticleActivity.EXTRA_LANGUAGE_ID, languageId);
        intent.putExtra(TvArticleActivity.EXTRA_ITEM_ID, itemId);
        intent.putExtra(TvArticleActivity.EXTRA_COLLECTION_ID, collectionId);
        activity.startActivity(intent);
    }

    public void startTvSlideShowActivity(Activity activity, ItemQuery itemQuery) {
        Intent intent = new Intent(activity, TvImageViewerActivity.class);
        // The three ids are read from the query, so the caller passes the item rather than
        // separate ids as with startTvArticleActivity.
        intent.putExtra(TvImageViewerActivity.EXTRA_LANGUAGE_ID, itemQuery.getLanguageId());
        intent.putExtra(TvImageViewerActivity.EXTRA_COLLECTION_ID, itemQuery.getCollectionId());
        intent.putExtra(TvImageViewerActivity.EXTRA_ITEM_ID, itemQuery.getId());
        activity.startActivity(intent);
    }

    public void startTvAboutActivity(Activity activity, ItemQuery itemQuery) {
        Intent intent = new Intent(activity, TvAboutActivity.class);
        // Only the item's type is sent.
        intent.putExtra(TvAboutActivity.EXTRA_ITEM_TYPE, itemQuery.getType());
        activity.startActivity(intent);
    }

    public void startTvPlaybackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, TvAVPlayerActivity.class));
    }

    private void start(Context context, Intent intent) {
        // Android requires NEW_TASK when starting an activity from a context that is not an
        // Activity, such as the application context; an Activity context starts it in its own
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
