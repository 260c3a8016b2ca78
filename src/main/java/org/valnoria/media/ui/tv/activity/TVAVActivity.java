/*
 * TV playback screen for the current item of the injected MediaPlaylistManager. Video items play
 * in the video view, from a local download when one exists and from a stream URL otherwise; other
 * items show an image in the view's preview area. onResume binds the view and registers the
 * listeners, and onPause releases them, so playback callbacks only arrive while the activity is in
 * the foreground. An error on a live stream opens a dialog. Any other error stops playback and
 * shows an error text. A network-unavailable event opens its own dialog.
 */
package org.valnoria.media.ui.tv.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.devbrackets.android.playlistcore.event.PlaylistItemChange;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.dalrevio.query.sql.SQLQueryBuilder;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.event.NetworkUnavailableEvent;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.ui.mobile.dialog.NetworkUnavailableDialogFragment;
import org.valnoria.media.ui.mobile.dialog.VideoStreamUnavailableDialogFragment;
import org.valnoria.media.ui.tv.widget.TvMediaControls;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.MediaPlaylistItem;

import pocketbus.Bus;
import pocketbus.Subscribe;

public class TVAVActivity extends BaseTvActivity implements PlaylistListener<MediaPlaylistItem> {

    /**
     * These bus and internalIntents fields hide the same-named fields in BaseTvActivity; the
     * injector sets both copies.
     */
    @Inject Bus bus;
    @Inject InternalIntents internalIntents;
    @Inject ImageQueryManager imageQueryManager;
    @Inject MediaPlaylistManager mediaPlaylistManager;
    @Inject ImageUtil imageUtil;

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.video_view)
    EMVideoView videoView;
    @BindView(R.id.video_view_error)
    TextView errorView;

    private RequestManager glideRequestManager;
    private MediaListener mediaListener = new MediaListener();
    /**
     * getScreenSize refills this same object on every call.
     */
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    private class MediaListener implements MediaPlaylistManager.MediaListener {

        @Override
        public void onCompletion() {
        }

        @Override
        public boolean onError() {
            // A live stream gets a dialog whose OK button finishes the activity. Any other item,
            // or no current item, stops playback and shows the error text in place.
            if (mediaPlaylistManager.getCurrentItem() != null && mediaPlaylistManager.getCurrentItem()
                    .isVideoLiveStream()) {
                //live stream could not be played
                VideoStreamUnavailableDialogFragment videoStreamUnavailableDialogFragment = VideoStreamUnavailableDialogFragment
                        .newInstance();
                videoStreamUnavailableDialogFragment
                        .show(getSupportFragmentManager(), "NetworkUnavailableDialog");
                videoStreamUnavailableDialogFragment.setOnOkClickListener(
                        new VideoStreamUnavailableDialogFragment.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                finish();
                            }
                        });
            } else {
                videoView.stopPlayback();
                errorView.setVisibility(View.VISIBLE);
            }
            return false;
        }

        @Override
        public void onPrepared() {
            PlaylistItemChange playlistItemChange = mediaPlaylistManager.getCurrentItemChange();
            // Only media type VIDEO starts playing on prepare; other types, or no current item, are
            // ignored.
            if (playlistItemChange == null || playlistItemChange.getCurrentItem() == null || playlistItemChange.getCurrentItem().getMediaType() != MediaPlaylistManager.VIDEO) {
                return;
            }
            // Playback starts only once the media is prepared, which follows setSource resetting
            // the view and handing it the new URI.
            videoView.start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_video_play);

        Injector.get().inject(this);
        ButterKnife.bind(this);

        // Glide requests tied to this activity's lifecycle, used to load the preview image.
        glideRequestManager = Glide.with(this);

        //lazy load the video controls
        getVideoControls();

        // Keeps the screen on while this window is shown, so the screen timeout does not interrupt
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This registers through the subclass's own bus field; BaseTvActivity separately registers
        // in onStart and unregisters in onStop.
        bus.register(this);
        // The manager drives this view only while the activity is resumed; onPause hands it null
        // again.
        mediaPlaylistManager.setVideoView(videoView);
        mediaPlaylistManager.registerPlaylistListener(this);
        mediaPlaylistManager.registerMediaListener(mediaListener);
    }

    @Override
    protected void onPause() {
        super.onPause();

        bus.unregister(this);
        mediaPlaylistManager.setVideoView(null);
        mediaPlaylistManager.unRegisterPlaylistListener(this);
        mediaPlaylistManager.unregisterMediaListener(mediaListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only destruction stops playback; onPause just detaches the view and listeners.
        mediaPlaylistManager.invokeStop();
    }

    /**
     * Returning false here means no search is started from the player.
     */
    @Override
    public boolean onSearchRequested() {
        // ignore
        return false;
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable MediaPlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
        if (currentItem != null) {
            // Every non-null item updates the controls before video or image is chosen; a null
            // item changes nothing.
            updateControls(currentItem, hasNext, hasPrevious);

            // Type VIDEO plays as video; any other type shows an image in the preview view.
            if (currentItem.getMediaType() == MediaPlaylistManager.VIDEO) {
                loadVideo();
            } else {
                // The image path gives TvMediaControls the manager; the video path does not.
                VideoControls videoControls = getVideoControls();
                if (videoControls instanceof TvMediaControls) {
                    ((TvMediaControls) videoControls).setMediaPlaylistManager(mediaPlaylistManager);
                }
                String imageRenditions = currentItem.getImageRenditions();
                // isBlank treats null, empty and whitespace-only values alike, and only then is
                // the renditions column queried for the row whose item_id matches this item.
                if (StringUtils.isBlank(imageRenditions)) {
                    // fall back to the stored renditions for this item
                    imageRenditions = imageQueryManager.findValueBySelection(String.class, "renditions",
                            "item_id=?",
                            SQLQueryBuilder.toSelectionArgs(currentItem.getId()),
                            "");
                }
                // Items that are not video load their image as the AUDIO item type into the video
                // view's preview image.
                imageUtil.loadImage(glideRequestManager, ItemType.AUDIO, imageRenditions, videoView.getPreviewImageView());
            }
        }

        return false;
    }

    private void updateControls(final MediaPlaylistItem mediaPlaylistItem, boolean hasNext, boolean hasPrevious) {
        VideoControls videoControls = getVideoControls();
        // Each button is both disabled and removed when it is unavailable. For example, the first
        // of three items gives hasNext true and hasPrevious false, so only Next shows.
        videoControls.setNextButtonEnabled(hasNext);
        videoControls.setNextButtonRemoved(!hasNext);
        videoControls.setPreviousButtonEnabled(hasPrevious);
        videoControls.setPreviousButtonRemoved(!hasPrevious);
        videoControls.setTitle(mediaPlaylistItem.getTitle());
    }

    @Nonnull
    private VideoControls getVideoControls() {
        // Existing controls are reused. A TvMediaControls is created and attached only when the
        // view has none, so every caller gets non-null controls.
        VideoControls videoControls = videoView.getVideoControls();
        if (videoControls == null) {
            videoControls = new TvMediaControls(this);
            videoView.setControls(videoControls);
        }
        return videoControls;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        return false;
    }

    //region Subscribers
    @Subscribe
    public void onNetworkUnavailableEvent(NetworkUnavailableEvent networkUnavailableEvent) {
        // Each event shows a new dialog, using the same tag as the live-stream error dialog.
        NetworkUnavailableDialogFragment networkUnavailableFragmentDialog = NetworkUnavailableDialogFragment.newInstance();
        networkUnavailableFragmentDialog.show(getSupportFragmentManager(), "NetworkUnavailableDialog");
    }
    //endregion

    public void showProgress(boolean showProgress)
    {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    private void loadVideo()
    {
        // A downloaded item plays from its local URI. Otherwise the URL is built from the item's
        // id and the current screen size, for example a width of 1920 and a height of 1080 pixels.
        boolean isVideoDownloaded = mediaPlaylistManager.isDownloaded(getVideo());

        if (isVideoDownloaded) {
            setSource(getVideo().getDownloadedMediaUri());
        } else {
            // getVideo reads the manager's current item on each call, not the item passed to
            // onPlaylistItemChanged.
            setSource(getVideo().getBrightcoveUrl(getVideo().getBrightcoveId(), getScreenSize().widthPixels, getScreenSize().heightPixels));
        }
    }

    private MediaPlaylistItem getVideo() {
        return mediaPlaylistManager.getCurrentItem();
    }

    private void setSource(String url)
    {
        // reset clears the previous media before the new URI is set, and hiding the error view
        // removes any earlier failure text.
        videoView.reset();
        videoView.setVideoURI(Uri.parse(url));
        errorView.setVisibility(View.GONE);
    }

    private DisplayMetrics getScreenSize() {
        // fill in the current display size
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The shared field is returned, so callers see the values from the most recent call.
        return displayMetrics;
    }
}
