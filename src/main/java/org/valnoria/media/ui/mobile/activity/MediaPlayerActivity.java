/*
 * Hosts the player for the playlist manager's current item, choosing among an audio fragment, a
 * native video fragment and a YouTube fragment, and swapping them as the playing item changes.
 * Playlist callbacks and bus subscriptions are registered only between onResume and onPause, while
 * onStart and onStop widen and narrow the manager's allowed media type. Bus events drive
 * downloads, back navigation, network-loss dialogs and the duration returned as the activity
 * result. finish restores full-sensor rotation and pops the location stack.
 */
package org.valnoria.media.ui.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.util.DeviceUtil;
import com.devbrackets.android.playlistcore.event.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.udata.locationstack.LocationStackManager;
import org.valnoria.media.event.BackEvent;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.event.VideoPlayerDurationEvent;
import org.valnoria.media.manager.MADownloadManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.task.SaveHistoryTask;
import org.valnoria.media.ui.mobile.dialog.CellDataWarningDialogFragment;
import org.valnoria.media.ui.mobile.dialog.NetworkUnavailableDialogFragment;
import org.valnoria.media.ui.mobile.fragment.AudioPlayerFragment;
import org.valnoria.media.ui.mobile.fragment.VideoPlayerFragment;
import org.valnoria.media.ui.mobile.fragment.YouTubeFragment;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.MediaPlaylistItem;
import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.ui.dialog.SimpleDialogBase;
import org.valnoria.mobile.ui.dialog.SimpleMessageDialog;
import org.valnoria.mobile.util.AsyncUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;
import pocketbus.Subscribe;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

@SuppressWarnings({"ConstantConditions", "unused"})
public class MediaPlayerActivity extends AppCompatActivity implements PlaylistListener<MediaPlaylistItem> {

    //Constants
    private static final String TAG = App.createTag(MediaPlayerActivity.class);
    // Key read by the generated intent adapter; a launching intent without it makes
    // PocketKnife.bindExtras in onCreate throw.
    public static final String EXTRA_ADD_TO_STACK = "EXTRA_ADD_TO_STACK";
    // Tags given to the native and YouTube video fragments when they replace the container.
    private static final String NATIVE_TAG = "NATIVE_TAG";
    private static final String YOUTUBE_TAG = "YOUTUBE_TAG";

    @BindExtra(EXTRA_ADD_TO_STACK) boolean addToStack;

    @Inject Analytics analytics;
    @Inject LdsLogger log;
    @Inject MediaPlaylistManager mediaPlaylistManager;
    @Inject AsyncUtil<Void> voidAsyncUtil;
    @Inject Bus bus;
    @Inject LocationStackManager stackManager;
    @Inject LdsCast ldsCast;
    @Inject MADownloadManager maDownloadManager;
    @Inject Prefs prefs;
    @Inject LdsNetworkUtil networkUtil;

    // Player fragment now in R.id.container, or null before the first item, after a removal, or
    // when an item could not be played; onPlaylistItemChanged decides swaps from its type.
    @Nullable private Fragment currentFragment = null;
    // Created in onCreate before the current item is replayed, because isYouTubeAvailable reads it
    // and treats null as unavailable.
    private DeviceUtil deviceUtil;

    // Once true, a STOPPED playback state no longer closes the screen behind the network dialog;
    // it stays true for the rest of this instance.
    private boolean showingDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must exist before any transaction targets R.id.container, and injection and
        // extra binding must come before the playlist manager is used below.
        setContentView(R.layout.activity_av);
        ButterKnife.bind(this);
        Injector.get().inject(this);
        PocketKnife.bindExtras(this);
        deviceUtil = new DeviceUtil();

        // Replays the item already playing so the matching fragment is created now; the playlist
        // listener is not registered until onResume.
        PlaylistItemChange<MediaPlaylistItem> currentItemChange = mediaPlaylistManager.getCurrentItemChange();
        if (currentItemChange != null) {
            onPlaylistItemChanged(currentItemChange.getCurrentItem(), currentItemChange.hasNext(), currentItemChange.hasPrevious());
        }

        // A network dialog restored after recreation is found by the tag it was shown with, then
        // gets an OK listener bound to this instance and is marked as showing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("NetworkUnavailableDialog");
        if (fragment instanceof NetworkUnavailableDialogFragment) {
            showingDialog = true;
            ((NetworkUnavailableDialogFragment)fragment)
                    .setOnOkClickListener(new NetworkUnavailableDialogFragment.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            finish();
                        }
                    });
        }

        analytics.postScreen("MyAudio");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The allowed media type is set to AUDIO_AND_VIDEO while this screen is visible and narrowed
        // again in onStop, so the two calls must stay paired.
        mediaPlaylistManager.setAllowedMediaType(MediaPlaylistManager.AUDIO_AND_VIDEO);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Undone in onPause, so this activity is registered for playlist callbacks and bus events
        // only while in the foreground.
        bus.register(this);
        mediaPlaylistManager.registerPlaylistListener(this);
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        mediaPlaylistManager.unRegisterPlaylistListener(this);

        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When casting, the type stays at AUDIO_AND_VIDEO after the screen goes away; on local
        // playback it drops to AUDIO.
        mediaPlaylistManager.setAllowedMediaType(ldsCast.isPlaybackRemote() ? MediaPlaylistManager.AUDIO_AND_VIDEO : MediaPlaylistManager.AUDIO);
    }

    @Override
    public void finish() {
        // After the platform finish, sets orientation back to full sensor and pops this screen's
        // entry from the location stack.
        super.finish();
        resetRotation();
        stackManager.pop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Up navigation first pops a fragment from the back stack and finishes only when there was
        // none to pop.
        if (item.getItemId() == android.R.id.home) {
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                finish();
            }

            stackManager.pop();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        stackManager.pop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass the recovery result on so the YouTube fragment can load the player
        if (requestCode == 911 && currentFragment instanceof YouTubeFragment) {
            ((YouTubeFragment)currentFragment).load();
        }
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        // A stopped playlist closes the screen unless a network dialog is up; false is returned in
        // every case.
        if (playbackState == PlaylistServiceCore.PlaybackState.STOPPED && !showingDialog) {
            finish();
            return false;
        }

        return false;
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable MediaPlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
        // Media type NONE and a null item are ignored and leave the current fragment in place.
        if (currentItem != null && currentItem.getMediaType() != MediaPlaylistManager.NONE) {
            if (currentItem.getMediaType() == MediaPlaylistManager.AUDIO) {
                // Save the history
                voidAsyncUtil.executeAsync(new SaveHistoryTask(currentItem.getLanguageId(), currentItem.getId(), currentItem.getCollectionId()), null, null);
            }

            // A swap happens only when the item's kind differs from the fragment shown: with a
            // VideoPlayerFragment showing, a local, non-downloaded VIDEO item with a youtube id
            // and blank brightcove id and media url gives swapToYouTube true, while a VIDEO item
            // with a media url leaves the fragment in place.
            boolean isAudioPlayer = currentFragment instanceof AudioPlayerFragment;
            boolean isVideoPlayer = currentFragment instanceof VideoPlayerFragment;
            boolean isYouTubePlayer = currentFragment instanceof YouTubeFragment;
            boolean swapToAudio = currentItem.getMediaType() == MediaPlaylistManager.AUDIO && !isAudioPlayer;
            boolean isYouTubeVideo = isYouTubeVideo(currentItem);
            boolean swapToVideoPlayer = currentItem.getMediaType() == MediaPlaylistManager.VIDEO && !isVideoPlayer && !isYouTubeVideo;
            boolean swapToYouTube = currentItem.getMediaType() == MediaPlaylistManager.VIDEO && !isYouTubePlayer && isYouTubeVideo;
            if (swapToAudio || swapToVideoPlayer || swapToYouTube) {
                // Passes false for addToStack; for a YouTube item, pushVideoFragment can still end
                // in the unable-to-play dialog when the service is judged unavailable.
                pushFragment(currentItem, false);
            }
        }

        return false;
    }

    /* Events */
    @Subscribe
    public void handle(final DownloadItemEvent event) {
        // No connection shows the network dialog; a connection that fails isConnected(false) while
        // warnCellData is set asks first, the two buttons differing only in the last downloadItem
        // argument; otherwise the download starts with true.
        if (networkUtil.isConnected(true)) {
            if (prefs.warnCellData() && !networkUtil.isConnected(false)) {
                CellDataWarningDialogFragment dialog = CellDataWarningDialogFragment.newInstance(true);
                dialog.setPositiveClickListener(new CellDataWarningDialogFragment.PositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        maDownloadManager.downloadItem(event.getLanguageId(), event.getItemId(), true);
                    }
                });
                dialog.setNegativeClickListener(new CellDataWarningDialogFragment.NegativeClickListener() {
                    @Override
                    public void onNegativeClick() {
                        maDownloadManager.downloadItem(event.getLanguageId(), event.getItemId(), false);
                    }
                });
                dialog.show(getSupportFragmentManager(), "CellDataWarningDialog");
            } else {
                maDownloadManager.downloadItem(event.getLanguageId(), event.getItemId(), true);
            }
        } else {
            // Shown under the tag onCreate searches for, but without an OK listener and without
            // setting showingDialog.
            NetworkUnavailableDialogFragment dialog = NetworkUnavailableDialogFragment.newInstance();
            dialog.show(getSupportFragmentManager(), "NetworkUnavailableDialog");
        }
    }

    @Subscribe
    public void handle(BackEvent event) {
        // Pops a fragment if the back stack has one, otherwise closes the screen through finish.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Subscribe
    public void handle(NetworkUnavailableEvent networkUnavailableEvent) {
        // Set before the dialog appears so a STOPPED state arriving meanwhile cannot finish the
        // activity under it.
        showingDialog = true;

        NetworkUnavailableDialogFragment dialog = NetworkUnavailableDialogFragment.newInstance();
        // Not cancelable, so OK, which finishes the activity, closes it; its tag must match the
        // lookup in onCreate for the listener to be restored.
        dialog.setCancelable(false);
        dialog.setOnOkClickListener(new NetworkUnavailableDialogFragment.OnOkClickListener() {
            @Override
            public void onOkClick() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "NetworkUnavailableDialog");
    }

    @Subscribe
    public void handle(VideoPlayerDurationEvent event) {
        // Each event replaces the pending result, so the caller receives the last reported
        // duration as the double extra RESULT_EXTRA_DURATION with RESULT_OK.
        setResult(RESULT_OK, getResultIntent(event.getDuration()));
    }

    /* Utility */
    private Intent getResultIntent(double duration) {
        Intent result = new Intent();
        result.putExtra("RESULT_EXTRA_DURATION", duration);
        return result;
    }

    private void resetRotation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    private void displayUnableToPlayDialog(final MediaPlaylistItem item) {
        SimpleMessageDialog dialog = SimpleMessageDialog.builder(R.string.dialog_title_unable_to_play_video)
                .message(getResources().getString(R.string.dialog_message_unable_to_play_video, item.getTitle()))
                .positiveButton(R.string.ok)
                .build();
        // Confirming and dismissing both stop the playlist and close the screen, so it does not
        // stay open with an empty container.
        dialog.setOnPositiveButtonClickListener(new SimpleDialogBase.OnDialogPositiveClickListener() {
            @Override
            public void onDialogPositiveClick() {
                mediaPlaylistManager.invokeStop();
                finish();
            }
        });
        dialog.setOnDismissListener(new SimpleDialogBase.OnDialogDismissListener() {
            @Override
            public void onDialogDismiss() {
                mediaPlaylistManager.invokeStop();
                finish();

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Replaces the current fragment with the player fragment for the item's media type
     *
     * @param item The MediaPlaylistItem that contains information about the media to play
     */
    private void pushFragment(MediaPlaylistItem item, boolean addToStack) {
        // The old fragment is removed synchronously first, so the field is null rather than stale
        // when the new item yields no fragment.
        if (currentFragment != null) {
            // Remove the existing fragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(currentFragment)
                    .commitNow();
            currentFragment = null;
        }

        // Types other than AUDIO and VIDEO leave the container empty with currentFragment null.
        if (item.getMediaType() == MediaPlaylistManager.AUDIO) {
            // commitNow applies the replacement before returning, so currentFragment matches the
            // container when the next playlist callback checks its type.
            currentFragment = AudioPlayerFragment.newInstance(addToStack);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, currentFragment)
                    .commitNow();
        } else if (item.getMediaType() == MediaPlaylistManager.VIDEO) {
            pushVideoFragment(item);
        }
    }

    private void pushVideoFragment(MediaPlaylistItem item) {
        // YouTube is tried first, then an item with neither brightcove id nor media url is
        // declared unplayable, and anything else goes to the native player; a VIDEO item with only
        // a youtube id on a device where isYouTubeAvailable is false reaches the dialog.
        if (isYouTubeVideo(item) && isYouTubeAvailable(this, log, prefs)) {
            currentFragment = YouTubeFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, currentFragment, YOUTUBE_TAG)
                    .commitNow();
        } else if (StringUtils.isEmpty(item.getBrightcoveId()) && StringUtils.isEmpty(item.getMediaUrl())) {
            displayUnableToPlayDialog(item);
        } else {
            currentFragment = VideoPlayerFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, currentFragment, NATIVE_TAG)
                    .commitNow();
        }
    }

    private boolean isYouTubeVideo(MediaPlaylistItem item) {
        // True only for local playback of an item that is not downloaded, has blank brightcove id
        // and media url, and has a youtube id.
        return ldsCast.isPlaybackLocal() &&
                !mediaPlaylistManager.isDownloaded(item) &&
                StringUtils.isBlank(item.getBrightcoveId()) &&
                StringUtils.isBlank(item.getMediaUrl()) &&
                !StringUtils.isEmpty(item.getYoutubeId());
    }

    public boolean isYouTubeAvailable(Context context, LdsLogger log, Prefs prefs) {
        boolean isAvailable = false;
        // The YouTube service is queried only when the device supports ExoPlayer; otherwise, or
        // while deviceUtil is null, the answer is false.
        if (deviceUtil != null && deviceUtil.supportsExoPlayer(context)) {
            YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(context);
            log.d(TAG, result.toString() + " Is User Recoverable: " + result.isUserRecoverableError());
            // SUCCESS counts as available; SERVICE_MISSING counts only while
            // prefs.triedToGetYouTube() is false; any other result counts if user recoverable.
            // SERVICE_MISSING after triedToGetYouTube is set yields false.
            isAvailable = YouTubeInitializationResult.SUCCESS == result ||
                    (YouTubeInitializationResult.SERVICE_MISSING == result ?
                            !prefs.triedToGetYouTube() :
                            result.isUserRecoverableError());
        }

        return isAvailable;
    }
}
