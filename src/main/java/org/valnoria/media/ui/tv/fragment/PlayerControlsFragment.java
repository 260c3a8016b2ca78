/*
 * Drives the on-screen TV playback controls from a media playlist manager and sends the user's
 * button presses and seeks back to it. While the fragment is started, it listens to the manager
 * for item, progress and playback-state changes and to the bus for live audio info, and onStart
 * and onStop register and unregister all of these together. Playback-state changes set the
 * play/pause icon and either show the controls or schedule them to hide after a delay; key presses
 * on the control bar show them again. Media that was playing when the fragment stopped is paused,
 * and it is resumed on the next start if it is still paused.
 */
package org.valnoria.media.ui.tv.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore.PlaybackState;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.event.LiveAudioInfoEvent;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.ui.tv.activity.TVAVActivity;
import org.valnoria.media.ui.tv.widget.TvControlBar;
import org.valnoria.media.ui.tv.widget.TvControls;
import org.valnoria.media.util.MediaPlaylistItem;

import pocketbus.Bus;
import pocketbus.Subscribe;
import pocketbus.ThreadMode;

public class PlayerControlsFragment extends Fragment
        implements ProgressListener, PlaylistListener<MediaPlaylistItem> {
    /**
     * Length in milliseconds of both the fade of the screen overlay and the slide of the control
     * bar.
     */
    private static final long ANIMATION_DURATION = 250;
    /**
     * Milliseconds the controls stay up after hideDelayed is called before hide runs.
     */
    private static final long HIDE_DELAY = 3000;
    /**
     * Amount added to or subtracted from the progress bar position on each rewind or fast-forward
     * tick, in the same units as the position and duration taken from MediaProgress.
     */
    private static final int DEFAULT_SEEK_INCREMENT = 10000; //10 sec

    @Inject
    Bus bus;

    @Inject
    MediaPlaylistManager mediaPlaylistManager;

    @BindView(R.id.tv_controls)
    TvControls tvControls;

    @BindView(R.id.screen)
    View screen;

    /**
     * Holds pending delayed hides; show and hide remove every callback posted here, so a scheduled
     * hide cannot fire after the controls were shown again.
     */
    private Handler visibilityHandler = new Handler();
    /**
     * Starts false, so hide does nothing until onPlaylistItemChanged reports a non-audio item.
     */
    private boolean canViewHide;

    /**
     * Last state reported through onPlaybackStateChanged; onStop reads it to decide whether to
     * pause.
     */
    private PlaybackState currentMediaState = PlaybackState.STOPPED;
    /**
     * Set only when onStop paused playing media, so that onStart knows there is something to
     * resume.
     */
    private boolean pausedInOnStop = false;

    /**
     * Visibility that animateVisibility last animated to; it starts true because the layout begins
     * with the controls shown.
     */
    private boolean isVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before any view exists, so bus and mediaPlaylistManager are set
        // by the time onStart uses them.
        Injector.get().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_controls, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds tvControls and screen; the listener below needs tvControls, so binding must come
        // first.
        ButterKnife.bind(this, view);

        tvControls.setTvControlsListener(new ControlsListener());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Everything registered here is unregistered in onStop, so callbacks only arrive while the
        // fragment is started.
        bus.register(this);
        mediaPlaylistManager.registerPlaylistListener(this);
        mediaPlaylistManager.registerProgressListener(this);

        // Puts focus on play/pause so that D-pad input starts from that button.
        tvControls.getTvControlBar().focusButton(TvControlBar.PLAY_PAUSE_BUTTON);

        // Resumes only if the manager's state is still PAUSED; if playback was stopped or changed
        // while in the background, the flag is left set and nothing resumes.
        if (pausedInOnStop && mediaPlaylistManager.getCurrentPlaybackState() == PlaybackState.PAUSED) {
            mediaPlaylistManager.invokePausePlay();
            pausedInOnStop = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        bus.unregister(this);
        mediaPlaylistManager.unRegisterPlaylistListener(this);
        mediaPlaylistManager.unRegisterProgressListener(this);

        // invokePausePlay is used both to pause here and to resume in onStart, so it is only
        // called when the last known state is PLAYING.
        if (currentMediaState == PlaybackState.PLAYING) {
            mediaPlaylistManager.invokePausePlay();
            pausedInOnStop = true;
        }
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable MediaPlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
        // A null item leaves the buttons, titles and progress unchanged.
        if (currentItem != null) {
            // Media type AUDIO keeps the controls always visible; any other type lets them auto-hide.
            setCanHide(currentItem.getMediaType() != MediaPlaylistManager.AUDIO);

            boolean isLiveStream = currentItem.isAudioLiveStream() || currentItem.isVideoLiveStream();
            // Next and previous follow what the playlist reports, while rewind and fast-forward
            // are turned off for live audio or video streams.
            tvControls.getTvControlBar().setButtonEnabled(TvControlBar.PLAY_PAUSE_BUTTON, true);
            tvControls.getTvControlBar().setButtonEnabled(TvControlBar.NEXT_BUTTON, hasNext);
            tvControls.getTvControlBar().setButtonEnabled(TvControlBar.PREV_BUTTON, hasPrevious);
            tvControls.getTvControlBar().setButtonEnabled(TvControlBar.REW_BUTTON, !isLiveStream);
            tvControls.getTvControlBar().setButtonEnabled(TvControlBar.FF_BUTTON, !isLiveStream);
            updateDisplay(currentItem.getTitle(), currentItem.getAlbum());

            // Setting -1 clears the values left over from the previous item until the first
            // onProgressUpdated for the new item arrives.
            tvControls.setDuration(-1);
            tvControls.setProgress(-1);
        }

        return false;
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress mediaProgress) {
        tvControls.setDuration((int) mediaProgress.getDuration());
        tvControls.setProgress((int) mediaProgress.getPosition());
        // The secondary progress marks the buffered part: duration times the buffered fraction.
        // For example, 200000 at 0.25 gives 50000.
        tvControls.getProgressBar().setSecondaryProgress((int) (mediaProgress.getDuration() * mediaProgress.getBufferPercentFloat()));
        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaybackState playbackState) {
        currentMediaState = playbackState;

        // Only PLAYING shows the pause icon; every other state shows the play icon.
        switch (currentMediaState) {
            case PLAYING:    showPauseButton(); break;
            case PAUSED:     showPlayButton(); break;

            case STOPPED:    showPlayButton(); break;
            case RETRIEVING: showPlayButton(); break;
            default:         showPlayButton(); break;
        }

        // The host activity's loading indicator is shown only while the state is PREPARING or
        // RETRIEVING.
        showProgressBar(currentMediaState == PlaybackState.PREPARING || currentMediaState == PlaybackState.RETRIEVING);

        // While playing, the controls hide after HIDE_DELAY; any other state shows them and
        // cancels a pending hide.
        if (currentMediaState == PlaybackState.PLAYING) {
            hideDelayed();
        } else {
            show();
        }

        return false;
    }

    @Subscribe(ThreadMode.MAIN)
    public void handle(LiveAudioInfoEvent event) {
        // Empty events are ignored, so the title and album from the playlist item stay on screen.
        if (!event.isEmpty()) {
            updateDisplay(event.getTitle(), event.getArtist());
        }
    }

    public void showPlayButton() {
        tvControls.getTvControlBar().setPlayIcon(R.drawable.exomedia_ic_play_arrow_white);
    }

    public void showPauseButton() {
        tvControls.getTvControlBar().setPlayIcon(R.drawable.exomedia_ic_pause_white);
    }

    private void updateDisplay(String title, String album) {
        tvControls.setTitle(title);
        tvControls.setSubtitle(album);
    }

    private void seekByIncrement(int direction) {
        // The target is computed from the progress bar's position, not from the player. For
        // example, progress 5000 with direction -1 gives -5000, which is clamped to 0.
        int currentSeekPosition = tvControls.getProgressBar().getProgress() + (DEFAULT_SEEK_INCREMENT * direction);

        if (currentSeekPosition < 0) {
            currentSeekPosition = 0;
        }

        mediaPlaylistManager.invokeSeekEnded(currentSeekPosition);
    }

    private void performNextClick() {
        mediaPlaylistManager.invokeNext();
    }

    private void performPrevClick() {
        mediaPlaylistManager.invokePrevious();
    }

    private void showProgressBar(boolean show) {
        ((TVAVActivity)getActivity()).showProgress(show);
    }

    /**
     * Sets if the view visibility controls are able to hide.  When setting
     * this to false the view is also made to be visible.
     *
     * @param canHide True if the view can hide
     */
    private void setCanHide(boolean canHide) {
        // Showing here when hiding is turned off keeps audio controls from staying hidden after a
        // video item.
        canViewHide = canHide;
        if(!canHide) {
            show();
        }
    }

    /**
     * Makes the view visible for interaction if it is currently hidden.
     */
    public void show() {
        // Cancels a pending hideDelayed so the controls don't disappear right after being shown.
        visibilityHandler.removeCallbacksAndMessages(null);
        animateVisibility(true);
    }

    /**
     * Immediately hides the view if allowed.
     */
    public void hide() {
        // When hiding is not allowed, both the pending callbacks and the current visibility are
        // left as they are.
        if (canViewHide) {
            visibilityHandler.removeCallbacksAndMessages(null);
            animateVisibility(false);
        }
    }

    /**
     * Delays hiding the view for the default amount of time.
     */
    public void hideDelayed() {
        // The posted runnable calls hide, so canViewHide is checked when it fires, not when it is
        // scheduled.
        visibilityHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, HIDE_DELAY);
    }

    private void animateVisibility(boolean toVisible) {
        // Skips the call when already in the target state, so repeated calls don't restart the
        // animations.
        if (isVisible != toVisible) {
            float endAlpha     = toVisible ? 1 : 0;
            // The hidden offset moves the control bar down by the distance from its top to the
            // screen's bottom. For example, a screen bottom of 1080 and a controls top of 900 give
            // 180, which puts the bar just below the edge.
            float endTranslate = toVisible ? 0 : screen.getBottom() - tvControls.getTop();

            screen.animate().alpha(endAlpha).setDuration(ANIMATION_DURATION).start();
            tvControls.animate().translationY(endTranslate).setDuration(ANIMATION_DURATION).start();

            isVisible = toVisible;
        }
    }

    /**
     * Maps control bar callbacks to manager calls, and maps key presses to visibility changes.
     */
    private class ControlsListener implements TvControlBar.TvControlBarListener {
        @Override
        public void onRewTick() {
            // Each rewind tick steps back by one DEFAULT_SEEK_INCREMENT, and each fast-forward
            // tick steps forward by one.
            seekByIncrement(-1);
        }

        @Override
        public void onFFTick() {
            seekByIncrement(1);
        }

        @Override
        public void onClick(View view, int index) {
            // Only previous, play/pause and next act on a click; the other indexes fall through,
            // and seeking comes through the tick callbacks instead.
            switch (index) {
                case TvControlBar.PREV_BUTTON:
                    performPrevClick();
                    break;

                case TvControlBar.PLAY_PAUSE_BUTTON:
                    mediaPlaylistManager.invokePausePlay();
                    break;

                case TvControlBar.NEXT_BUTTON:
                    performNextClick();
                    break;
            }
        }

        @Override
        public boolean onKeyEvent(View view, int index, int keyCode, KeyEvent event) {
            // Any key shows the controls and schedules a new hide, which is then skipped if hiding
            // is not allowed.
            boolean wasVisible = isVisible;
            show();
            hideDelayed();
            // Consumes the key only when the controls were hidden; when visible, the control bar
            // handles the key itself.
            return !wasVisible;
        }
    }
}
