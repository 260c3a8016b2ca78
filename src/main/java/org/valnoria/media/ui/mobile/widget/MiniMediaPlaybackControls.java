/*
 * A compact playback bar that mirrors the playlist manager: each constructor runs init, which
 * inflates the layout, binds views, injects dependencies and registers with the bus. Playlist and
 * progress listeners are added on attach, and those two plus the bus are removed on detach.
 * Playlist-item and playback-state callbacks decide show, hide and the loading spinner, and
 * progress updates reach the progress bar only while the bar counts as visible. Visibility is held
 * in isVisible and copied to prefs by animateVisibility, while clicks forward to the manager or
 * open the audio player screen.
 */
package org.valnoria.media.ui.mobile.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.devbrackets.android.playlistcore.event.MediaProgress;
import com.devbrackets.android.playlistcore.listener.PlaylistListener;
import com.devbrackets.android.playlistcore.listener.ProgressListener;
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.event.LiveAudioInfoEvent;
import org.valnoria.media.manager.MediaPlaylistManager;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.MediaPlaylistItem;

import pocketbus.Bus;
import pocketbus.Subscribe;
import pocketbus.ThreadMode;

public class MiniMediaPlaybackControls extends FrameLayout implements PlaylistListener<MediaPlaylistItem>, ProgressListener {

    @Inject
    Bus bus;

    @Inject
    Prefs prefs;

    @Inject
    InternalIntents internalIntents;

    @Inject
    MediaPlaylistManager mediaPlaylistManager;

    /**
     * May be absent from the inflated layout, in which case binding leaves it null, so every use
     * of it and of nextButton is null-checked.
     */
    @Nullable
    @BindView(R.id.mini_media_playback_controls_previous)
    ImageButton previousButton;

    @BindView(R.id.mini_media_playback_controls_play_pause)
    ImageButton playPauseButton;

    @Nullable
    @BindView(R.id.mini_media_playback_controls_next)
    ImageButton nextButton;

    @BindView(R.id.mini_media_playback_controls_progress)
    ProgressBar mediaProgress;

    @BindView(R.id.mini_media_playback_controls_title)
    TextView titleTextView;

    @BindView(R.id.mini_media_playback_controls_collection)
    TextView collectionTextView;

    @BindView(R.id.mini_media_playback_controls_controls_layout)
    RelativeLayout controlsLayout;

    @BindView(R.id.mini_media_playback_controls_loading_progress)
    ProgressBar loadingProgress;

    /**
     * Last visibility chosen by animateVisibility; it starts false, so the first show() that
     * passes its checks makes the view visible and writes prefs.
     */
    private boolean isVisible = false;

    public MiniMediaPlaybackControls(Context context) {
        super(context);
        // All four constructors share init, so binding, injection and bus registration happen
        // however the view is created.
        init(context);
    }

    public MiniMediaPlaybackControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniMediaPlaybackControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public MiniMediaPlaybackControls(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach rather than in init, so the manager calls back only while the view
        // is in a window; onDetachedFromWindow removes both.
        mediaPlaylistManager.registerPlaylistListener(this);
        mediaPlaylistManager.registerProgressListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the bus registration made in init at construction, not with
        // onAttachedToWindow.
        bus.unregister(this);
        mediaPlaylistManager.unRegisterPlaylistListener(this);
        mediaPlaylistManager.unRegisterProgressListener(this);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (previousButton != null) {
            previousButton.setEnabled(enabled);
        }
        playPauseButton.setEnabled(enabled);
        if (nextButton != null) {
            nextButton.setEnabled(enabled);
        }
        mediaProgress.setEnabled(enabled);

        // When enabled, runs after the loop above so previous and next end up following the
        // manager's availability.
        if (enabled) {
            disableUnsupportedButtons();
        }

        // The superclass flag is set last, after the children have been updated.
        super.setEnabled(enabled);
    }

    @OnClick(R.id.mini_media_playback_controls_previous)
    @Optional
    public void onPreviousClick() {
        mediaPlaylistManager.invokePrevious();
    }

    @OnClick(R.id.mini_media_playback_controls_play_pause)
    public void onPlayPauseClick() {
        mediaPlaylistManager.invokePausePlay();
    }

    @OnClick(R.id.mini_media_playback_controls_next)
    @Optional
    public void onNextClick() {
        mediaPlaylistManager.invokeNext();
    }

    @OnClick(R.id.mini_media_playback_controls_close)
    public void onCloseClick() {
        mediaPlaylistManager.invokeStop();
    }

    @OnClick(R.id.mini_media_playback_controls_selection_area)
    public void onOpenAudioPlayerClick() {
        internalIntents.startAudioPlayerActivity(getContext(), false);
    }

    @Override
    public boolean onPlaylistItemChanged(@Nullable MediaPlaylistItem currentItem, boolean hasNext, boolean hasPrevious) {
        // Previous and next follow the manager's flags for the new item; play/pause is left alone.
        if (nextButton != null) {
            nextButton.setEnabled(hasNext);
        }
        if (previousButton != null) {
            previousButton.setEnabled(hasPrevious);
        }

        // Media type VIDEO is hidden here regardless of state; show() additionally requires type
        // AUDIO, so any other type is never shown.
        if (currentItem == null || currentItem.getMediaType() == MediaPlaylistManager.VIDEO) {
            hide();
        } else {
            show();
            // Text is refreshed only when the item is not null and not VIDEO; a later
            // LiveAudioInfoEvent can overwrite it.
            updateDisplay(currentItem.getTitle(), currentItem.getAlbum());
        }

        return false;
    }

    @Override
    public boolean onPlaybackStateChanged(@NonNull PlaylistServiceCore.PlaybackState playbackState) {
        // PREPARING shows the bar and swaps the controls for the spinner; PLAYING restores them;
        // PAUSED only changes the icon and leaves loading as it was; any other state hides the
        // bar.
        switch (playbackState) {
            case PREPARING:
                show();
                setLoading(true);
                break;
            case PLAYING:
                playPauseButton.setImageResource(R.drawable.ic_audio_pause);
                setLoading(false);
                break;
            case PAUSED:
                playPauseButton.setImageResource(R.drawable.ic_audio_play);
                break;
            default:
                hide();
                break;
        }

        return false;
    }

    @Override
    public boolean onProgressUpdated(@NonNull MediaProgress newProgress) {
        if (isVisible) {
            // The max is set first because the secondary progress is computed from getMax(); for
            // example, a duration of 200000 with a buffer of 0.5 gives a max of 200000 and a
            // secondary progress of 100000.
            mediaProgress.setMax((int) newProgress.getDuration());
            mediaProgress.setSecondaryProgress((int) (mediaProgress.getMax() * newProgress.getBufferPercentFloat()));
            mediaProgress.setProgress((int) newProgress.getPosition());
        }

        return false;
    }

    @Subscribe(ThreadMode.MAIN)
    public void handle(LiveAudioInfoEvent event) {
        // Empty events are ignored, so the text from the current item stays in place.
        if (!event.isEmpty()) {
            // The artist goes into the collection line, where updateDisplay otherwise shows the
            // album.
            updateDisplay(event.getTitle(), event.getArtist());
        }
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void show() {
        // Showing needs both a manager that is not stopped and an AUDIO current item; otherwise
        // the call does nothing, and a visible bar stays visible.
        if (!mediaPlaylistManager.isStopped() && mediaPlaylistManager.getCurrentItemType() == MediaPlaylistManager.AUDIO) {
            animateVisibility(true);
        }
    }

    public void hide() {
        animateVisibility(false);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.widget_media_playback_controls, this);

        // In the layout editor only the inflated views appear; fields stay unbound and uninjected,
        // and nothing registers with the bus.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
            // Injection must come before bus.register, because bus is one of the injected fields.
            Injector.get().inject(this);
            bus.register(this);
        }
    }

    private void updateDisplay(@Nullable String title, @Nullable String album) {
        titleTextView.setText(title);
        // A null, empty or whitespace-only title removes the line with GONE, so the remaining line
        // takes its space.
        titleTextView.setVisibility(StringUtils.isNotBlank(title) ? View.VISIBLE : View.GONE);

        collectionTextView.setText(album);
        collectionTextView.setVisibility(StringUtils.isNotBlank(album) ? View.VISIBLE : View.GONE);
    }

    private void animateVisibility(boolean toVisible) {
        // Prefs are written only when visibility actually changes, so repeated show or hide calls
        // cost nothing.
        if (this.isVisible != toVisible) {
            this.isVisible = toVisible;
            prefs.setMiniPlayerActive(isVisible);

            setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    private void disableUnsupportedButtons() {
        if (previousButton != null) {
            previousButton.setEnabled(mediaPlaylistManager.isPreviousAvailable());
        }
        if (nextButton != null) {
            nextButton.setEnabled(mediaPlaylistManager.isNextAvailable());
        }
    }

    private void setLoading(boolean isLoading) {
        // INVISIBLE keeps the controls' space, so the bar does not change size while the spinner
        // replaces them.
        controlsLayout.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        mediaProgress.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        loadingProgress.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
    }
}
