/*
 * Shows one item's screen by binding the three id extras, injecting dependencies, reporting the
 * screen view, placing a VideoFragment in the container, saving history in the background and
 * pushing a stack layer. Bus events then drive playback, download, share and network handling. A
 * watch event first checks playback availability, then starts the player for a result. The
 * position and item that come back are reported as a finished video session. In onCreate the ids
 * must be bound before the fragment and task read them.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import java.io.Serializable;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.event.WatchVideoEvent;
import org.valnoria.media.task.PlayMediaTask;
import org.valnoria.media.task.SaveHistoryTask;
import org.valnoria.media.ui.mobile.fragment.VideoFragment;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.PlaybackAvailabilityUtil;

import pocketbus.Subscribe;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class VideoActivity extends BaseActivity {

    /**
     * The constant is named MEDIA, but its key is the item-id key, which the intent adapter reads
     * into itemId.
     */
    public static final String EXTRA_MEDIA_ID = "EXTRA_ITEM_ID";
    public static final String EXTRA_LANGUAGE_ID = "EXTRA_LANGUAGE_ID";
    public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";

    /**
     * Passed when starting the player. onActivityResult ignores results that carry any other code.
     */
    private static final int REQUEST_CODE = 101;
    /**
     * Keys of the player's result: a playback position in seconds as a double, and a Serializable
     * ItemQuery.
     */
    public static final String RESULT_EXTRA_DURATION = "RESULT_EXTRA_DURATION";
    public static final String RESULT_EXTRA_MEDIA = "RESULT_EXTRA_MEDIA";

    @BindExtra(EXTRA_MEDIA_ID) long itemId;
    @BindExtra(EXTRA_LANGUAGE_ID) long languageId;
    @BindExtra(EXTRA_COLLECTION_ID) long collectionId;

    @Inject Analytics analytics;
    @Inject PlaybackAvailabilityUtil playbackAvailabilityUtil;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This throws if any of the three required extras is missing, so the fragment and the
        // history task below always get real ids.
        PocketKnife.bindExtras(this);
        Injector.get().inject(this);

        analytics.postScreen("Video");

        Fragment fragment = VideoFragment.newInstance(languageId, itemId, collectionId, addToStack);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commit();

        // History is saved off the main thread with the same three ids that were handed to the
        // fragment.
        voidAsyncUtil.executeAsync(new SaveHistoryTask(languageId, itemId, collectionId), new Void[]{null, null});

        pushNextLayer(stackLayer, addToStack);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = false;
        // The Up button pops a fragment back-stack entry if there is one and otherwise finishes.
        // In both cases it pops the location stack once and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                finish();
            }
            stackManager.pop();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // NaN marks a missing position, and it is still passed on to analytics.
            double positionSec = data.getDoubleExtra(RESULT_EXTRA_DURATION, Double.NaN);
            Serializable serializable = data.getSerializableExtra(RESULT_EXTRA_MEDIA);
            // instanceof also rejects a missing extra, so nothing is reported in that case.
            if (serializable instanceof ItemQuery) {
                ItemQuery itemQuery = (ItemQuery) serializable;
                analytics.postVideoSessionEnded(itemQuery, positionSec);
            }
        }
    }

    @Subscribe
    public void onWatchVideoEvent(WatchVideoEvent watchVideoEvent) {
        final boolean isLiveStream = watchVideoEvent.getItemQuery().isVideoLiveStream();
        // Availability is checked for this activity's itemId and languageId, not for the ids in
        // the event's query.
        playbackAvailabilityUtil.checkPlaybackAvailability(getSupportFragmentManager(), itemId, languageId, new PlaybackAvailabilityUtil.OnPlaybackAvailabilityCallbacks() {
            @Override
            public void onPlaybackAvailable(long genericItemId, long languageId) {
                // The callback's languageId parameter shadows the field, so the task gets the id
                // reported by the availability check.
                voidAsyncUtil.executeAsync(new PlayMediaTask(
                        VideoActivity.this,
                        genericItemId, isLiveStream ? -1 : collectionId, languageId,
                        false, false
                ), new Void[]{null, null});
                internalIntents.startVideoPlayerActivity(VideoActivity.this, REQUEST_CODE);
                // Passing 0, 0 turns off the enter and exit animations.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onPlaybackNotAvailable(long genericItemId, long languageId) {
                // If the item can't be played, the whole screen closes.
                finish();
            }
        });
    }

    @Subscribe
    public void onDownloadItemEvent(DownloadItemEvent downloadItemEvent) {
        downloadItem(downloadItemEvent.getLanguageId(), downloadItemEvent.getItemId());
    }

    @Subscribe
    public void onShareItemEvent(ShareItemEvent shareItemEvent) {
        shareItem(shareItemEvent);
    }

    @Subscribe
    @Override
    public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent) {
        super.onNetworkUnavailableEvent(networkUnavailableEvent);
    }

}
