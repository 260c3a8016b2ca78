package org.valnoria.mobile.media.manager;

import android.app.Application;

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;
import com.devbrackets.android.exomedia.listener.VideoControlsSeekListener;
import com.devbrackets.android.exomedia.listener.VideoControlsVisibilityListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.devbrackets.android.exomedia.ui.widget.VideoControls;
import com.devbrackets.android.playlistcore.manager.IPlaylistItem;
import com.devbrackets.android.playlistcore.manager.ListPlaylistManager;

import javax.annotation.Nonnull;

import org.valnoria.mobile.media.api.EMVideoPlayerApi;
import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.media.service.LdsPlaylistService;

/**
 * Based on {@link ListPlaylistManager}, connecting the {@link org.valnoria.mobile.media.service.LdsPlaylistService}
 * and the video controls of an {@link EMVideoView}.
 */
public abstract class LdsPlaylistManager<I extends IPlaylistItem> extends ListPlaylistManager<I> {

    /**
     * One callbacks instance is shared by every registered video view.
     */
    protected LdsVideoViewCallbacks videoViewCallbacks = new LdsVideoViewCallbacks();

    public LdsPlaylistManager() {
        super();
    }

    public LdsPlaylistManager(Application context) {
        super(context);
    }

    /**
     * Creates a new {@link EMVideoPlayerApi} and stores it
     * for usage in the service bound to this manager
     *
     * @param videoView EMVideoView for Video rendering
     */
    @SuppressWarnings("unchecked")
    public void setVideoView(EMVideoView videoView) {
        // The old view's controls are detached first so they stop driving this manager after the
        // swap.
        if (getVideoPlayer() != null && getVideoPlayer() instanceof EMVideoPlayerApi) {
            unregisterVideoControlsListeners(((EMVideoPlayerApi) getVideoPlayer()).getVideoView());
        }

        // Passing null clears the video player and registers nothing.
        this.setVideoPlayer(videoView == null ? null : new EMVideoPlayerApi(videoView));

        if (videoView != null) {
            registerVideoControlsListeners(videoView);
        }
    }

    /**
     * Tells the bound {@link LdsPlaylistService}, if any, that the media state needs updating.
     */
    public void notifyMediaStateNeedsUpdate() {
        // No-op when no service is bound. The cast assumes the bound service is an
        // LdsPlaylistService.
        if (service != null) {
            ((LdsPlaylistService) service).notifyMediaStateNeedsUpdate();
        }
    }

    /**
     * Callbacks from the Video Controls to trigger video playback events
     */
    protected class LdsVideoViewCallbacks implements VideoControlsButtonListener, VideoControlsSeekListener, VideoControlsVisibilityListener {

        @Override
        public boolean onPlayPauseClicked() {
            // During remote (cast) playback the local player state may be stale, so the icon is
            // set from the cast state before toggling. The cast assumes videoPlayer holds an
            // EMVideoPlayerApi.
            if (getLdsCast().isPlaybackRemote()) {
                VideoControls videoControls = ((EMVideoPlayerApi) videoPlayer.get()).getVideoView().getVideoControls();
                if (videoControls != null) {
                    videoControls.updatePlayPauseImage(!getLdsCast().isPlaying());
                }
            }
            invokePausePlay();
            return true;
        }

        @Override
        public boolean onPreviousClicked() {
            invokePrevious();
            return true;
        }

        @Override
        public boolean onNextClicked() {
            invokeNext();
            return true;
        }

        @Override
        public boolean onRewindClicked() {
            // Returning false leaves rewind and fast-forward to the controls' default handling.
            return false;
        }

        @Override
        public boolean onFastForwardClicked() {
            return false;
        }

        @Override
        public void onControlsShown() {
        }

        @Override
        public void onControlsHidden() {
        }

        @Override
        public boolean onSeekStarted() {
            invokeSeekStarted();
            return true;
        }

        @Override
        public boolean onSeekEnded(int seekTimeMillis) {
            invokeSeekEnded(seekTimeMillis);
            return true;
        }
    }

    /**
     * Must never return null; onPlayPauseClicked dereferences it on every click.
     */
    @Nonnull
    protected abstract LdsCast getLdsCast();

    /**
     * Registers all the Video control Listeners
     *
     * @param videoView The video view for Video playback
     */
    private void registerVideoControlsListeners(EMVideoView videoView) {
        // Views without controls get no listeners and no error.
        if (videoView.getVideoControls() != null) {
            videoView.getVideoControls().setButtonListener(videoViewCallbacks);
            videoView.getVideoControls().setSeekListener(videoViewCallbacks);
            videoView.getVideoControls().setVisibilityListener(videoViewCallbacks);
        }
    }

    /**
     * Unregisters all the Video control Listeners
     *
     * @param videoView The video view for Video playback
     */
    private void unregisterVideoControlsListeners(EMVideoView videoView) {
        if (videoView.getVideoControls() != null) {
            videoView.getVideoControls().setButtonListener(null);
            videoView.getVideoControls().setSeekListener(null);
            videoView.getVideoControls().setVisibilityListener(null);
        }
    }
}
