/*
 * Shows the TV audio player screen: it inflates the layout, sets up the media controls for live or
 * on-demand playback, and, while started, listens to the playlist manager to update loading state,
 * the play/pause image, error text and artwork. Arguments are bound in onActivityCreated before
 * liveStream is read. Listeners and the controls' manager reference are set in onStart and cleared
 * in onStop. Playback callbacks therefore only reach the view between those two calls.
 */
package org.valnoria.media.ui.tv.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.devbrackets.android.playlistcore.listener.PlaylistListener
import com.devbrackets.android.playlistcore.service.PlaylistServiceCore

import javax.inject.Inject

import org.valnoria.media.R
import org.valnoria.media.dagger.Injector
import org.valnoria.media.domain.types.ItemType
import org.valnoria.media.manager.MediaPlaylistManager
import org.valnoria.media.ui.tv.widget.TvMediaControls
import org.valnoria.media.util.ImageUtil
import org.valnoria.media.util.MediaPlaylistItem

import pocketknife.BindArgument
import pocketknife.PocketKnife

class TvAudioPlayerFragment : Fragment(), MediaPlaylistManager.MediaListener, PlaylistListener<MediaPlaylistItem> {

    /**
     * Stays false until PocketKnife.bindArguments copies the argument bundle value in
     * onActivityCreated.
     */
    @BindArgument(ARG_LIVE_STREAM)
    var liveStream = false

    @Inject
    lateinit var mediaPlaylistManager: MediaPlaylistManager

    @Inject
    lateinit var imageUtil: ImageUtil

    private lateinit var glideRequestManager: RequestManager

    /**
     * Injection runs in the constructor, so the injected fields are set before any lifecycle
     * callback uses them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tv_audio_player, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before liveStream is read below. The bundle adapter throws if
        // ARG_LIVE_STREAM is missing, so the fragment must be built through newInstance.
        PocketKnife.bindArguments(this)
        glideRequestManager = Glide.with(this)

        val videoMediaControls = view!!.findViewById<TvMediaControls>(R.id.audioControls)
        // For a live stream, the fast-forward and rewind buttons are both disabled and removed.
        // Otherwise both are enabled and kept.
        if (videoMediaControls != null) {
            videoMediaControls.isEnabled = true
            videoMediaControls.setFastForwardButtonEnabled(!liveStream)
            videoMediaControls.setFastForwardButtonRemoved(liveStream)
            videoMediaControls.setRewindButtonEnabled(!liveStream)
            videoMediaControls.setRewindButtonRemoved(liveStream)
        }
    }

    override fun onStart() {
        super.onStart()
        val videoMediaControls = view!!.findViewById<TvMediaControls>(R.id.audioControls)
        // The controls hold the manager only while the fragment is started; onStop sets it back to
        // null.
        videoMediaControls.mediaPlaylistManager = mediaPlaylistManager
        mediaPlaylistManager.registerMediaListener(this)
        mediaPlaylistManager.registerPlaylistListener(this)
        // Artwork is reloaded here because the current item may have changed while the listeners
        // were unregistered.
        updateImage(mediaPlaylistManager.currentItem)
    }

    override fun onStop() {
        // Unregisters in the same pairs as onStart, so no playback callbacks arrive while the
        // fragment is stopped.
        mediaPlaylistManager.unregisterMediaListener(this)
        mediaPlaylistManager.unRegisterPlaylistListener(this)
        val videoMediaControls = view!!.findViewById<TvMediaControls>(R.id.audioControls)
        videoMediaControls.mediaPlaylistManager = null
        super.onStop()
    }

    override fun onPrepared() {}

    override fun onCompletion() {}

    override fun onError(): Boolean {
        // Nothing in this fragment hides the error text again once it is shown.
        view!!.findViewById<TextView>(R.id.errorTextView).visibility = View.VISIBLE
        return false
    }

    override fun onPlaylistItemChanged(currentItem: MediaPlaylistItem?, hasNext: Boolean, hasPrevious: Boolean): Boolean {
        updateImage(currentItem)
        return false
    }

    override fun onPlaybackStateChanged(playbackState: PlaylistServiceCore.PlaybackState): Boolean {
        // RETRIEVING and PREPARING show the loading indicator. PLAYING and PAUSED end loading and
        // set the play/pause image. All other states are ignored.
        when (playbackState) {
            PlaylistServiceCore.PlaybackState.RETRIEVING,
            PlaylistServiceCore.PlaybackState.PREPARING -> {
                val mediaControls = view!!.findViewById<TvMediaControls>(R.id.audioControls)
                mediaControls?.showLoading(true)
            }
            PlaylistServiceCore.PlaybackState.PLAYING -> doneLoading(true)
            PlaylistServiceCore.PlaybackState.PAUSED -> doneLoading(false)
            else -> {}
        }
        return false
    }

    /**
     * Called for PLAYING with true and for PAUSED with false, which the controls use for the
     * play/pause image.
     */
    private fun doneLoading(isPlaying: Boolean) {
        val mediaControls = view!!.findViewById<TvMediaControls>(R.id.audioControls)
        if (mediaControls != null) {
            mediaControls.finishLoading()
            mediaControls.updatePlayPauseImage(isPlaying)
        }
    }

    private fun updateImage(mediaPlaylistItem: MediaPlaylistItem?) {
        // If either the item or its itemType is null, the type falls back to AUDIO. The renditions
        // are passed as null when there is no item.
        if (view!!.findViewById<ImageView>(R.id.audioImageView) != null) {
            var itemType: ItemType? = null
            if (mediaPlaylistItem != null) {
                itemType = mediaPlaylistItem.itemType
            }

            if (itemType == null) {
                itemType = ItemType.AUDIO
            }
            imageUtil.loadImage(glideRequestManager, itemType, mediaPlaylistItem?.imageRenditions, view!!.findViewById(R.id.audioImageView), false)
        }
    }

    companion object {
        const val ARG_LIVE_STREAM = "ARG_LIVE_STREAM"

        /**
         * Puts liveStream in the argument bundle under ARG_LIVE_STREAM, which the bundle adapter
         * requires.
         */
        fun newInstance(liveStream: Boolean): TvAudioPlayerFragment {
            val tvAudioPlayerFragment = TvAudioPlayerFragment()

            val bundle = Bundle()
            bundle.putBoolean(ARG_LIVE_STREAM, liveStream)
            tvAudioPlayerFragment.arguments = bundle

            return tvAudioPlayerFragment
        }
    }
}
