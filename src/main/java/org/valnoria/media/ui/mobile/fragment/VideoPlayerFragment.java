/*
 * Plays the current video of the shared MediaPlaylistManager in an EMVideoView and moves the
 * screen in and out of fullscreen. onActivityCreated sets up the controls, schedules the first
 * fullscreen check and asks the manager to play; onResume hands the view and this fragment's
 * listeners to the manager, and onPause takes them back, saves the playback position and pauses.
 * When the playlist reports a new video item, the fragment loads the local file or stream URL and
 * posts a start event to analytics, while MediaListener posts the end event, starts the view once
 * prepared and shows errors. FullscreenCallbacks retries every three seconds until the video
 * plays, and the cast listener leaves fullscreen while a session is active.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;
import com.google.android.gms.cast.framework.CastSession;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.udata.playbackposition.PlaybackPositionManager;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.ui.mobile.dialog.VideoStreamUnavailableDialogFragment;
import org.valnoria.media.util.Analytics;
import org.valnoria.media.util.MediaPlaylistItem;
import org.valnoria.media.util.StringUtil;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.media.cast.LdsCastSessionListener;
import org.valnoria.mobile.ui.dialog.SimpleDialogBase;
import org.valnoria.mobile.ui.dialog.SimpleMessageDialog;

import pocketbus.Bus;

public class VideoPlayerFragment extends Fragment implements PlaylistListener<MediaPlaylistItem> {
    /**
     * Delay in milliseconds before each fullscreen check; the first check runs 3000 ms after
     * onActivityCreated and each retry waits the same again.
     */
    public static final int FULLSCREEN_DELAY_MILLIS = 3000;

    @Inject
    PlaybackPositionManager playbackPositionManager;
    @Inject
    ItemQueryManager itemQueryManager;
    @Inject
    MediaPlaylistManager mediaPlaylistManager;
    @Inject
    Analytics analytics;
    @Inject
    Bus bus;
    @Inject
    LdsCast ldsCast;

    @BindView(R.id.video_view)
    EMVideoView videoView;
    @BindView(R.id.video_view_error)
    TextView errorView;

    /**
     * Created in onActivityCreated only on Honeycomb and later; setUiFlags attaches it to the
     * decor view each time the flags change.
     */
    private FullScreenListener fullScreenListener;
    /**
     * Catalog entry set when a start event is posted; MediaListener.onCompletion reuses it for the
     * end event and looks one up only while it is still null.
     */
    private ItemQuery itemQuery;

    /**
     * Records whether the video was playing when onPause ran, so onResume restarts only a video
     * the user had not paused.
     */
    private boolean pausedInOnPause = false;

    // Fullscreen handling
    private Handler fullscreenHandler = new Handler();
    /**
     * The same Runnable instance is always posted, so the single removeCallbacks in onDestroy
     * cancels whichever check is pending.
     */
    private FullscreenCallbacks fullscreenCallbacks = new FullscreenCallbacks();
    private CastSessionManagerListener castSessionManagerListener = new CastSessionManagerListener();
    /**
     * The media and cast listeners are created once, because the instance passed to unregister in
     * onPause must be the one registered in onResume.
     */
    private MediaListener mediaListener = new MediaListener();

    public static VideoPlayerFragment newInstance() {
        return new VideoPlayerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate so the @Inject fields are set before onActivityCreated and
        // the playlist callbacks use them.
        Injector.get().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        // Binding here makes videoView and errorView available to onActivityCreated and every
        // later callback.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            fullScreenListener = new FullScreenListener();
        }

        // Prevent the screen from automatically locking after a certain amount of inactivity
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Runs before the setCanHide call below, so the view has controls even if the layout
        // supplied none.
        configureVideoView();

        // Keep the controls visible until playback is running
        if (videoView.getVideoControls() != null) {
            videoView.getVideoControls().setCanHide(false);
        }

        // Setup the fullscreen handler callbacks
        fullscreenHandler.postDelayed(fullscreenCallbacks, FULLSCREEN_DELAY_MILLIS);

        startPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches the view and both listeners from the shared manager; onResume attaches them
        // again in the same order.
        mediaPlaylistManager.setVideoView(null);
        mediaPlaylistManager.unRegisterPlaylistListener(this);
        mediaPlaylistManager.unregisterMediaListener(mediaListener);

        saveCurrentPosition();

        // Read before pausing, because after videoView.pause the view would no longer report that
        // it is playing.
        pausedInOnPause = videoView.isPlaying();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        ldsCast.unregisterCastSessionListener(castSessionManagerListener);
        // Lets the screen lock again while the player is not in the foreground.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        mediaPlaylistManager.setVideoView(videoView);
        mediaPlaylistManager.registerPlaylistListener(this);
        mediaPlaylistManager.registerMediaListener(mediaListener);

        if (pausedInOnPause) {
            if (!videoView.isPlaying()) {
                videoView.start();
            }
        }
        ldsCast.registerCastSessionListener(castSessionManagerListener);
        // While a cast device is attached the phone screen may sleep, matching what
        // onApplicationConnected does.
        if (!ldsCast.isAttached()) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Restores the system bars and cancels a pending fullscreen check so the Handler does not
        // run it after the fragment is destroyed.
        exitFullscreen();
        fullscreenHandler.removeCallbacks(fullscreenCallbacks);
    }

    // Listen for changes to the playlist so we can load and prepare the new item
    @Override
    public boolean onPlaylistItemChanged(@Nullable MediaPlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
        // Media type 2 is video
        if (currentItem != null && currentItem.getMediaType() == MediaPlaylistManager.VIDEO) {
            // Load the video
            boolean cast = !mediaPlaylistManager.isDownloaded(currentItem) && !StringUtil.isEmpty(currentItem.getYoutubeId());
            // A video that is not downloaded but has a YouTube id is not loaded into the view
            // here; any other video item still goes through canPlayMedia, which can refuse a live
            // stream on old devices.
            if (!cast && canPlayMedia(currentItem)) {
                // Prepare the video view
                videoView.reset();

                loadVideo();

                // Send analytics tracking info
                itemQuery = itemQueryManager.findById(currentItem.getLanguageId(), currentItem.getId());
                // A missing duration is sent as 0, so an item without a duration posts a start
                // event with start 0.0 and duration 0.0.
                Float duration = itemQuery.getDuration();
                if (duration == null) {
                    duration = 0f;
                }
                analytics.postVideoPlaybackStarted(itemQuery, 0.0, duration.floatValue());
            }

            // The previous and next buttons are shown and enabled only when the playlist has a
            // neighbour; with a single item they keep whatever state they already had.
            if (videoView.getVideoControls() != null && (hasPrevious || hasNext)) {
                videoView.getVideoControls().setPreviousButtonRemoved(false);
                videoView.getVideoControls().setNextButtonRemoved(false);
                videoView.getVideoControls().setPreviousButtonEnabled(hasPrevious);
                videoView.getVideoControls().setNextButtonEnabled(hasNext);
            }
        }
        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        // Only PREPARING and PLAYING change the loading indicator; every other state leaves it as
        // it is.
        switch (playbackState) {
            case PREPARING: {
                showLoading(true);
                break;
            }
            case PLAYING: {
                showLoading(false);
                break;
            }
        }
        return false;
    }

    private void showLoading(boolean show) {
        VideoControls videoControls = videoView.getVideoControls();
        if (videoControls != null) {
            if (show) {
                videoControls.showLoading(true);
            } else {
                videoControls.finishLoading();
            }
        }
    }

    // Playback
    private void startPlayback() {
        // Does nothing when the playlist has no current item.
        MediaPlaylistItem currentItem = mediaPlaylistManager.getCurrentItem();
        if (currentItem != null) {
            mediaPlaylistManager.play(0, false);
        }
    }

    private void saveCurrentPosition() {
        MediaPlaylistItem videoItem = getVideo();
        if (videoItem == null) {
            return;
        }
        // Stores the view's current position under the item's id and language id; with no current
        // item nothing is saved.
        int position = videoView.getCurrentPosition();
        playbackPositionManager.setPlaybackPosition(videoItem.getId(), videoItem.getLanguageId(), position);
    }

    private MediaPlaylistItem getVideo() {
        return mediaPlaylistManager.getCurrentItem();
    }

    /**
     * Downloaded items play from their local URI and others from their media URL; getVideo is read
     * again on each use, so this follows the manager's current item, including when a cast session
     * ends.
     */
    private void loadVideo() {
        boolean isDownloaded = mediaPlaylistManager.isDownloaded(getVideo());
        if (isDownloaded) {
            setSource(getVideo().getDownloadedMediaUri());
        } else {
            setSource(getVideo().getMediaUrl());
        }
    }

    private void configureVideoView() {
        // Reuses controls the view already has and creates mobile controls only when it has none,
        // then makes sure the previous and next buttons are present.
        VideoControls videoControls = videoView.getVideoControls();
        if (videoControls == null) {
            videoControls = new VideoControlsMobile(getActivity());
            videoView.setControls(videoControls);
        }
        videoControls.setEnabled(true);
        videoControls.setNextButtonRemoved(false);
        videoControls.setPreviousButtonRemoved(false);
    }

    private void setSource(String mediaUri) {
        videoView.reset();
        videoView.setVideoURI(Uri.parse(mediaUri));
        // Hides the error text that MediaListener.onError shows, so each new source starts without
        // a stale error.
        errorView.setVisibility(View.GONE);
    }

    private boolean canPlayMedia(MediaPlaylistItem playlistItem) {
        // Don't allow playing live streams on devices below ice cream sandwich
        if (playlistItem.isVideoLiveStream() && !canLiveStream()) {
            // The dialog's OK button finishes the whole activity, and returning false tells
            // onPlaylistItemChanged to skip loading and analytics.
            SimpleMessageDialog dialog = SimpleMessageDialog.builder(R.string.no)
                    .message(R.string.unable_to_live_stream)
                    .positiveButton(R.string.ok)
                    .build();

            dialog.setOnPositiveButtonClickListener(new SimpleDialogBase.OnDialogPositiveClickListener() {
                @Override
                public void onDialogPositiveClick() {
                    VideoPlayerFragment.this.getActivity().finish();
                }
            });
            dialog.show(getFragmentManager());
            return false;
        }
        return true;
    }

    // Fullscreen code

    private void enterFullscreen() {
        // Does nothing once the fragment is detached, since getActivity then returns null.
        Activity activity = getActivity();
        if (activity != null) {
            // Phones are switched to landscape for fullscreen
            if (getResources().getBoolean(R.bool.phone)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }

            // Hide the controls, then the system bars
            if (videoView.getVideoControls() != null) {
                // A delay of 0 hides the controls at once, before the system bars are hidden.
                videoView.getVideoControls().hideDelayed(0);
            }
            setUiFlags(true);
        }
    }

    private void exitFullscreen() {
        setUiFlags(false);
    }

    /**
     * Determines if the device can live stream.
     * This is based on API version.
     * <p>
     * For now, we only support this on ICS+ devices
     *
     * @return True if the video view can live stream
     */
    private boolean canLiveStream() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Enables the fullscreen flags if fullscreen is true
     *
     * @param fullscreen True if the fullscreen flags should be enabled
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void setUiFlags(final boolean fullscreen) {
        // Below Ice Cream Sandwich this does nothing; otherwise every call reattaches
        // fullScreenListener along with the new flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            View decorView = getDecorView();
            if (decorView != null) {
                // Based on the current constraints determine the desired ui visibility flags
                decorView.setSystemUiVisibility(fullscreen ? getFullscreenUiFlags() : View.SYSTEM_UI_FLAG_VISIBLE);

                decorView.setOnSystemUiVisibilityChangeListener(fullScreenListener);
            }
        }
    }

    private View getDecorView() {
        Activity activity = getActivity();
        return activity != null ?
                activity.getWindow().getDecorView() :
                null;
    }

    private DisplayMetrics getScreenSize() {
        return new DisplayMetrics();
    }

    /**
     * Generates the flags for Fullscreen mode in Android 4.0 and above.<br>
     * <b>These flags have no effect pre 4.0</b><br>
     *
     * @return The fullscreen flags
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private int getFullscreenUiFlags() {
        // On Ice Cream Sandwich only low profile and hide navigation are set; from Jelly Bean on,
        // layout stable, layout hide navigation, layout fullscreen and fullscreen are added, and
        // repeating hide navigation in the OR changes nothing.
        int flags = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        return flags;
    }


    /**
     * Registered with the manager only between onResume and onPause.
     */
    private class MediaListener implements MediaPlaylistManager.MediaListener {

        @Override
        public void onCompletion() {
            MediaPlaylistItem currentItem = mediaPlaylistManager.getCurrentItem();
            // Looks up the catalog entry only when no start event set it, so an end event can
            // still be sent for a video that skipped the analytics branch of
            // onPlaylistItemChanged.
            if (itemQuery == null && currentItem != null) {
                itemQuery = itemQueryManager.findById(currentItem.getLanguageId(), currentItem.getId());
            }

            // Both values come from the view and are widened to double for the analytics call.
            double endTime = videoView.getCurrentPosition();
            double duration = videoView.getDuration();

            // No end event is posted when there was neither a stored entry nor a current item to
            // look one up from.
            if (itemQuery != null) {
                analytics.postVideoPlaybackEnded(itemQuery, endTime, duration);
            }
        }

        @Override
        public void onPrepared() {
            // Playback starts as soon as the media is ready, with no tap needed, and the loading
            // indicator is cleared first.
            showLoading(false);
            videoView.start();
        }

        @Override
        public boolean onError() {
            // An error on a live stream shows a dialog whose OK button closes the activity; any
            // other error stops playback, disables the controls and shows the error text until
            // setSource hides it again.
            if (mediaPlaylistManager.getCurrentItem() != null && mediaPlaylistManager.getCurrentItem().isVideoLiveStream()) {
                VideoStreamUnavailableDialogFragment dialog = VideoStreamUnavailableDialogFragment.newInstance();
                dialog.show(getFragmentManager(), "NetworkUnavailableDialog");
                dialog.setOnOkClickListener(new VideoStreamUnavailableDialogFragment.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        VideoPlayerFragment.this.getActivity().finish();
                    }
                });
            } else {
                videoView.stopPlayback();

                if (videoView.getVideoControls() != null) {
                    videoView.getVideoControls().setEnabled(false);
                }

                errorView.setVisibility(View.VISIBLE);
            }
            return false;
        }
    }

    private class FullscreenCallbacks implements Runnable {
        @Override
        public void run() {
            // Reschedules itself while the video is not playing; if playback starts 7 s after
            // onActivityCreated, the checks at 3 s and 6 s reschedule and the one at 9 s lets the
            // controls hide and enters fullscreen without rescheduling.
            if (!videoView.isPlaying()) {
                fullscreenHandler.postDelayed(fullscreenCallbacks, FULLSCREEN_DELAY_MILLIS);
            } else {
                if (videoView.getVideoControls() != null) {
                    videoView.getVideoControls().setCanHide(true);
                }
                enterFullscreen();
            }
        }
    }

    /**
     * Leaves fullscreen while casting and returns to it when the cast session ends or fails.
     */
    private class CastSessionManagerListener extends LdsCastSessionListener {

        /**
         * Ending a session and both failure callbacks share onApplicationDisconnected, while
         * starting and resuming share onApplicationConnected.
         */
        @Override
        public void onSessionEnded(@NonNull CastSession castSession, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionResumed(@NonNull CastSession castSession, boolean wasSuspended) {
            onApplicationConnected(castSession);
        }

        @Override
        public void onSessionResumeFailed(@NonNull CastSession castSession, int error) {
            onApplicationDisconnected();
        }

        @Override
        public void onSessionStarted(@NonNull CastSession castSession, @NonNull String sessionId) {
            onApplicationConnected(castSession);
        }

        @Override
        public void onSessionStartFailed(@NonNull CastSession castSession, int error) {
            onApplicationDisconnected();
        }

        private void onApplicationConnected(CastSession castSession) {
            // Leaving fullscreen and keeping the controls visible leaves the phone's player usable
            // while playback happens on the cast device.
            exitFullscreen();
            if (videoView.getVideoControls() != null) {
                videoView.getVideoControls().setCanHide(false);
            }

            //The device should be allowed to go to sleep
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        private void onApplicationDisconnected() {
            // Reloads the current item's source, which resets the view, then returns to fullscreen
            // and lets the controls hide again.
            loadVideo();
            enterFullscreen();
            if (videoView.getVideoControls() != null) {
                videoView.getVideoControls().setCanHide(true);
            }

            //Make sure the device doesn't go to sleep
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private class FullScreenListener implements View.OnSystemUiVisibilityChangeListener {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Reacts only when the fullscreen flag has been cleared, such as when the system bars
            // come back: the controls are shown and a new check is scheduled, which re-enters
            // fullscreen 3000 ms later if the video is playing; without controls nothing is
            // scheduled.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                if (videoView.getVideoControls() != null) {
                    videoView.getVideoControls().show();
                    fullscreenHandler.postDelayed(fullscreenCallbacks, FULLSCREEN_DELAY_MILLIS);
                }
            }
        }
    }
}
