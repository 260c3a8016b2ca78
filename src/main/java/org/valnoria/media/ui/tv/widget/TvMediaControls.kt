/*
 * Leanback TV control view that sends button presses to a MediaPlaylistManager and redraws itself
 * from that manager's playlist and progress callbacks. Assigning mediaPlaylistManager moves the
 * listener registrations from the old manager to the new one, then refreshes the title, the
 * next/previous buttons and the live-stream display through updateControls. Each item change
 * re-arms shouldSetDuration, so the first progress update with a positive duration sets the seek
 * bar range. Later updates only move the position, the buffer and the current time. With no
 * manager set, loading display falls back to the parent's behaviour.
 */
package org.valnoria.media.ui.tv.widget

import android.content.Context
import android.support.annotation.DrawableRes
import android.util.AttributeSet
import android.view.View
import com.devbrackets.android.exomedia.ui.widget.VideoControlsLeanback
import com.devbrackets.android.exomedia.util.TimeFormatUtil
import com.devbrackets.android.playlistcore.event.MediaProgress
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.listener.ProgressListener
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore
import org.valnoria.media.R
import org.valnoria.media.domain.types.ItemType
import org.valnoria.media.manager.MediaPlaylistManager
import org.valnoria.media.ui.util.LibraryAnimationUtil
import org.valnoria.media.util.MediaPlaylistItem

class TvMediaControls : VideoControlsLeanback, PlaylistListener<MediaPlaylistItem>, ProgressListener {
    /**
     * Cleared once onProgressUpdated applies a duration and set again by updateControls, so the
     * duration is pushed once per item instead of on every tick.
     */
    private var shouldSetDuration: Boolean = true

    var mediaPlaylistManager: MediaPlaylistManager? = null
        set(value) {
            // Unregistering from the previous manager first stops it from driving this view after
            // a swap. Assigning null leaves an empty title and both skip buttons hidden.
            field?.unRegisterPlaylistListener(this)
            field?.unRegisterProgressListener(this)

            field = value

            value?.also {
                it.registerPlaylistListener(this)
                it.registerProgressListener(this)
            }

            updateControls(field?.currentItem, field?.isNextAvailable ?: false, field?.isPreviousAvailable ?: false)
        }


    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes)


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Registration is only restored by assigning mediaPlaylistManager again, not by
        // reattaching.
        mediaPlaylistManager?.unRegisterPlaylistListener(this)
        mediaPlaylistManager?.unRegisterProgressListener(this)
    }

    override fun setPlayPauseImages(@DrawableRes playResourceId: Int, @DrawableRes pauseResourceId: Int) {
        this.playResourceId = playResourceId
        this.pauseResourceId = pauseResourceId
        // Redraws at once with the new images, using the manager's playback state instead of the
        // video view's.
        updatePlayPauseImage(isPlaying());
    }

    override fun onPlayPauseClick() {
        mediaPlaylistManager?.invokePausePlay()
    }

    override fun onPreviousClick() {
        mediaPlaylistManager?.invokePrevious()
    }

    override fun onNextClick() {
        mediaPlaylistManager?.invokeNext()
    }

    override fun setNextButtonRemoved(removed: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift.
        nextButton.visibility = if (removed) View.INVISIBLE else View.VISIBLE
    }

    override fun setPreviousButtonRemoved(removed: Boolean) {
        previousButton.visibility = if (removed) View.INVISIBLE else View.VISIBLE
    }

    override fun showLoading(isLoading: Boolean) {
        if (mediaPlaylistManager == null) {
            super.showLoading(isLoading)
            return
        }

        this.isLoading = isLoading

        loadingProgress.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE

        // Hides the controls row while loading; setDisplayVisibility animates only when the
        // container's visibility actually has to change.
        setDisplayVisibility(!isLoading)
    }

    override fun finishLoading() {
        if (mediaPlaylistManager == null) {
            super.finishLoading()
            return
        }

        showLoading(false)
        // The play/pause state is taken from the playlist manager.
        updatePlaybackState(isPlaying())
    }

    override fun performSeek(seekToTime: Int) {
        mediaPlaylistManager?.invokeSeekEnded(seekToTime)
    }

    override fun onFastForwardClick() {
        mediaPlaylistManager?.currentProgress?.also {
            // Clamped to the duration so a skip near the end seeks to the end instead of past it;
            // nothing happens while the manager has no current progress.
            var newPos = (it.position + FAST_FORWARD_REWIND_AMOUNT)
            if (newPos > it.duration) {
                newPos = it.duration
            }

            performSeek(newPos.toInt())
        }
    }

    override fun onRewindClick() {
        mediaPlaylistManager?.currentProgress?.also {
            // Clamped at zero so a rewind near the start seeks to the beginning.
            var newPos = (it.position - FAST_FORWARD_REWIND_AMOUNT)
            if (newPos < 0) {
                newPos = 0
            }

            performSeek(newPos.toInt())
        }
    }

    //Playlist Listener methods
    override fun onPlaylistItemChanged(currentItem: MediaPlaylistItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        updateControls(currentItem, hasNext, hasPrevious)
        // If the focused button was just hidden, focus moves to a neighbour so D-pad focus never
        // rests on an invisible view.
        if (!hasNext && currentFocus.id == R.id.exomedia_controls_next_btn) {
            focusPrevious(currentFocus)
        } else if (!hasPrevious && currentFocus.id == R.id.exomedia_controls_previous_btn) {
            focusNext(currentFocus)
        }

        return false
    }

    override fun onPlaybackStateChanged(playbackState: PlaylistServiceCore.PlaybackState): Boolean {
        return false
    }

    override fun onProgressUpdated(mediaProgress: MediaProgress): Boolean {
        // The positive-duration check keeps updates that report no duration yet from using up the
        // one-shot flag.
        if (shouldSetDuration && mediaProgress.duration > 0) {
            shouldSetDuration = false
            setDuration(mediaProgress.duration)
        }

        // Buffered position is duration times the buffer fraction, e.g. 200000 ms at 0.25 gives a
        // secondary progress of 50000.
        progressBar.secondaryProgress = (mediaProgress.duration * mediaProgress.bufferPercentFloat).toInt()
        progressBar.progress = mediaProgress.position.toInt()
        currentTime.text = TimeFormatUtil.formatMs(mediaProgress.position)

        return false
    }

    /**
     * Updates the controls display for Live stream playback.  Namely hides the times and makes
     * the progress bar not focusable as it doesn't apply to live stream playback
     *
     * @param isLiveStream True if the playback is a live stream
     */
    fun updateDisplayForLiveStream(isLiveStream: Boolean) {
        val value = if (isLiveStream) View.INVISIBLE else View.VISIBLE
        currentTime.visibility = value
        endTime.visibility = value
        progressBar.visibility = value
    }

    //Internal
    private fun isPlaying(): Boolean {
        // Without a manager this is false, since null never equals PLAYING.
        return mediaPlaylistManager?.currentPlaybackState == PlaylistServiceCore.PlaybackState.PLAYING
    }

    private fun setDisplayVisibility(controlsVisible: Boolean) {
        when {
            // A container that is INVISIBLE matches neither branch and is left as it is.
            controlsVisible && controlsContainer.visibility == View.GONE ->
                LibraryAnimationUtil.animateAlphaVisibility(controlsContainer, true, true)

            !controlsVisible && controlsContainer.visibility == View.VISIBLE ->
                LibraryAnimationUtil.animateAlphaVisibility(controlsContainer, false, true)
        }
    }

    private fun updateControls(currentItem: MediaPlaylistItem?, hasNext: Boolean, hasPrevious: Boolean) {
        shouldSetDuration = true

        setNextButtonRemoved(!hasNext)
        setPreviousButtonRemoved(!hasPrevious)

        titleView.text = currentItem?.title ?: ""

        // Only the two live-stream types hide the times and seek bar; a null item shows them.
        when (currentItem?.itemType) {
            ItemType.AUDIO_LIVE_STREAM,
            ItemType.VIDEO_LIVE_STREAM -> updateDisplayForLiveStream(true)
            else -> updateDisplayForLiveStream(false)
        }
    }
}
